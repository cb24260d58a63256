/*
 * Manages the user's delivery addresses on one screen, with a list loaded from the server and a
 * form. Saving the form adds a new address when editid is empty, or edits the address whose id
 * editid holds. Tapping a row opens a dialog that either deletes that address or loads it into the
 * form and sets editid. Every change request ends in done(), which on success clears the form and
 * editid and reloads the list, so the screen returns to add mode.
 */
package com.alrilia.user.module.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.dialog.AlertDialog;
import com.alrilia.user.module.shop.adapter.AddressAdapter;
import com.alrilia.user.module.shop.bean.AddressDetaileBean;
import com.alrilia.user.module.shop.bean.AddresslistBean;
import com.alrilia.user.module.shop.bean.CarAddBean;
import com.alrilia.user.module.shop.bean.CarDeleteBean;
import com.alrilia.user.module.shop.bean.CarEditBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The address book: the form adds an address, or saves the one a row tap loaded for editing; a row can also be deleted.
 */
public class AddressActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_province)
    EditText et_province;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.cb_default)
    CheckBox cb_default;
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    /**
     * Backs rv_address. Each successful list load replaces its data wholesale.
     */
    private AddressAdapter adapter;
    /**
     * Empty means the next save adds an address. Otherwise it holds the id of the address loaded
     * by addressdetaile, and the next save edits that address.
     */
    private String editid = "";

    /**
     * Built when the activity object is created, before onCreate, and shared by all five address
     * requests.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        tvTabTitle.setText("收货地址");
        // The list needs a layout manager before the adapter can lay out rows.
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        rv_address.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The id is read from the tapped row at tap time and captured as a string, so
                // later list reloads do not change which address the dialog acts on.
                final String id = adapter.getData().get(position).getId() + "";
                // The negative button deletes the address, and the positive button loads it into
                // the form for editing.
                new AlertDialog(AddressActivity.this).builder().setGone().setTitle("收货地址").setMsg("编辑或删除该地址")
                        .setNegativeButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addressdelete(id);
                            }
                        }).setPositiveButton("编辑", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addressdetaile(id);
                            }
                        }).show();
            }
        });
        // Initial load. Later loads come only from done() after a successful change.
        addresslist();
    }

    @OnClick({R.id.iv_back, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_save:
                // The form is sent as typed after trimming, with no checks on empty or malformed
                // fields; the server's code and msg decide the outcome.
                JsonObject object = new JsonObject();
                object.addProperty("name", et_name.getText().toString().trim());
                object.addProperty("mobile", et_mobile.getText().toString().trim());
                object.addProperty("province", et_province.getText().toString().trim());
                object.addProperty("city", et_city.getText().toString().trim());
                object.addProperty("area", et_area.getText().toString().trim());
                object.addProperty("address", et_address.getText().toString().trim());
                // The checkbox maps to "1" or "0", and addressdetaile reads it back by comparing
                // with "1".
                object.addProperty("is_default", cb_default.isChecked() ? "1" : "0");
                // editid picks the request: empty adds, and otherwise the same fields plus the id
                // go to addressedit.
                if (editid.isEmpty()) {
                    addressadd(object);
                } else {
                    // The id is added last, after the shared fields, and only for edits.
                    object.addProperty("id", editid);
                    addressedit(object);
                }
                break;
        }
    }

    /**
     * After a change: clears the form and reloads the list, or shows the server's message.
     */
    private void done(int code, String msg) {
        // Dismisses the dialog opened in onSubscribe and shows msg for both outcomes. On failure
        // the form and editid stay, so the user can retry the same save.
        dismissLoadingDialog();
        ToastUtil.showToast(this, msg + "");
        if (code == 1) {
            // Clearing editid returns the form to add mode. A successful delete also clears the
            // form, even if the form held a different address being edited.
            editid = "";
            et_name.setText("");
            et_mobile.setText("");
            et_province.setText("");
            et_city.setText("");
            et_area.setText("");
            et_address.setText("");
            cb_default.setChecked(false);
            addresslist();
        }
    }

    private void addresslist() {
        // Sends the fixed arguments "1" and "200" and shows only the rows this call returns.
        // Unlike the change requests, it shows no loading dialog.
        service.addresslist("1", "200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddresslistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddresslistBean bean) {
                        if (bean.getCode() == 1) {
                            // Replaces the adapter's rows with data_list.
                            adapter.setNewData(bean.getData().getData_list());
                        } else {
                            ToastUtil.showToast(AddressActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous rows stay.
                        ToastUtil.showToast(AddressActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void addressadd(JsonObject object) {
        service.addressadd(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarAddBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog shown here is dismissed in done(), which both onNext and
                        // onError reach.
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(CarAddBean bean) {
                        done(bean.getCode(), bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A code of 0 keeps the form filled, since done() clears it only on code
                        // 1.
                        done(0, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void addressedit(JsonObject object) {
        service.addressedit(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarEditBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(CarEditBean bean) {
                        // Handled the same way as an add; on success done() clears editid.
                        done(bean.getCode(), bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        done(0, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void addressdelete(String id) {
        JsonObject object = new JsonObject();
        // The id comes from the tapped row, not from editid.
        object.addProperty("id", id);
        service.addressdelete(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDeleteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(CarDeleteBean bean) {
                        // A failed delete keeps the form as it was.
                        done(bean.getCode(), bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        done(0, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one address into the form; saving then edits it.
     */
    private void addressdetaile(final String id) {
        // No loading dialog is shown for this load.
        service.addressdetaile(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressDetaileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddressDetaileBean bean) {
                        if (bean.getCode() == 1) {
                            // Fills every form field from data_info, overwriting anything typed
                            // before the tap.
                            AddressDetaileBean.DataBean.DataInfoBean info = bean.getData().getData_info();
                            // editid is set only on success, so a failed load leaves the form and
                            // its mode as they were.
                            editid = id;
                            et_name.setText(info.getName());
                            et_mobile.setText(info.getMobile());
                            et_province.setText(info.getProvince());
                            et_city.setText(info.getCity());
                            et_area.setText(info.getArea());
                            et_address.setText(info.getAddress());
                            // A missing or other is_default value leaves the box unchecked.
                            cb_default.setChecked("1".equals(info.getIs_default()));
                        } else {
                            ToastUtil.showToast(AddressActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the form keeps what it held.
                        ToastUtil.showToast(AddressActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
