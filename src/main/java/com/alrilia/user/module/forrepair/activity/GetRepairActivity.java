/*
 * Collects a repair request (chosen address, brand, contact, description, up to two fault photos,
 * and insurance, top-floor and visit-time choices) and posts it as JSON to the repair service. A
 * one-shot high-accuracy location fix starts on create, and getrepair refuses to submit until that
 * fix has filled my_lng and my_lat. Photos come back from the image selector into
 * brandonePhotoBean, are compressed with Luban and uploaded one file per request; the returned
 * file ids land in imgpathid1 and imgpathid2, which getrepair joins according to photoCount. Radio
 * groups keep the flag strings current, and a successful submit opens a dialog that leads on to
 * the order detail screen or closes the form.
 */
package com.alrilia.user.module.forrepair.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.dialog.SendOrderSussDialog;
import com.alrilia.user.module.forrepair.adapter.PhotoAdapter;
import com.alrilia.user.module.forrepair.bean.PhotoBean;
import com.alrilia.user.module.forrepair.bean.SendOrderScuessBean;
import com.alrilia.user.module.myorder.activity.OrderDetaileActivity;
import com.alrilia.user.module.setting.bean.UploadImgBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.SPUtils;
import com.alrilia.user.util.TimeUtil;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.util.getaddresspoiutil.LocationBean;
import com.alrilia.user.util.photochose.FileUtils;
import com.alrilia.user.view.ActionSheet;
import com.alrilia.user.view.YanField;
import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Listens to the YanField link click, used for the visit-time field, and to the ActionSheet item
 * click that chooses between camera and album.
 */
