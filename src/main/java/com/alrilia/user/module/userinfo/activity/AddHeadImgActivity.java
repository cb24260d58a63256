/*
 * Lets the user pick one head image by camera or gallery, compresses and uploads it as soon as it
 * is chosen, and then submits the returned file id as the account's head image. Control runs from
 * onClickAdd to the action sheet's onClickItem, then to ImageSelector, then to onActivityResult,
 * then compress_file and upload_file, which stores the id in imgid. The submit button later calls
 * UpLoad_Head with that id and closes the screen on success. The grid, the picker callbacks and
 * both requests share mheadPhotoBean, clickPhotoIndex, imgid and mDisposable.
 */
package com.alrilia.user.module.userinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.forrepair.adapter.PhotoAdapter;
import com.alrilia.user.module.forrepair.bean.PhotoBean;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.module.setting.bean.UploadImgBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddHeadImgActivity extends BaseActivity implements YanField.OnClickLinkListener, ActionSheet.OnItemClickListener {

    /**
     * Both selector launches use this code, and onActivityResult acts only on results carrying it.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Passed as the selector's max count for both the camera and the gallery launch.
     */
    public static final int MAX_COUNT = 1;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.rv_license)
    RecyclerView rvLicense;


    /**
     * One service instance serves both the image upload and the head-image submit.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private PhotoAdapter mLicenseAdapter;
    /**
     * The same list object is handed to PhotoAdapter, so each change here must be followed by
     * notifyDataSetChanged for the grid to update. It holds either a placeholder (resId, no url)
     * or chosen photos (url set).
     */
    private List<PhotoBean> mheadPhotoBean = new ArrayList<>();

    /**
     * Reused for every preview and cleared first, so earlier previews leave nothing behind.
     */
    ArrayList<Image> photos = new ArrayList<>();

    /**
     * Set only from a successful upload response with code 1.
     */
    private String imgid;
    /**
     * Holds whichever request subscribed last, either the upload or the submit; onDestroy disposes
     * it.
     */
    private Disposable mDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_headimg);
        ButterKnife.bind(this);

        // initModel must run before initAdapter so the adapter starts with the single add-photo
        // placeholder tile.
        initViews();
        initModel();
        initAdapter();
    }

    private void initModel() {
        PhotoBean mheadPhoto = new PhotoBean();
        mheadPhoto.setResId(R.mipmap.ic_add_photo);
        mheadPhotoBean.add(mheadPhoto);
    }

    private void initAdapter() {

        mLicenseAdapter = new PhotoAdapter(this, mheadPhotoBean);
        rvLicense.setAdapter(mLicenseAdapter);
        mLicenseAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onShowImage(int position) {
                // Only entries with a non-empty url become preview images, so the placeholder is
                // skipped; position is passed through unchanged.
                photos.clear();

                for (int i = 0; i < mheadPhotoBean.size(); i++) {

                    if (mheadPhotoBean.get(i).getUrl() != null && !"".equals(mheadPhotoBean.get(i).getUrl())) {

                        Image img = new Image();
                        img.setPath(mheadPhotoBean.get(i).getUrl());
                        photos.add(img);
                    }
                }

                PreviewActivity.openActivity(AddHeadImgActivity.this, photos, position, true, true);
            }

            @Override
            public void onClickAdd(int position) {
                // Marks that the picker was opened from this grid; onClickItem and
                // onActivityResult change the list only while this is 1.
                clickPhotoIndex = 1;

                ActionSheet actionSheet = new ActionSheet(AddHeadImgActivity.this);
                actionSheet.setItems("拍照", "相册");
                actionSheet.showMenu();
                // The chosen menu index arrives later in onClickItem, which this activity
                // implements.
                actionSheet.setOnItemClickListener(AddHeadImgActivity.this);
            }

            @Override
            public void onClickDelete(int position) {
                PhotoBean mPhoto = new PhotoBean();
                mPhoto.setResId(R.mipmap.ic_add_photo);

                // Removing the only photo would leave the grid with no tiles, so the placeholder
                // is put back. The photo's uploaded id goes with it.
                mheadPhotoBean.remove(position);
                imgid = null;

                if (mheadPhotoBean.size() == 0) {
                    mheadPhotoBean.add(mPhoto);
                }

                mLicenseAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initViews() {
        tvTabTitle.setText("头像选择");
        initRecyclerView(rvLicense);
    }

    private void initRecyclerView(RecyclerView rv) {
        // Four columns per row; fixed size lets RecyclerView skip re-measuring itself when items
        // change.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read; any result for REQUEST_CODE with non-null data is handled.
        if (requestCode == REQUEST_CODE &&
                data != null) {
            List<String> path;
            // The selector reports in these extras whether the image came from the camera and the
            // chosen paths.
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            path = data.getStringArrayListExtra("select_result");
            // A gallery result replaces the whole list, while a camera result drops only the last
            // entry. For example, [placeholder] with a camera shot becomes [] and then [photo].
            if (!isCameraImage) {
                if (clickPhotoIndex == 1) {

                    mheadPhotoBean.clear();
                }

            } else {
                if (clickPhotoIndex == 1) {

                    mheadPhotoBean.remove(mheadPhotoBean.size() - 1);
                }
            }
            // Each returned path becomes a url-only PhotoBean appended in selection order.
            for (int i = 0; i < path.size(); i++) {

                PhotoBean mPhoto = new PhotoBean();
                mPhoto.setUrl(path.get(i));


                if (clickPhotoIndex == 1) {

                    mheadPhotoBean.add(mPhoto);
                }

            }
            if (clickPhotoIndex == 1) {

                // An empty selection restores the placeholder and drops the earlier id. Otherwise
                // compressing uploads the first entry before the user confirms anything.
                if (mheadPhotoBean.size() < 1) {
                    PhotoBean mPhoto = new PhotoBean();
                    mPhoto.setResId(R.mipmap.ic_add_photo);
                    mheadPhotoBean.add(mPhoto);
                    imgid = null;
                } else {
                    // Only the entry at index 0 is compressed and uploaded.
                    compress_file(mheadPhotoBean.get(0).getUrl());
                }
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_headimg})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the generated binding class.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_headimg:
                // Sends the id from the last successful upload. It is null if no upload has
                // succeeded or the photo was removed.
                UpLoad_Head(imgid);
                break;
        }
    }

    @Override
    public void onClickLink(View view, boolean type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recently stored subscription is disposed; it is nulled so a later check
        // sees nothing pending.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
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


    /**
     * Starts at 0, so picker results are ignored until onClickAdd has set it.
     */
    private int clickPhotoIndex = 0;


    @Override
    public void onClickItem(int position) {
        // Collects the current photo urls so the gallery opens with the present photo already
        // selected.
        ArrayList<String> dataList = new ArrayList<String>();

        if (clickPhotoIndex == 1) {

            for (int i = 0; i < mheadPhotoBean.size(); i++) {
                if (mheadPhotoBean.get(i).getUrl() != null && !"".equals(mheadPhotoBean.get(i).getUrl())) {
                    dataList.add(mheadPhotoBean.get(i).getUrl());
                }
            }
        }

        // Index 0 opens camera-only capture; index 1 opens a single-select gallery with a camera
        // tile and preview. Any other index does nothing.
        switch (position) {
            case 0:
                ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .setMaxSelectCount(MAX_COUNT)
                        .start(this, REQUEST_CODE);
                break;
            case 1:
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .setMaxSelectCount(MAX_COUNT)
                        .setSelected(dataList)
                        .canPreview(true)
                        .start(this, REQUEST_CODE);
                break;
            default:
                break;

        }


    }


    /**
     * Luban leaves images under 100 KB uncompressed and writes output to FileUtils.getPath(). On
     * error the dialog is closed and the failure shown, and nothing is uploaded.
     */
    private void compress_file(String path) {

        Luban.with(this)
                .load(path) // 传入要压缩的图片路径
                .ignoreBy(100)// 忽略不压缩图片的大小
                .setTargetDir(FileUtils.getPath())// 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                        showLoadingDialog("图片处理中");
                    }

                    @Override
                    public void onSuccess(File file) {

                        dismissLoadingDialog();

                        // The compressed copy's path is uploaded, not the original selection.
                        upload_file(file.getPath());

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(AddHeadImgActivity.this, "图片处理失败");
                    }
                }).launch();
    }


    private void upload_file(String path) {

        Map<String, RequestBody> partMap = new HashMap<>();
        // The form field type is sent as the plain-text string "3" beside the file part.
        partMap.put("type", convertToRequestBody("3"));
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);

        service.upload_file(partMap, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadImgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces any earlier stored subscription, so only this request is
                        // disposed in onDestroy.
                        mDisposable = d;
                        showLoadingDialog("上传中");

                    }

                    @Override
                    public void onNext(UploadImgBean uploadImgBean) {
                        dismissLoadingDialog();

                        // Code 1 means success; otherwise the server message is shown, and the +
                        // "" turns a null message into the text "null".
                        if (uploadImgBean.getCode() == 1) {
                            // The returned file id is what the submit button later sends.
                            imgid = uploadImgBean.getData().getFile_id();
                            mLicenseAdapter.notifyDataSetChanged();
                            ToastUtil.showToast(AddHeadImgActivity.this, "上传成功");
                        } else {
                            ToastUtil.showToast(AddHeadImgActivity.this, uploadImgBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(AddHeadImgActivity.this, "上传失败");

                    }

                    @Override
                    public void onComplete() {
                        // Each terminal callback closes the dialog, so it goes away whether the
                        // stream ends by error or by completion.
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Form fields other than files go as text/plain bodies.
     */
    private RequestBody convertToRequestBody(String param) {

        return RequestBody.create(MediaType.parse("text/plain"), param);

    }

    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {

        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {

            // Every file is labelled image/png whatever its real format, sent under part name
            // "file" with its own file name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);

        }

        return parts;
    }


    /**
     * Sends a JSON body whose head_img property is headid; the request runs on the io scheduler
     * and results come back on the main thread.
     */
    private void UpLoad_Head(String headid) {


        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("head_img", headid);


        service.uploadhead(RequestBodyUtils.getBody(paramObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        showLoadingDialog("提交中");
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        dismissLoadingDialog();

                        // On code 1 the screen closes; any other code keeps it open and shows the
                        // server message.
                        if (resultBean.getCode() == 1) {
                            ToastUtil.showToast(AddHeadImgActivity.this, "上传成功");
                            finish();

                        } else {
                            ToastUtil.showToast(AddHeadImgActivity.this, resultBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(AddHeadImgActivity.this, "上传失败");

                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });


    }
}
