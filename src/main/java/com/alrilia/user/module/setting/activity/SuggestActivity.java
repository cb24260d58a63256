/*
 * Lets the user send feedback made of text plus one or two photos. Photos are picked through an
 * action sheet (camera or album) and shown as tiles in a grid that ends with an add tile while
 * fewer than two photos are present. Each photo is compressed and uploaded on its own, and the
 * returned file id is stored in slot 1 or 2. Submitting joins the slot ids with a comma and posts
 * them with the trimmed text, but only when every expected slot has an id. imageCount, the two
 * slot ids and the tile list are shared by the delete, result and submit paths and must stay in
 * step.
 */
package com.alrilia.user.module.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class SuggestActivity extends BaseActivity implements ActionSheet.OnItemClickListener {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rv_brandone)
    RecyclerView rv_brandone;

    /**
     * One service instance per activity, built from the factory's Gson-based Retrofit; both the
     * photo upload and the final submit go through it.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private PhotoAdapter brandoneAdapter;
    /**
     * Tiles shown in the grid: photo tiles carry a url, while the add tile carries only a resource
     * id and a null url, which is how every path here tells them apart.
     */
    private List<PhotoBean> brandonePhotoBean=new ArrayList<>();
    /**
     * Camera and album both return under this code; onActivityResult tells them apart by the
     * is_camera_image extra.
     */
    public static final int REQUEST_CODE = 0x001;
    /**
     * Also caps the selector, so no more than two photos come back, matching the two id slots.
     */
    public static final int MAX_COUNT=2;
    /**
     * Reused list for the previewer, cleared and rebuilt on each tap.
     */
    ArrayList<Image> photos = new ArrayList<>();
    /**
     * Only ever set to 1 in this class, so every branch gated on it runs.
     */
    private int clickPhotoIndex = 1;
    /**
     * The slot ids start null; TextUtils.isEmpty treats null as empty, so suggest rejects a submit
     * before any upload has succeeded.
     */
    private String content,imgpathidall,imgpathid1,imgpathid2;
    /**
     * Number of photos whose ids suggest requires: 1 means slot 1 only, 2 means both; each delete
     * lowers it by one.
     */
    private int imageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        tvTabTitle.setText("意见反馈");
        initViews();
    }

    private void initViews() {
        initRecyclerView(rv_brandone);
        initModel();
        initAdapter();
    }

    @OnClick({R.id.iv_back, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
                suggest();
                break;
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        // Four columns, enough for both photos and the add tile in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(SuggestActivity.this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initModel(){
        PhotoBean addTile = new PhotoBean();
        addTile.setResId(R.mipmap.ic_add_photo);
        // The grid starts with only the add tile.
        brandonePhotoBean.add(addTile);
    }

    private void initAdapter() {
        brandoneAdapter = new PhotoAdapter(this,brandonePhotoBean);
        rv_brandone.setAdapter(brandoneAdapter);
        brandoneAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onShowImage(int position) {
                // Only tiles with a url go to the previewer; the add tile is kept last, so a
                // photo's tile position is also its index in this list.
                photos.clear();
                for (int i = 0; i < brandonePhotoBean.size(); i++) {
                    if (brandonePhotoBean.get(i).getUrl() != null && !"".equals(brandonePhotoBean.get(i).getUrl())) {
                        Image photo = new Image();
                        photo.setPath(brandonePhotoBean.get(i).getUrl());
                        photos.add(photo);
                    }
                }
                PreviewActivity.openActivity(SuggestActivity.this, photos, position,true, true);
            }

            @Override
            public void onClickAdd(int position) {
                clickPhotoIndex=1;
                // The sheet's item 0 is the camera and item 1 the album; the choice comes back
                // through onClickItem.
                ActionSheet actionSheet = new ActionSheet(SuggestActivity.this);
                actionSheet.setItems("拍照", "相册");
                actionSheet.showMenu();
                actionSheet.setOnItemClickListener(SuggestActivity.this);
            }

            @Override
            public void onClickDelete(int position) {
                // If removing leaves no add tile, it is put back so the user can pick again.
                PhotoBean addTile = new PhotoBean();
                addTile.setResId(R.mipmap.ic_add_photo);
                brandonePhotoBean.remove(position);
                // The uploaded id of the deleted photo goes with it; a second photo moves to slot 1.
                if (position == 0) {
                    imgpathid1 = imgpathid2;
                }
                imgpathid2 = "";
                // Example: with tiles [p1, p2] and ids 5 and 7, deleting position 0 leaves [p2,
                // add tile], slot 1 = 7, slot 2 empty, imageCount 1.
                imageCount--;
                if(brandonePhotoBean.size()==0||brandonePhotoBean.get(brandonePhotoBean.size()-1).getUrl()!=null){
                    brandonePhotoBean.add(addTile);
                }
                // The whole grid is redrawn, since the removal and a re-added tile can both shift
                // positions.
                brandoneAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a result is handled whenever data is present.
        if (requestCode == REQUEST_CODE) {
            if (data != null){
                boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
                List<String> images  = data.getStringArrayListExtra("select_result");
                // The album was opened with the current photos preselected, so its result is the
                // whole new set and replaces the list, add tile included.
                if (!isCameraImage){//相册
                    if (clickPhotoIndex == 1) {
                        brandonePhotoBean.clear();
                    }
                } else {//拍照
                    if (clickPhotoIndex == 1) {
                        // A camera result adds to what is already there: the trailing add tile is
                        // removed and the new image is appended, so [p1, add tile] becomes [p1,
                        // p2].
                        brandonePhotoBean.remove(brandonePhotoBean.size()-1);
                    }
                }
                for (int i = 0;i<images.size();i++){
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setUrl(images.get(i));
                    if (clickPhotoIndex == 1) {
                        brandonePhotoBean.add(photoBean);
                    }
                }
                if (clickPhotoIndex == 1) {
                    // Example: one photo gives [photo, add tile], and only photo 0 is uploaded,
                    // into slot 1. Two photos leave no tile and both are uploaded. Each result
                    // re-uploads everything, so the earlier ids are dropped until the new uploads
                    // return; an empty selection leaves only the add tile and uploads nothing.
                    imgpathid1="";
                    imgpathid2="";
                    if (brandonePhotoBean.size()<MAX_COUNT){
                        PhotoBean addTile = new PhotoBean();
                        addTile.setResId(R.mipmap.ic_add_photo);
                        brandonePhotoBean.add(addTile);
                        String url=brandonePhotoBean.get(0).getUrl();
                        if (url!=null){
                            compress_file(url,1);
                        }
                        imageCount=1;
                    }else {
                        String url1=brandonePhotoBean.get(0).getUrl();
                        String url2=brandonePhotoBean.get(1).getUrl();
                        compress_file(url1,1);
                        compress_file(url2,2);
                        imageCount=2;
                    }
                }
            }
        }
    }

    @Override
    public void onClickItem(int position) {
        // Built from the current photo urls; only the album branch uses it, to preselect them.
        ArrayList<String> selectPhoto = new ArrayList<>();
        if (clickPhotoIndex == 1) {
            for (int i = 0;i<brandonePhotoBean.size();i++){
                if (brandonePhotoBean.get(i).getUrl()!=null&&!"".equals(brandonePhotoBean.get(i).getUrl())){
                    selectPhoto.add(brandonePhotoBean.get(i).getUrl());
                }
            }
        }
        switch (position) {
            case 0: // 直接调起相机
                // Camera-only mode; the captured image returns through onActivityResult under
                // REQUEST_CODE.
                ImageSelector.builder().onlyTakePhoto(true).setMaxSelectCount(MAX_COUNT).start(SuggestActivity.this, REQUEST_CODE);
                break;
            case 1: // 图册选择
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(MAX_COUNT) // 图片的最大选择数量
                        .setSelected(selectPhoto) // 把已选的图片传入默认选中。
                        .canPreview(true) //是否可以预览图片
                        .start(SuggestActivity.this, REQUEST_CODE);
                break;
        }
    }

    private void compress_file(String path,int imgNum){
        // Luban compresses off the main thread and reports through the listener; ignoreBy(100)
        // sets the size, in KB, below which a file is left as it is. With two photos both
        // compressions run at once, so their uploads may finish in either order, each writing only
        // its own slot.
        Luban.with(this).load(path).ignoreBy(100).setTargetDir(FileUtils.getPath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showLoadingDialog("图片处理中");
            }

            @Override
            public void onSuccess(File file) {
                dismissLoadingDialog();
                switch (imgNum) {
                    case 1:
                        upload_file(1, file.getPath());
                        break;
                    case 2:
                        upload_file(2, file.getPath());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed compression leaves that slot's id empty, so suggest refuses to submit
                // until a new pick uploads.
                dismissLoadingDialog();
                ToastUtil.showToast(SuggestActivity.this, "图片处理失败");
            }
        }).launch();
    }

    /**
     * 上传照片
     */
    private void upload_file(int imgNum, String path) {
        showLoadingDialog("图片上传中");
        Map<String, RequestBody> map = new HashMap<>();
        // The text field type=1 is sent alongside the file part.
        map.put("type", convertToRequestBody("1"));
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(SuggestActivity.this, "请选择上传照片");
            return;
        }
        showLoadingDialog("提交中，请稍后");
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);
        service.upload_file(map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadImgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(UploadImgBean imgBean) {
                        dismissLoadingDialog();
                        // Only code 1 counts as success; any other code shows the server message
                        // and leaves the slot empty, which again blocks suggest.
                        if (imgBean.getCode() == 1) {
                            switch (imgNum) {
                                case 1:
                                    // The id is turned into a string here, so suggest can join the
                                    // two slots as text.
                                    imgpathid1 = imgBean.getData().getFile_id() + "";
                                    brandoneAdapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    imgpathid2 = imgBean.getData().getFile_id() + "";
                                    brandoneAdapter.notifyDataSetChanged();
                                    break;
                            }
                            ToastUtil.showToast(SuggestActivity.this, "照片上传成功");
                        } else {
                            ToastUtil.showToast(SuggestActivity.this, imgBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(SuggestActivity.this, "上传失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // Each file goes in a form part named file, under its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    private void suggest(){
        // Example: ids 12 and 34 with imageCount 2 give img = "12,34"; with imageCount 1 it is
        // just "12".
        if(imageCount==1){
            imgpathidall=imgpathid1;
        }else {
            imgpathidall=imgpathid1+","+imgpathid2;
        }
        content=et_content.getText().toString().trim();
        // The trimmed text and every photo's uploaded id are required before anything is sent.
        if (TextUtils.isEmpty(imgpathid1)|(imageCount==2&&TextUtils.isEmpty(imgpathid2))|TextUtils.isEmpty(content)){
            ToastUtil.showToast(SuggestActivity.this,"请上传文字和图片信息");
            return;
        }
        if (TextUtils.isEmpty(content)){
            content="";
        }
        JsonObject jsonObject = new JsonObject();
        // type is sent as the string 1, the same value the photo upload uses.
        jsonObject.addProperty("type", "1");
        jsonObject.addProperty("content",content);
        jsonObject.addProperty("img", imgpathidall);
        service.suggest(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        dismissLoadingDialog();
                        // Only code 1 closes the screen; otherwise the text and photos stay in
                        // place so the user can retry.
                        if (resultBean.getCode()==1){
                            ToastUtil.showToast(SuggestActivity.this,"提交成功");
                            finish();
                        }else {
                            ToastUtil.showToast(SuggestActivity.this,resultBean.getMsg()+"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // A network or parsing failure also keeps the screen open with its input
                        // intact.
                        ToastUtil.showToast(SuggestActivity.this,"提交失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }
}