public class GetRepairActivity extends BaseActivity implements YanField.OnClickLinkListener, ActionSheet.OnItemClickListener {
    /**
     * Both image selector launches use this code, so onActivityResult can tell their results apart
     * from the address (80) and brand (81) screens.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Cap passed to the selector. onActivityResult also uses it to decide between uploading one
     * photo and uploading two.
     */
    public static final int MAX_COUNT = 2;

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.vf_user)
    YanField vf_user;
    @BindView(R.id.vf_phone)
    YanField vf_phone;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rv_brandone)
    RecyclerView rv_brandone;       //照片
    /**
     * Renders brandonePhotoBean. It is notified after every change to that list and after each
     * successful upload.
     */
    private PhotoAdapter brandoneAdapter;
    @BindView(R.id.tv_brand)
    TextView tv_brand;

    @BindView(R.id.vf_time)
    YanField vf_time;
    /**
     * Built once in opentimepick and shown from onClickLink. mOpenTime holds the picked time
     * formatted for display.
     */
    private TimePickerView mOpenTimePicker;
    private String mOpenTime;

    /**
     * Built when the field is initialised, so it is ready before onCreate runs.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    /**
     * Millisecond timestamp of the last picked visit time as a string. want_time is cut from it.
     */
    private String gettime;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.rb_now)
    RadioButton rb_now;
    @BindView(R.id.rb_later)
    RadioButton rb_later;
    @BindView(R.id.rb_top_yes)
    RadioButton rb_top_yes;
    @BindView(R.id.rb_top_no)
    RadioButton rb_top_no;

    @BindView(R.id.rg_buy)
    RadioGroup rg_buy;
    @BindView(R.id.rg_begin_time)
    RadioGroup rg_begin_time;
    @BindView(R.id.ll_begin_time)
    LinearLayout ll_begin_time;
    @BindView(R.id.rg_top)
    RadioGroup rg_top;


    /**
     * These defaults are what gets sent when the user never touches the matching radio group:
     * guarantee "1", top "0", want_status "0" and want_time "0".
     */
    private String mobile;
    private String content = "";
    private String guarantee_status = "1";
    private String want_time = "0";
    private String top_status="0";
    private String want_status = "0";

    /**
     * my_lng and my_lat come from the device fix and only gate submission. lng and lat come from
     * the chosen address and are the values sent.
     */
    private String my_lng;
    private String my_lat;
    private String lng;
    private String lat;
    private String address;
    private String equipment_id;
    private String brand_id;
    private String contact;

    /**
     * Address result returned by the search screen under request code 80.
     */
    private LocationBean bean;

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Real photos carry a url. The add tile carries only a resource id and a null url, which is
     * how the other methods tell the two apart.
     */
    private List<PhotoBean> brandonePhotoBean = new ArrayList<>();      //故障照片
    /**
     * Server file ids for slot 1 and slot 2. Each stays empty until its upload succeeds.
     * imgpathidall is the value getrepair builds from them.
     */
    private String imgpathid1 = "";
    private String imgpathid2 = "";
    private String imgpathidall = "";

    /**
     * Reused on each preview. It is cleared and refilled with the current real photos every time.
     */
    ArrayList<Image> photos = new ArrayList<>();

    /**
     * Number of uploaded slots that getrepair should join: 1 or 2 after a selection, lowered by
     * one on each delete.
     */
    private int photoCount;

    /**
     * Every assignment in this class sets it to 1. onActivityResult and onClickItem change or read
     * brandonePhotoBean only when it equals 1.
     */
    private int clickPhotoIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_repair);
        // Binding has to follow setContentView, because initViews and the lines below dereference
        // the bound views.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        tvTabTitle.setText("填写报修信息");

        // The fix is requested before the views are set up, so it can arrive while the user fills
        // in the form.
        startLocaion();

        initViews();

        // Prefills the phone field from stored preferences under "phone", with "" as the fallback.
        mobile = (String) SPUtils.get(GetRepairActivity.this, "phone", "");

        vf_phone.setValue(mobile);
    }

    public void startLocaion() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息，只获取一次定位结果
        mLocationOption.setNeedAddress(true);
        // With a one-time fix the listener fires once. If that fix fails, my_lng stays null and
        // getrepair refuses to submit until the activity is opened again.
        mLocationOption.setOnceLocation(true);
        //不允许模拟定位
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // Location starts at once only if fine location is already granted. Otherwise permission
        // is requested with code 100 and location starts once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(GetRepairActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            mLocationClient.startLocation();
        }

    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // An error code of 0 means a valid fix. Coordinates are kept as strings by
            // concatenating them with "".
            if (null != location) {

                if (location.getErrorCode() == 0) {
                    my_lng = "" + location.getLongitude();
                    my_lat = "" + location.getLatitude();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());

                }
            } else {
                // A null location leaves my_lng and my_lat unset, so submission stays blocked.
                Log.e("定位失败", "");
            }
        }
    };

    /**
     * Radio listeners, the grid, the picker and the time link are wired up first. initModel must
     * run before initAdapter so the adapter starts with the add tile.
     */
    private void initViews() {
        initrg();

        initRecyclerView(rv_brandone);
        opentimepick();
        vf_time.setOnClickLinkListener(this);
        initModel();
        initAdapter();

    }

    //初始化rg
    private void initrg() {

        //是否购买保险
        rg_buy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to the guarantee_status string sent in the request:
                // rb_yes gives "1" and rb_no gives "0".
                switch (i) {
                    case R.id.rb_yes:
                        guarantee_status = "1";
                        break;
                    case R.id.rb_no:
                        guarantee_status = "0";
                        break;
                }
            }
        });

        //是否有意向维修时间
        rg_begin_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Choosing "now" hides the time row and sets want_status to "0", but want_time
                // keeps any previously picked value.
                switch (i) {
                    case R.id.rb_now:
                        ll_begin_time.setVisibility(View.GONE);
                        want_status = "0";
                        break;
                    case R.id.rb_later:
                        ll_begin_time.setVisibility(View.VISIBLE);
                        want_status = "1";
                        break;
                }
            }
        });

        //是否顶层
        rg_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_top_yes:
                        top_status = "1";
                        break;
                    case R.id.rb_top_no:
                        top_status = "0";
                        break;
                }
            }
        });

    }


    //维修时间
    private void opentimepick() {
        // The boolean array turns on all six picker columns, from year down to second.
        mOpenTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                mOpenTime = TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "yyyy-MM-dd HH:mm:ss");// 显示用的上门时间
                vf_time.setValue(mOpenTime);

                // 提交的上门时间为秒级时间戳
                gettime = "" + date.getTime();
                // A 13-digit millisecond string keeps its first ten digits, which is the same as
                // dividing by 1000 to get seconds.
                want_time = gettime.substring(0, 10);

            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setTitleText("上门时间").build();

    }

    //配置RecyclerView
    private void initRecyclerView(RecyclerView rv) {
        // Four photo tiles per row. Fixed size and disabled nested scrolling let the grid sit
        // inside the outer scrolling form.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
    }

    //添加照片按钮
    private void initModel() {
        // The add tile has only a resource image and no url.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setResId(R.mipmap.ic_add_photo);
        brandonePhotoBean.add(photoBean);

    }

    private void initAdapter() {
        brandoneAdapter = new PhotoAdapter(this, brandonePhotoBean);
        rv_brandone.setAdapter(brandoneAdapter);
        brandoneAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onShowImage(int position) {
                // Only entries with a non-empty url go to the preview. The add tile is always
                // last, so the adapter position still lines up with the photo list.
                photos.clear();

                for (int i = 0; i < brandonePhotoBean.size(); i++) {
                    if (brandonePhotoBean.get(i).getUrl() != null && !"".equals(brandonePhotoBean.get(i).getUrl())) {
                        Image image = new Image();
                        image.setPath(brandonePhotoBean.get(i).getUrl());
                        photos.add(image);
                    }
                }

                PreviewActivity.openActivity(GetRepairActivity.this, photos, position, true, true);
            }

            @Override
            public void onClickAdd(int position) {
                // Marks the photo list as the target before the action sheet opens, so the later
                // result is applied to brandonePhotoBean.
                clickPhotoIndex = 1;

                ActionSheet actionSheet = new ActionSheet(GetRepairActivity.this);
                actionSheet.setItems("拍照", "相册");
                actionSheet.showMenu();
                actionSheet.setOnItemClickListener(GetRepairActivity.this);
            }

            @Override
            public void onClickDelete(int position) {
                // The replacement add tile is built first but only added when the check below
                // finds none left.
                PhotoBean photoBean = new PhotoBean();
                photoBean.setResId(R.mipmap.ic_add_photo);
                brandonePhotoBean.remove(position);
                // The uploaded id of the deleted photo goes with it; a second photo moves to slot 1.
                if (position == 0) {
                    imgpathid1 = imgpathid2;
                }
                imgpathid2 = "";
                photoCount--;
                // A fresh placeholder is added whenever none is left, so the add button stays
                // visible.
                if (brandonePhotoBean.size() == 0 || brandonePhotoBean.get(brandonePhotoBean.size() - 1).getUrl() != null) {
                    brandonePhotoBean.add(photoBean);
                }
                brandoneAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the selector returned nothing, so the photo list is left as it was.
        if (requestCode == REQUEST_CODE && data != null) {

            // A camera shot is added to the photos already chosen, so only the trailing add tile
            // is removed. An album result holds the full selection, which was preselected from the
            // current photos in onClickItem, so the whole list is rebuilt.
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);

            List<String> select = data.getStringArrayListExtra("select_result");
            if (!isCameraImage) {
                if (clickPhotoIndex == 1) {
                    brandonePhotoBean.clear();
                }
            } else {
                if (clickPhotoIndex == 1) {
                    brandonePhotoBean.remove(brandonePhotoBean.size() - 1);
                }
            }

            // Each returned path becomes a photo entry with only its url set.
            for (int i = 0; i < select.size(); i++) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setUrl(select.get(i));

                if (clickPhotoIndex == 1) {
                    brandonePhotoBean.add(photoBean);
                }
            }

            // At most MAX_COUNT (two) photos are kept, the selector's limit too. With fewer
            // than two, the placeholder goes back at the end and only slot 1 is compressed and
            // uploaded. With two, both are uploaded and no placeholder remains. photoCount records
            // how many file ids getrepair must join.
            if (clickPhotoIndex == 1) {
                if (brandonePhotoBean.size() < MAX_COUNT) {
                    PhotoBean photoBean = new PhotoBean();

                    photoBean.setResId(R.mipmap.ic_add_photo);

                    brandonePhotoBean.add(photoBean);

                    // With one photo this compresses and uploads the entry at index 0 again, even
                    // when it was uploaded before.
                    compress_file(brandonePhotoBean.get(0).getUrl(), 1);

                    photoCount = 1;
                } else {

                    compress_file(brandonePhotoBean.get(0).getUrl(), 1);
                    compress_file(brandonePhotoBean.get(1).getUrl(), 2);

                    photoCount = 2;
                }
            }

        }

        // 80 is the address search screen. Content and title are joined for display, and the
        // coordinates are kept for the request.
        if (requestCode == 80 && resultCode == Activity.RESULT_OK) {// 选择地址页面返回地址
            bean = (LocationBean) data.getExtras().getSerializable("bean");
            tv_address.setText(bean.getContent() + bean.getTitle());
            lng = "" + bean.getLon();
            lat = "" + bean.getLat();
        }

        // 81 is the brand list. It returns the brand id to send and the name to display.
        if (requestCode == 81 && resultCode == Activity.RESULT_OK) {
            brand_id = data.getExtras().getString("brandid");
            tv_brand.setText(data.getExtras().getString("brand"));
        }
    }

    @Override
    public void onClickItem(int position) {

        // Paths of the photos already shown, passed to the album as the preselection.
        ArrayList<String> images = new ArrayList<>();
        if (clickPhotoIndex == 1) {
            for (int i = 0; i < brandonePhotoBean.size(); i++) {
                if (brandonePhotoBean.get(i).getUrl() != null && !"".equals(brandonePhotoBean.get(i).getUrl())) {
                    images.add(brandonePhotoBean.get(i).getUrl());
                }
            }
        }

        // Position 0 is the camera-only selector. Position 1 is the multi-select album, which can
        // also use the camera and preview.
        switch (position) {
            case 0:// 拍照
                ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .setMaxSelectCount(MAX_COUNT)
                        .start(this, REQUEST_CODE);
                break;
            case 1:// 相册
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .setMaxSelectCount(MAX_COUNT)
                        .setSelected(images)
                        .canPreview(true)
                        .start(this, REQUEST_CODE);
                break;
        }

    }

    /**
     * Files under 100 KB are not recompressed. The slot number rides through to upload_file, so
     * the resulting id is stored in the matching imgpathid field.
     */
    private void compress_file(String filePath, int slot) {
        Luban.with(this)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoadingDialog("图片处理中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissLoadingDialog();
                        // Only slots 1 and 2 lead to an upload. Any other value leaves the
                        // compressed file unsent.
                        switch (slot) {
                            case 1:
                                upload_file(1, file.getPath());
                                break;
                            case 2:
                                upload_file(2, file.getPath());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed compression stops that slot, so its imgpathid keeps its
                        // previous value.
                        dismissLoadingDialog();
                        ToastUtil.showToast(GetRepairActivity.this, "图片处理失败");
                    }

                })
                .launch();
    }

    /*照片上传*/
    private void upload_file(int slot, String urlpath) {
        // The form field "type" is sent as "1" alongside the file part.
        showLoadingDialog("图片上传中");

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("type", convertToRequestBody("1"));

        // An empty path shows a toast and returns before any request is made.
        if (TextUtils.isEmpty(urlpath)) {
            ToastUtil.showToast(GetRepairActivity.this, "请选择上传照片");
            return;
        }

        showLoadingDialog("提交中，请稍后");

        List<File> files = new ArrayList<>();
        files.add(new File(urlpath));

        List<MultipartBody.Part> filesPart = filesToMultipartBodyParts(files);


        // Upload runs on the io scheduler and its result is handled on the main thread, where the
        // adapter and toasts are touched.
        service.upload_file(requestBodyMap, filesPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadImgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(UploadImgBean bean) {
                        dismissLoadingDialog();
                        // Code 1 is success. The returned file id is written into the slot this
                        // upload was started for.
                        if (bean.getCode() == 1) {
                            switch (slot) {
                                case 1:
                                    imgpathid1 = "" + bean.getData().getFile_id();
                                    brandoneAdapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    imgpathid2 = "" + bean.getData().getFile_id();
                                    brandoneAdapter.notifyDataSetChanged();
                                    break;
                            }

                            ToastUtil.showToast(GetRepairActivity.this, "照片上传成功");
                        } else {
                            ToastUtil.showToast(GetRepairActivity.this, "" + bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(GetRepairActivity.this, "上传失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    //参数类型转换
    private RequestBody convertToRequestBody(String param) {
        // Wraps a plain string as a text/plain multipart field.
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * 将图片文件转为MultipartBody.Part
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Each file is sent as image/png under the form name "file", keeping its own file
            // name. The list is sized up front to the number of files.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Address and brand launch screens whose results come back under codes 80 and 81 in
     * onActivityResult.
     */
    @OnClick({R.id.iv_back, R.id.tv_sub, R.id.tv_address, R.id.tv_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_sub:
                getrepair();
                break;

            case R.id.tv_address:
                startActivityForResult(new Intent(this, SearchLocationActivity.class), 80);
                break;

            case R.id.tv_brand:
                startActivityForResult(new Intent(this, SearchBrandlistActivity.class), 81);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client was created in onCreate, so it is non-null here. It is released together with
        // the activity.
        mLocationClient.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the request made in startLocaion. If permission is denied or the grant is
        // empty, no fix is taken and submission stays blocked.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onClickLink(View v, boolean state) {
        // vf_time is the only field registered with this listener.
        switch (v.getId()) {
            case R.id.vf_time:
                mOpenTimePicker.show();
                break;
        }
    }

    /*提交报修信息*/
    private void getrepair() {

        // This gate tests the GPS fix my_lng/my_lat. The non-short-circuit | evaluates both checks,
        // which does no harm because isEmpty has no side effects.
        if (!(TextUtils.isEmpty(my_lng) | TextUtils.isEmpty(my_lat))) {

            // photoCount picks the join. For example, ids 12 and 34 with a count of 2 give
            // "12,34". A count of 0 leaves imgpathidall at its previous value, "" at first.
            if (photoCount == 1) {
                imgpathidall = imgpathid1;
            } else if (photoCount == 2) {
                imgpathidall = imgpathid1 + "," + imgpathid2;
            }

            String first = tv_address.getText().toString().trim();
            String second = et_address.getText().toString().trim();
            // The picked address is required. The typed detail is optional and is appended
            // directly after it, with no separator.
            if (TextUtils.isEmpty(first)) {
                ToastUtil.showToast(GetRepairActivity.this, "请选择地址信息");
                return;
            }

            address = first + (TextUtils.isEmpty(second) ? "" : second);

            contact = vf_user.getValue();
            mobile = vf_phone.getValue();
            // Both contact name and phone must be filled in.
            if (TextUtils.isEmpty(contact) | TextUtils.isEmpty(mobile)) {
                ToastUtil.showToast(GetRepairActivity.this, "请填写联系人姓名与电话");
                return;
            }

            content = et_content.getText().toString().trim();

            // Checks only slot 1's id together with the text, so an uploaded first photo or a
            // description is enough to pass.
            if (TextUtils.isEmpty(imgpathid1) && TextUtils.isEmpty(content)) {
                ToastUtil.showToast(GetRepairActivity.this, "图片和文字请至少上传一种");
                return;
            }

            content = TextUtils.isEmpty(content) ? "" : content;

            JsonObject obj = new JsonObject();

            obj.addProperty("address", address);    //报修地址
            obj.addProperty("lng", lng);            //地址经度
            obj.addProperty("lat", lat);            //地址纬度
            // The equipment key is always sent as an empty string.
            obj.addProperty("equipment_id", "");    //设备主键
            obj.addProperty("brand_id", brand_id);              //品牌主键
            obj.addProperty("contact", contact);    //联系人
            obj.addProperty("mobile", mobile);      //联系电话
            obj.addProperty("content", content);    //报修描述
            obj.addProperty("bug_images", imgpathidall);                //照片ID
            obj.addProperty("guarantee_status", guarantee_status);      //是否购买保险
            obj.addProperty("top_status", top_status);                  //是否顶层
            obj.addProperty("want_status", want_status);                //是否需要指定时间
            obj.addProperty("want_time", want_time);                    //上门时间


            // The JSON text is wrapped into a request body by RequestBodyUtils, sent on io, and
            // handled on the main thread.
            service.getrepair(RequestBodyUtils.getBody(obj.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SendOrderScuessBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoadingDialog();
                        }

                        @Override
                        public void onNext(SendOrderScuessBean sendOrderScuessBean) {
                            dismissLoadingDialog();
                            // Code 1 means the order was created. Its id from the nested data is
                            // passed to the success dialog.
                            if (sendOrderScuessBean.getCode() == 1) {

                                sendordersucess("" + sendOrderScuessBean.getData().getData());
                            } else {
                                ToastUtil.showToast(GetRepairActivity.this, "" + sendOrderScuessBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            ToastUtil.showToast(GetRepairActivity.this, "提交失败");
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                        }
                    });

        } else {

            // Reached whenever the device fix never arrived, whether the location failed or
            // permission was denied.
            ToastUtil.showToast(GetRepairActivity.this, "定位失败，请退出重新获取定位信息");
        }
    }


    /**
     * Both dialog buttons finish this form. "Check" first opens the order detail for the new id
     * with type "1".
     */
    private void sendordersucess(String id) {
        SendOrderSussDialog dialog = new SendOrderSussDialog(this);
        dialog.show();

        dialog.setClicklistener(new SendOrderSussDialog.ClickListenerInterface() {
            @Override
            public void docheck() {
                dialog.dismiss();

                Intent intent = new Intent(GetRepairActivity.this, OrderDetaileActivity.class);
                intent.putExtra("orderid", id);
                intent.putExtra("type", "1");
                startActivity(intent);
                finish();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
                finish();

            }
        });
    }
}
