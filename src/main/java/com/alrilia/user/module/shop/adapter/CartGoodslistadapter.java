/*
 * Shows cart goods in read-only ListView rows, each with the name, the price after a ¥ sign, the
 * quantity after a × sign and an image loaded by Glide. The list passed to the constructor is kept
 * as that same object and read on every getCount and getView call, so edits to it appear once the
 * adapter is notified. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.alrilia.user.module.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrilia.user.R;
import com.alrilia.user.module.shop.bean.ShopCarlistBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CartGoodslistadapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private Intent intent;
    private NewOnclick listener;
    private ArrayList<ShopCarlistBean.DataBean.DataListBean> arrayList;

    public void setNewOnclick(NewOnclick listener) {
        this.listener = listener;
    }

    public CartGoodslistadapter(Context context, ArrayList<ShopCarlistBean.DataBean.DataListBean> arrayList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id follows the slot in the list and not the
        // goods item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a freshly inflated row looks up its four views; a recycled convertView reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_cart_goods_list, parent, false);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.img_goods= convertView.findViewById(R.id.img_goods);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(arrayList.get(position).getGoods_name() + "");
        holder.tv_price.setText("¥" + arrayList.get(position).getPrice() + "");
        holder.tv_num.setText("×" + arrayList.get(position).getGoods_num() + "");
        // Glide is bound to the context given to the constructor, and the appended "" turns a null
        // image address into the string "null" before loading.
        Glide.with(context).load(arrayList.get(position).getGoods_img() + "").into(holder.img_goods);
        return convertView;
    }

    private String decimal(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }

    private String decimal1(double value) {
        DecimalFormat df = new DecimalFormat("0");
        return df.format(value);
    }

    /**
     * Caches the row's three text views and image so each bind skips findViewById.
     */
    class ViewHolder {
        TextView tv_name,tv_price,tv_num;
        ImageView img_goods;
    }
    public interface NewOnclick{
        void onclicks(String email, String phone, String pwd, String pwds,String invite);
        void deleteBank();
    }
}
