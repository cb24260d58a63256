/*
 * Lets the user look up a parcel's tracking history. On open it loads the courier list; the user
 * then picks a courier in a picker and types or scans a tracking number, and submitting posts both
 * to the server and lists the returned traces. The courier list is kept twice in the same order,
 * as beans in arrayList and as display names in expresslist, so a picker index selects the
 * matching courier's code into expresssn. Both network calls run on the io scheduler and deliver
 * on the main thread, with the base activity's loading dialog shown while they run. Scanning
 * passes through a camera permission check and returns the code through onActivityResult.
 */
package com.alrilia.user.module.homes.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.homes.adapter.CheckExpressMsgAdapter;
import com.alrilia.user.module.homes.bean.CheckExpressBean;
import com.alrilia.user.module.homes.bean.ExpresslistBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.PermissionUtil;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.view.YanField;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExpressCheckActivity extends BaseActivity implements YanField.OnClickLinkListener {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.vf_express)
    YanField vf_express;
    @BindView(R.id.vf_express_num)
    EditText vf_express_num;
    @BindView(R.id.rv_text)
    RecyclerView rv_text;
    @BindView(R.id.btn_scan)
    Button btn_scan;

    /**
     * Code of the chosen courier, set only by the picker. It stays null until a courier is picked,
     * and while null it blocks submission.
     */
    private String expresssn;
    /**
     * Tracking number, read from the input field at submit time and also set from a scan result.
     */
    private String express_num;
    private String express;
    private CheckExpressMsgAdapter adapter;
    /**
     * Names shown in the picker. Entry i always names arrayList entry i, because the list request
     * rebuilds both together.
     */
    List<String> expresslist = new ArrayList<>();
    List<ExpresslistBean.DataBean.DataListBean> arrayList=new ArrayList<>();
    /**
     * Replaced with a fresh list on each successful lookup before being handed to the adapter.
     */
    List<CheckExpressBean.DataBean.TracesBean> msgarrayList;
    /**
     * Built when the activity instance is created, before onCreate, so both requests share one
     * service.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Request code that onActivityResult matches to recognise the scanner's reply.
     */
    private final int REQUEST_CODE_SCAN = 101;
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_check);
        ButterKnife.bind(this);
        initViews();
        initrecycle();
    }

    private void initViews() {
        tvTabTitle.setText("快递查询");
        vf_express.setOnClickLinkListener(this);
        expresslist();
    }

    private void initrecycle() {
        rv_text.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckExpressMsgAdapter();
        rv_text.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.btn_scan,R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_scan:
                zxingscan();
                break;
            case R.id.tv_sub:
                express_num = vf_express_num.getText().toString().trim();
                // The single | evaluates both checks. Submission needs a picked courier and a
                // non-empty number, so a number entered with no courier chosen shows the
                // incomplete-info toast.
                if (TextUtils.isEmpty(expresssn) | TextUtils.isEmpty(express_num)) {
                    ToastUtil.showToast(this, "请完善快递信息");
                } else {
                    check_express();
                }
                break;
        }
    }

    /**
     * Before the courier list arrives, items is empty, so the picker has nothing to choose and
     * confirming it chooses nothing.
     */
    private void showpickview(List<String> items) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (items.isEmpty()) {
                    return;
                }
                // options1 is the row chosen in the picker's only column. The same index reads
                // arrayList, so the displayed name and the stored code belong to one courier.
                String tx = items.get(options1);
                expresssn = arrayList.get(options1).getSn()+"";
                express = arrayList.get(options1).getName()+"";
                vf_express.setValue(tx);
            }
        }).build();
        pvOptions.setPicker(items);
        pvOptions.setTitleText("请选择");
        pvOptions.show();
    }

    @Override
    public void onClickLink(View view, boolean isRight) {
        switch (view.getId()) {
            case R.id.vf_express:
                // The picker receives whatever list is current at the moment of the click. It
                // therefore offers couriers only after the list request has succeeded.
                showpickview(expresslist);
                break;
        }
    }

    //快递公司列表接口
    private void expresslist() {
        // Example: a reply with code 1 and three couriers rebuilds arrayList with three beans and
        // expresslist with their three names in the same order. Any other code only shows the
        // server's message and leaves the old lists in place.
        service.expresslist("1", "999", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpresslistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ExpresslistBean result) {
                        // The loading dialog is dismissed on success, error and completion, so it
                        // cannot stay up however the request ends.
                        dismissLoadingDialog();
                        if (result.getCode() == 1) {
                            arrayList = new ArrayList<>();
                            arrayList.addAll(result.getData().getData_list());
                            expresslist = new ArrayList<>();
                            for (int i = 0; i < arrayList.size(); i++) {
                                expresslist.add(arrayList.get(i).getName()+"");
                            }
                        } else {
                            ToastUtil.showToast(ExpressCheckActivity.this, result.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(ExpressCheckActivity.this, "获取列表失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    //快递查询接口
    private void check_express() {
        // The request body is a JSON object with "sn" set to the courier code and "num" set to the
        // tracking number.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sn", expresssn);
        jsonObject.addProperty("num", express_num);
        service.check_express(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckExpressBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(CheckExpressBean result) {
                        dismissLoadingDialog();
                        if (result.getCode() == 1) {
                            msgarrayList = new ArrayList<>();
                            msgarrayList.addAll(result.getData().getTraces());
                            // setNewData replaces the list's rows, so traces from an earlier
                            // lookup are not kept.
                            adapter.setNewData(msgarrayList);
                        } else {
                            ToastUtil.showToast(ExpressCheckActivity.this, result.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(ExpressCheckActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    //自定义扫描样式
    private void zxingscan() {
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(true);//是否扫描条形码
        config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.colorAccent);//设置扫描框边框颜色
        config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
        config.setFullScreenScan(false);//是否全屏扫描
        config.setShowAlbum(false);//是否显示相册
        config.setShowFlashLight(false);//是否显示闪光灯
        // Without camera permission, the scanner starts only from the grant callback. With it, the
        // scanner starts at once with the same configuration.
        if (!PermissionUtil.checkPermission(ExpressCheckActivity.this, Manifest.permission.CAMERA)) {
            PermissionUtil.requestPermission(ExpressCheckActivity.this,
                    "请求相机权限",
                    new PermissionUtil.CallBack() {
                        @Override
                        public void hasPermission() {
                            Intent intent = new Intent(ExpressCheckActivity.this, CaptureActivity.class);
                            intent.putExtra("zxingConfig", config);
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        }

                        @Override
                        public void lossPermission() {
                            ToastUtil.showToast(ExpressCheckActivity.this, "获取相机权限失败!");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Intent intent = new Intent(ExpressCheckActivity.this, CaptureActivity.class);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the scan request is used. A cancelled scan or missing data
        // leaves the number untouched.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // The number is also written to the input field. Submit re-reads that field, so
                // the user can still edit a scanned number before the lookup.
                this.express_num = content;
                vf_express_num.setText(content);
            }
        }
    }
}
