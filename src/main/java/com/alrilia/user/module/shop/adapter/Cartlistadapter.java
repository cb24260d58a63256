/*
 * Drives the editable cart list, where each row has a checkbox, plus and minus buttons and a
 * delete icon. Check state is kept in two places, the mAllCheckStation array indexed by position
 * and each bean's checkBox flag, and the row checkbox listener writes both together. A quantity
 * change updates the row text, then the bean, then the server through caredit, and ends with
 * refreshTotal on the registered IExchangeListener. A delete is first confirmed in a dialog and
 * then handed to the listener's deleteitem with the row position, so setIDeleteListener has to be
 * called before rows are clicked or checked.
 */
package com.alrilia.user.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrilia.user.R;
import com.alrilia.user.dialog.AlertDialog;
import com.alrilia.user.module.shop.bean.CarDeleteBean;
import com.alrilia.user.module.shop.bean.CarEditBean;
import com.alrilia.user.module.shop.bean.ShopCarlistBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Cartlistadapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private String num = "1";
    private IExchangeListener listener;
    // Check state of each item in the cart list
    public boolean[] mAllCheckStation;
    private RetrofitApi service;

    {
        // Built in an instance initializer, so the Retrofit service exists before the constructor
        // body runs and is ready for caredit.
        service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    private ArrayList<ShopCarlistBean.DataBean.DataListBean> arrayList;

    public Cartlistadapter(Context context, ArrayList<ShopCarlistBean.DataBean.DataListBean> arrayList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
        // One slot per item at construction time, all false, so every row starts unchecked; the
        // array length stays fixed after this.
        mAllCheckStation = new boolean[arrayList.size()];
    }
    /**
     * deleteitem receives the row position as a string, and refreshTotal is called after every
     * quantity or check change made in a row.
     */
    public interface IExchangeListener {
        void deleteitem(String position);

        void refreshTotal();
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setIDeleteListener(IExchangeListener listener) {
        this.listener = listener;
    }
    /**
     * Sets every slot and asks the list to rebind; a bound row whose box then changes fires its
     * checkbox listener, which copies the state into its bean and calls refreshTotal.
     */
    public void itemCheckAll() {
        for (int i = 0; i < mAllCheckStation.length; i++) {
            mAllCheckStation[i] = true;
            notifyDataSetChanged();
        }
    }

    public void itemCheckNone() {
        for (int i = 0; i < mAllCheckStation.length; i++) {
            mAllCheckStation[i] = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Flips each slot, so a state of [true, false] becomes [false, true].
     */
    public void itemCheckInvert() {
        for (int i = 0; i < mAllCheckStation.length; i++) {
            mAllCheckStation[i] = !mAllCheckStation[i];
            notifyDataSetChanged();
        }
    }

    // Toggles the check state of a single item
    public void itemSelect(int mPosition) {
        // mPosition must fall within the array that was sized when the adapter was built.
        mAllCheckStation[mPosition] = !mAllCheckStation[mPosition];
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    /**
     * Replaces only the context and the list; it does not call notifyDataSetChanged and leaves
     * mAllCheckStation as it is.
     */
    public void setData(Context c, ArrayList<ShopCarlistBean.DataBean.DataListBean> arrayList) {
        this.context = c;
        this.arrayList = arrayList;
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a confirm dialog with the given title and message. Only the positive button acts: it
     * passes the row position to deleteitem and then dismisses the dialog.
     */
    private void NormalDialogStyleOne(int Count, String Msg, String Title, final int position) {
        final AlertDialog myDialog = new AlertDialog(context).builder();
        myDialog.setGone().setTitle(Title).setMsg(Msg).setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteitem(position + "");
                myDialog.dismiss();
            }
        }).show();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row looks up all nine views once and stores them in its tag; a recycled row takes
        // the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_cart_list, parent, false);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.img_goods = convertView.findViewById(R.id.img_goods);
            holder.text_number = convertView.findViewById(R.id.text_number);
            holder.im_shanchu = convertView.findViewById(R.id.im_shanchu);
            holder.cb_gouwu = convertView.findViewById(R.id.cb_gouwu);
            holder.btn_add = convertView.findViewById(R.id.btn_add);
            holder.btn_subtract = convertView.findViewById(R.id.btn_subtract);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(arrayList.get(position).getGoods_name() + "");
        holder.tv_price.setText("¥" + arrayList.get(position).getPrice() + "");
        holder.tv_num.setText("原价：" + arrayList.get(position).getOriginal_price() + "");
        num=new String(arrayList.get(position).getGoods_num() + "");
        Glide.with(context).load(arrayList.get(position).getGoods_img() + "").into(holder.img_goods);
        // The click handlers below read this text back as the current count, not the bean's
        // quantity.
        holder.text_number.setText(arrayList.get(position).getGoods_num() + "");
        // Listeners are set again on every bind, so a recycled row's buttons act on the position
        // captured from this call.
        holder.btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stock of 5 and the text showing "5", the click only shows the
                // out-of-stock toast and nothing is changed.
                if (Double.valueOf(holder.text_number.getText().toString()) >= arrayList.get(position).getStock()) {
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                } else {
                    // The text, the bean and the server are updated in that order, then refreshTotal
                    // is called. For example, "4" becomes 5.0, which decimal1 formats as "5".
                    holder.text_number.setText(decimal1(Double.valueOf(holder.text_number.getText().toString()) + 1.0) + "");
                    arrayList.get(position).setGoods_num(arrayList.get(position).getGoods_num() + 1);
                    caredit(arrayList.get(position).getId() + "", arrayList.get(position).getGoods_num() + "");
                    listener.refreshTotal();
                }

            }
        });
        holder.btn_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a count of 1 the minus button asks to delete the item instead of going to 0;
                // otherwise "3" becomes "2" and the bean quantity drops by one.
                if (Double.valueOf(holder.text_number.getText().toString()) == 1) {
                    NormalDialogStyleOne(1, "是否删除商品", "提示:在购物车中删除本商品", position);
                } else {
                    holder.text_number.setText(decimal1(Double.valueOf(holder.text_number.getText().toString()) - 1.0) + "");
                    arrayList.get(position).setGoods_num(arrayList.get(position).getGoods_num() - 1);
                    caredit(arrayList.get(position).getId() + "", arrayList.get(position).getGoods_num() + "");
                    listener.refreshTotal();
                }

            }
        });
        // The delete icon opens the same confirm dialog as pressing minus at a count of 1.
        holder.im_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialogStyleOne(1, "是否删除商品", "提示:在购物车中删除本商品", position);
            }
        });
        // This listener is set before setChecked below. When a bind changes the box state, it
        // fires with the row's own stored value, rewrites that same value and calls refreshTotal.
        holder.cb_gouwu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Both stores are written before notifyDataSetChanged and refreshTotal, so the
                // rebind and the total both see the new state.
                arrayList.get(position).setCheckBox(isChecked);
                mAllCheckStation[position] = isChecked;
                notifyDataSetChanged();
                listener.refreshTotal();

            }
        });
        holder.cb_gouwu.setChecked(mAllCheckStation[position]);
        return convertView;
    }

    private String decimal(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }

    /**
     * Uses the pattern "0", and DecimalFormat's default half-even rounding turns 5.0 into "5" and
     * 2.5 into "2".
     */
    private String decimal1(double value) {
        DecimalFormat df = new DecimalFormat("0");
        return df.format(value);
    }

    /**
     * Holds the row's views so that getView binds without further lookups.
     */
    class ViewHolder {
        TextView tv_name, tv_price, tv_num,text_number;
        Button btn_add,btn_subtract;
        ImageView img_goods,im_shanchu;
        CheckBox cb_gouwu;

    }

    /**
     * Sends the id and the new count as string properties of a JSON body. The request runs on the
     * io scheduler and its result is handled on the main thread. A code of 1 shows a success
     * toast, any other code shows the server's msg, and a failed request shows a network-error
     * toast. The bean and row text were already changed before the call and stay as they are
     * whatever the reply.
     */
    private void caredit(String id, String num) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("num", num);
        service.caredit(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarEditBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CarEditBean bean) {
                        if (bean.getCode() == 1) {
                            ToastUtil.showToast(context, "修改成功");
                        } else {
                            ToastUtil.showToast(context, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(context, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    private void cardelete(String id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        service.cardelete(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDeleteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CarDeleteBean bean) {
                        if (bean.getCode() == 1) {
                            ToastUtil.showToast(context, "删除成功");
                        } else {
                            ToastUtil.showToast(context, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(context, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
