/*
 * Lists the user's notices in a RecyclerView. onCreate sets the title, back button and adapter,
 * then getmsglist fetches the list once and hands it to the adapter. On a tap, readmsg takes that
 * item from the adapter's own data and posts its id. On success it sets the item's read_status to
 * "1" and redraws only that row, with no refetch. Both requests run on an io thread and report on
 * the main thread.
 */
package com.alrilia.user.module.information.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.information.adapter.InfomationAdapter;
import com.alrilia.user.module.information.bean.InfomationlistBean;
import com.alrilia.user.module.login.bean.ResultBean;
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
 * The user's notices; a tap marks one read.
 */
public class InformationActivity extends BaseActivity {
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private InfomationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ((TextView) findViewById(R.id.tv_tab_title)).setText("消息通知");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvInfo = findViewById(R.id.rv_info);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InfomationAdapter();
        // The listener is attached before any data arrives, but taps can only happen once rows are
        // shown.
        rvInfo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                readmsg(position);
            }
        });
        getmsglist();
    }

    private void getmsglist() {
        service.getmsglist("1", "1", "99")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InfomationlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opens here and is closed in onNext, onError and onComplete,
                        // so every ending closes it. On success dismissLoadingDialog runs twice,
                        // once in onNext and again in onComplete.
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(InfomationlistBean result) {
                        dismissLoadingDialog();
                        if (result.getCode() == 1) {
                            // setNewData replaces the adapter's items with the server list, which
                            // readmsg later indexes by position.
                            adapter.setNewData(result.getData().getData_list());
                        } else {
                            ToastUtil.showToast(InformationActivity.this, result.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(InformationActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void readmsg(int position) {
        // The item is looked up by position in the adapter's current data, so that position must
        // still match the list at tap time.
        InfomationlistBean.DataBean.DataListBean item = adapter.getData().get(position);
        JsonObject jsonObject = new JsonObject();
        // The int id is sent as a string inside a JSON body, e.g. 42 becomes "42".
        jsonObject.addProperty("id", item.getId() + "");
        service.readmsg(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultBean result) {
                        if (result.getCode() == 1) {
                            // This local change mirrors the server's, so the row redraws without
                            // another getmsglist call. It reuses the captured position, which
                            // assumes the list has not changed in the meantime.
                            item.setRead_status("1");
                            adapter.notifyItemChanged(position);
                        } else {
                            ToastUtil.showToast(InformationActivity.this, result.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast: the item stays unread and no retry is
                        // made.
                        ToastUtil.showToast(InformationActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
