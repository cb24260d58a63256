/*
 * Collects a star rating and text, then posts them with the order id and type taken from the
 * launching intent. The submit button calls evaluate, which builds a JSON body and sends it on an
 * io thread. The answer arrives on the main thread, where its msg is shown and code 1 closes the
 * screen. Any other code leaves the screen open for another try.
 */
package com.alrilia.user.module.myorder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Rates and comments the order of extra "orderid"; "type" is "1" for a repair order, "2" for a shop order.
 */
public class EvaluateActivity extends BaseActivity {
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private RatingBar rb_star;
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ((TextView) findViewById(R.id.tv_tab_title)).setText("评价");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rb_star = findViewById(R.id.rb_star);
        et_content = findViewById(R.id.et_content);
        findViewById(R.id.tv_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });
    }

    private void evaluate() {
        JsonObject obj = new JsonObject();
        // Both extras are read as strings at send time. If one was omitted or put in as another
        // type, getStringExtra returns null and addProperty stores a JSON null.
        obj.addProperty("id", getIntent().getStringExtra("orderid"));
        obj.addProperty("type", getIntent().getStringExtra("type"));
        // The rating is cut to an int and sent as text, e.g. 3.5 stars becomes "3".
        obj.addProperty("star", "" + (int) rb_star.getRating());
        // The content is trimmed, so an entry of only spaces is sent as an empty string.
        obj.addProperty("content", et_content.getText().toString().trim());
        service.evaluate(RequestBodyUtils.getBody(obj.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ResultBean bean) {
                        dismissLoadingDialog();
                        // The server's msg is shown on success and failure alike, and "" + turns a
                        // null msg into "null".
                        ToastUtil.showToast(EvaluateActivity.this, "" + bean.getMsg());
                        if (bean.getCode() == 1) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // Network or parse failures show this fixed text and keep the form filled
                        // for another try.
                        ToastUtil.showToast(EvaluateActivity.this, "评价失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
