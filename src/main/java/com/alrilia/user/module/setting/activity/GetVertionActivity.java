/*
 * Shows the installed app's version name and version code on a simple screen with a back button.
 * onCreate sets the layout, binds the views and then fills the two text views from the two static
 * helpers. Each helper reads the app's own PackageInfo and takes any Context, so other code can
 * call them without this screen.
 */
package com.alrilia.user.module.setting.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

public class GetVertionActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_versionname)
    TextView tv_versionname;
    @BindView(R.id.tv_versioncode)
    TextView tv_versioncode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getversion);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initViews writes to the bound text views.
        initViews();
    }

    private void initViews() {
        tvTabTitle.setText("版本信息");
        tv_versionname.setText("当前版本号：" + getAppVersionName(this));
        tv_versioncode.setText("当前code：" + getAppVersionCode(this));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取当前应用版本code
     */
    public static long getAppVersionCode(Context context) {
        long versionCode = 0;
        try {
            // 获取软件版本号
            PackageInfo pi = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists only from Android P onward and also carries the major part
            // of the code. Older releases offer only the int versionCode field, which is widened
            // to long here.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                versionCode = pi.getLongVersionCode();
            }else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the method falls through and returns 0.
            Log.e("", e.getMessage());
        }
        return versionCode;
    }

    /**
     * 获取当前应用版本名称
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // 获取软件版本号
            PackageInfo pi = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the result keeps its initial value.
            Log.e("", e.getMessage());
        }
        return versionName;
    }
}
