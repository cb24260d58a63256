/*
 * Collects a name, an ID number and three photos (front, back and hand slots) and submits them as
 * one verification request. Each slot has its own PhotoBean list and adapter, and a photo moves
 * through ActionSheet, ImageSelector, onActivityResult, Luban compression and a multipart upload,
 * whose returned file id is stored in that slot's id field. clickPhotoIndex is the shared state
 * tying these steps together: tapping a slot's add cell sets it, and the selector launch and
 * result handling read it to pick the list. Submitting first checks both text fields and all three
 * ids, then posts them as JSON and opens a success screen when the server accepts.
 */
package com.alrilia.user.module.userinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.forrepair.bean.PhotoBean;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.module.setting.bean.UploadImgBean;
import com.alrilia.user.module.userinfo.adapter.IdBackPhotoAdapter;
import com.alrilia.user.module.userinfo.adapter.IdFrontPhotoAdapter;
import com.alrilia.user.module.userinfo.adapter.IdHandPhotoAdapter;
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

/**
 * 功能描述：实名认证
 */
public class AddRealMessageActivity extends BaseActivity implements YanField.OnClickLinkListener, ActionSheet.OnItemClickListener {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.vf_realname)
    YanField vf_realname;
    @BindView(R.id.vf_idcardnum)
    YanField vf_idcardnum;
    @BindView(R.id.rv_idcard_front)
    RecyclerView rv_idcard_front;
    @BindView(R.id.rv_idcard_back)
    RecyclerView rv_idcard_back;
    @BindView(R.id.rv_idcard_hand)
    RecyclerView rv_idcard_hand;

    /**
     * Each adapter draws one slot's list and reports show, add and delete taps back through the
     * anonymous listeners set in initAdapter.
     */
    private IdFrontPhotoAdapter mfrontAdapter;
    private IdBackPhotoAdapter mbackAdapter;
    private IdHandPhotoAdapter mhandAdapter;
    /**
     * The adapters hold these same list objects, so every change here must be followed by
     * notifyDataSetChanged on the matching adapter. A list holds a placeholder bean with only a
     * resource id, or beans whose url is a picked image path.
     */
    private List<PhotoBean> mfrontPhotoBean = new ArrayList<>();
    private List<PhotoBean> mbackPhotoBean = new ArrayList<>();
    private List<PhotoBean> mhandPhotoBean = new ArrayList<>();

    /**
     * Scratch list shared by the three preview handlers; each handler clears and refills it before
     * opening the preview.
     */
    ArrayList<Image> photos = new ArrayList<>();
    /**
     * File ids returned by a successful upload. An empty id means the slot has no uploaded image,
     * and submission is refused while any of the three is empty.
     */
    private String frontimgid = "";
    private String backimgid = "";
    private String handimgid = "";

    private String realname, idcardnum;
    /**
     * Slot being edited: 1 front, 2 back, 3 hand. It is written only by the add handlers and read
     * later when the pick result arrives.
     */
    private int clickPhotoIndex = 1;

    private RetrofitApi service = TLRetrofitFactory
            .getInstance().buildGsonRetrofit()
            .createService(RetrofitApi.class);

    /**
     * The same request code starts both selector modes and is the only one onActivityResult acts
     * on. MAX_COUNT of 1 keeps each slot to a single image.
     */
    public static final int REQUEST_CODE = 0x01;
    public static final int MAX_COUNT = 1;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_realmessage);
        // Binding must come first because initViews and initAdapter use the bound views. initModel
        // then runs before initAdapter so each adapter starts with the placeholder cell.
        ButterKnife.bind(this);
        initViews();
        initModel();
        initAdapter();
    }

    private void initModel() {
        // One shared bean instance goes into all three lists. Delete and empty-result paths add a
        // new instance instead, so later slot changes do not touch the others.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setResId(R.mipmap.ic_add_photo);
        mfrontPhotoBean.add(photoBean);
        mbackPhotoBean.add(photoBean);
        mhandPhotoBean.add(photoBean);
    }

    private void initAdapter() {
        mfrontAdapter = new IdFrontPhotoAdapter(this, mfrontPhotoBean);
        rv_idcard_front.setAdapter(mfrontAdapter);
        mfrontAdapter.setOnItemClickListener(new IdFrontPhotoAdapter.OnItemClickListener() {
            @Override
            public void onShowImage(int position) {
                // Only beans with a non-empty url are previewed, so the placeholder never appears
                // in the preview.
                photos.clear();
                for (int i = 0; i < mfrontPhotoBean.size(); i++) {
                    if (mfrontPhotoBean.get(i).getUrl() != null && !"".equals(mfrontPhotoBean.get(i).getUrl())) {
                        Image image = new Image();
                        image.setPath(mfrontPhotoBean.get(i).getUrl());
                        photos.add(image);
                    }
                }
                PreviewActivity.openActivity(AddRealMessageActivity.this, photos, position, true, true);
            }

            @Override
            public void onClickAdd(int position) {
                // The slot index is set before the sheet opens, so onClickItem and
                // onActivityResult later work on this slot's list.
                clickPhotoIndex = 1;
                ActionSheet actionSheet = new ActionSheet(AddRealMessageActivity.this);
                actionSheet.setItems("拍照", "相册");
                actionSheet.showMenu();
                // The sheet reports item 0 for camera and 1 for album through onClickItem on this
                // activity.
                actionSheet.setOnItemClickListener(AddRealMessageActivity.this);
            }

            // After a removal an empty slot gets a fresh placeholder, so the grid always keeps at
            // least one cell, and the slot's uploaded id is cleared.
            @Override
            public void onClickDelete(int position) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setResId(R.mipmap.ic_add_photo);
                mfrontPhotoBean.remove(position);
                frontimgid = "";
                if (mfrontPhotoBean.size() == 0) {
                    mfrontPhotoBean.add(photoBean);
                }
                mfrontAdapter.notifyDataSetChanged();
            }
        });

        mbackAdapter = new IdBackPhotoAdapter(this, mbackPhotoBean);
        rv_idcard_back.setAdapter(mbackAdapter);
        mbackAdapter.setOnItemClickListener(new IdBackPhotoAdapter.OnItemClickListener() {
            @Override
            public void onShowImage(int position) {
                // Same as the front handler, applied to the back slot's list.
                photos.clear();
                for (int i = 0; i < mbackPhotoBean.size(); i++) {
                    if (mbackPhotoBean.get(i).getUrl() != null && !"".equals(mbackPhotoBean.get(i).getUrl())) {
                        Image image = new Image();
                        image.setPath(mbackPhotoBean.get(i).getUrl());
                        photos.add(image);
                    }
                }
                PreviewActivity.openActivity(AddRealMessageActivity.this, photos, position, true, true);
            }

            @Override
            public void onClickAdd(int position) {
                // Marks the back slot as the target of the coming pick.
                clickPhotoIndex = 2;
                ActionSheet actionSheet = new ActionSheet(AddRealMessageActivity.this);
                actionSheet.setItems("拍照", "相册");
                actionSheet.showMenu();
                actionSheet.setOnItemClickListener(AddRealMessageActivity.this);
            }

            @Override
            public void onClickDelete(int position) {
                // Removes the back image, clears its id and restores the placeholder when the list
                // becomes empty, as the front handler does.
                PhotoBean photoBean = new PhotoBean();
                photoBean.setResId(R.mipmap.ic_add_photo);
                mbackPhotoBean.remove(position);
                backimgid = "";
                if (mbackPhotoBean.size() == 0) {
                    mbackPhotoBean.add(photoBean);
                }
                mbackAdapter.notifyDataSetChanged();
            }
        });

        mhandAdapter = new IdHandPhotoAdapter(this, mhandPhotoBean);
        rv_idcard_hand.setAdapter(mhandAdapter);
        mhandAdapter.setOnItemClickListener(new IdHandPhotoAdapter.OnItemClickListener() {
            @Override
            public void onShowImage(int position) {
                // Same as the front handler, applied to the hand slot's list.
                photos.clear();
                for (int i = 0; i < mhandPhotoBean.size(); i++) {
                    if (mhandPhotoBean.get(i).getUrl() != null && !"".equals(mhandPhotoBean.get(i).getUrl())) {
                        Image image = new Image();
                        image.setPath(mhandPhotoBean.get(i).getUrl());
                        photos.add(image);
                    }
                }
                PreviewActivity.openActivity(AddRealMessageActivity.this, photos, position, true, true);
            }

            @Override
            public void onClickAdd(int position) {
                // Marks the hand slot as the target of the coming pick.
                clickPhotoIndex = 3;
                ActionSheet actionSheet = new ActionSheet(AddRealMessageActivity.this);
                actionSheet.setItems("拍照", "相册");
                actionSheet.showMenu();
                actionSheet.setOnItemClickListener(AddRealMessageActivity.this);
            }

            @Override
            public void onClickDelete(int position) {
                // Removes the hand image, clears its id and restores the placeholder when the list
                // becomes empty.
                PhotoBean photoBean = new PhotoBean();
                photoBean.setResId(R.mipmap.ic_add_photo);
                mhandPhotoBean.remove(position);
                handimgid = "";
                if (mhandPhotoBean.size() == 0) {
                    mhandPhotoBean.add(photoBean);
                }
                mhandAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initViews() {
        tvTabTitle.setText("实名认证");
        initRecyclerView(rv_idcard_front);
        initRecyclerView(rv_idcard_back);
        initRecyclerView(rv_idcard_hand);
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        // Four-column grid. Nested scrolling is turned off so the grid scrolls with the
        // surrounding page instead of on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying this request code and an intent is handled. The is_camera_image and
        // select_result extras are read from the selector's reply.
        if (requestCode == REQUEST_CODE && data != null) {
            boolean isCamera = data.getBooleanExtra("is_camera_image", false);
            ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
            // An album result carries the whole selection, including the paths passed in as
            // pre-selected, so the list is rebuilt from scratch. A camera result carries only the
            // new shot, so just the last entry is dropped. Example: front list [placeholder] plus
            // one camera path gives remove → [] → add → [path], and index 0 is then compressed.
            if (!isCamera) {
                switch (clickPhotoIndex) {
                    case 1:
                        mfrontPhotoBean.clear();
                        break;
                    case 2:
                        mbackPhotoBean.clear();
                        break;
                    case 3:
                        mhandPhotoBean.clear();
                        break;
                }
            } else {
                switch (clickPhotoIndex) {
                    case 1:
                        mfrontPhotoBean.remove(mfrontPhotoBean.size() - 1);
                        break;
                    case 2:
                        mbackPhotoBean.remove(mbackPhotoBean.size() - 1);
                        break;
                    case 3:
                        mhandPhotoBean.remove(mhandPhotoBean.size() - 1);
                        break;
                }
            }
            // Each returned path becomes a url bean appended to the active slot's list.
            for (int i = 0; i < selectImages.size(); i++) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setUrl(selectImages.get(i));
                switch (clickPhotoIndex) {
                    case 1:
                        mfrontPhotoBean.add(photoBean);
                        break;
                    case 2:
                        mbackPhotoBean.add(photoBean);
                        break;
                    case 3:
                        mhandPhotoBean.add(photoBean);
                        break;
                }
            }
            // When nothing came back, the add placeholder is restored so the slot still offers an
            // add cell, and the slot's id is cleared. Otherwise only the first entry is compressed
            // and uploaded, which fits MAX_COUNT of 1.
            switch (clickPhotoIndex) {
                case 1:
                    if (mfrontPhotoBean.size() < 1) {
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setResId(R.mipmap.ic_add_photo);
                        mfrontPhotoBean.add(photoBean);
                        frontimgid = "";
                    } else {
                        compress_file(1, mfrontPhotoBean.get(0).getUrl());
                    }
                    break;
                case 2:
                    if (mbackPhotoBean.size() < 1) {
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setResId(R.mipmap.ic_add_photo);
                        mbackPhotoBean.add(photoBean);
                        backimgid = "";
                    } else {
                        compress_file(2, mbackPhotoBean.get(0).getUrl());
                    }
                    break;
                case 3:
                    if (mhandPhotoBean.size() < 1) {
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setResId(R.mipmap.ic_add_photo);
                        mhandPhotoBean.add(photoBean);
                        handimgid = "";
                    } else {
                        compress_file(3, mhandPhotoBean.get(0).getUrl());
                    }
                    break;
            }
        }
    }

    @Override
    public void onClickLink(View view, boolean isInit) {

    }

    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub:
                // Both values are read fresh at submit time into fields that submitRealName then
                // sends.
                realname = vf_realname.getValue();
                idcardnum = vf_idcardnum.getValue();
                // If either text field is empty, a toast is shown and the request is not sent.
                if (realname.isEmpty() | idcardnum.isEmpty()) {
                    ToastUtil.showToast(this, "请填写完整信息");
                    return;
                }
                // All three ids must be set, which happens only after each slot's upload returned
                // code 1.
                if (TextUtils.isEmpty(frontimgid) | TextUtils.isEmpty(backimgid) | TextUtils.isEmpty(handimgid)) {
                    ToastUtil.showToast(this, "请上传对应照片");
                    return;
                }
                submitRealName();
                break;
        }
    }

    @Override
    public void onClickItem(int position) {
        // Gathers the active slot's current image paths so the album opens with them already
        // selected.
        ArrayList<String> imageSelected = new ArrayList<String>();
        switch (clickPhotoIndex) {
            case 1:
                for (int i = 0; i < mfrontPhotoBean.size(); i++) {
                    if (mfrontPhotoBean.get(i).getUrl() != null && !"".equals(mfrontPhotoBean.get(i).getUrl())) {
                        imageSelected.add(mfrontPhotoBean.get(i).getUrl());
                    }
                }
                break;
            case 2:
                for (int i = 0; i < mbackPhotoBean.size(); i++) {
                    if (mbackPhotoBean.get(i).getUrl() != null && !"".equals(mbackPhotoBean.get(i).getUrl())) {
                        imageSelected.add(mbackPhotoBean.get(i).getUrl());
                    }
                }
                break;
            case 3:
                for (int i = 0; i < mhandPhotoBean.size(); i++) {
                    if (mhandPhotoBean.get(i).getUrl() != null && !"".equals(mhandPhotoBean.get(i).getUrl())) {
                        imageSelected.add(mhandPhotoBean.get(i).getUrl());
                    }
                }
                break;
        }
        //只拍照
        if (position == 0) {
            ImageSelector.builder().onlyTakePhoto(true) //仅拍照，不打开相册
                    .setMaxSelectCount(MAX_COUNT)
                    .start(AddRealMessageActivity.this, REQUEST_CODE);
        } else if (position == 1) {
            //打开相册
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(true)  //设置是否单选
                    .setMaxSelectCount(MAX_COUNT) // 图片的最大选择数量
                    .setSelected(imageSelected) // 把已选的图片传入默认选中。
                    .canPreview(true) //是否可以预览图片
                    .start(this, REQUEST_CODE); // 打开相册
        }
    }

    /**
     * type is the slot index captured when the result arrived. A later tap that changes
     * clickPhotoIndex therefore cannot send this upload to another slot. Compressed copies are
     * written under FileUtils.getPath().
     */
    private void compress_file(final int type, final String originalPath) {
        Luban.with(this)
                .load(originalPath)
                .ignoreBy(100)// 小于100KB的图片不压缩
                .setTargetDir(FileUtils.getPath())// 缓存压缩图片路径
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        // 压缩开始前调用，显示 loading
                        showLoadingDialog("图片处理中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        dismissLoadingDialog();
                        // Passes the compressed file's path on with the same slot index. A type
                        // outside 1 to 3 uploads nothing.
                        switch (type) {
                            case 1:
                                upload_file(1, file.getPath());
                                break;
                            case 2:
                                upload_file(2, file.getPath());
                                break;
                            case 3:
                                upload_file(3, file.getPath());
                                break;
                        }
                    }

                    // On a compression failure nothing is uploaded and the failure is shown; the
                    // slot's id keeps its earlier value.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        dismissLoadingDialog();
                        ToastUtil.showToast(AddRealMessageActivity.this, "图片处理失败");
                    }
                }).launch();
    }

    private void upload_file(int imgtype, String filepath) {
        // Builds a multipart request with a text field "type" set to "2" and a single "file" part
        // holding the compressed image.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("type", convertToRequestBody("2"));
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(filepath));
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(fileList);
        // The request runs on the io scheduler, and the callbacks below run on the main thread,
        // where they touch views and ids.
        service.upload_file(params, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadImgBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog("图片上传中");
                    }

                    @Override
                    public void onNext(UploadImgBean bean) {
                        dismissLoadingDialog();
                        // Code 1 means success: the returned file_id becomes the slot's id and its
                        // grid is refreshed. Any other code shows the server message and leaves
                        // the id unchanged. Appending "" makes a null message display as text
                        // instead of failing.
                        if (bean.getCode() == 1) {
                            switch (imgtype) {
                                case 1:
                                    frontimgid = bean.getData().getFile_id();
                                    mfrontAdapter.notifyDataSetChanged();
                                    ToastUtil.showToast(AddRealMessageActivity.this, "图片上传成功");
                                    break;
                                case 2:
                                    backimgid = bean.getData().getFile_id();
                                    mbackAdapter.notifyDataSetChanged();
                                    ToastUtil.showToast(AddRealMessageActivity.this, "图片上传成功");
                                    break;
                                case 3:
                                    handimgid = bean.getData().getFile_id();
                                    mhandAdapter.notifyDataSetChanged();
                                    ToastUtil.showToast(AddRealMessageActivity.this, "图片上传成功");
                                    break;
                            }
                        } else {
                            ToastUtil.showToast(AddRealMessageActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure the loading dialog closes and the slot's id keeps
                        // its earlier value.
                        dismissLoadingDialog();
                        ToastUtil.showToast(AddRealMessageActivity.this, "上传失败");
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading dialog again after onNext.
                        dismissLoadingDialog();
                    }
                });
    }

    private RequestBody convertToRequestBody(String param) {
        // Wraps a plain string as a text/plain form value.
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Every file is labelled image/png whatever its actual format, and is sent under the
            // form name "file" with its own file name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                    file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    private void submitRealName() {
        // Sends the two text values and the three uploaded ids in one JSON body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("true_name", realname);
        jsonObject.addProperty("id_sn", idcardnum);
        jsonObject.addProperty("id_front", frontimgid);
        jsonObject.addProperty("id_back", backimgid);
        jsonObject.addProperty("id_hand", handimgid);
        service.realname(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog("提交认证中");
                    }

                    @Override
                    public void onNext(ResultBean bean) {
                        dismissLoadingDialog();
                        // Code 1 opens the success screen and finishes this one, so going back
                        // does not return to the form. Any other code shows the server message.
                        if (bean.getCode() == 1) {
                            Intent intent = new Intent(AddRealMessageActivity.this, RealNameSucessActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast(AddRealMessageActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // On a transport failure only a generic network error toast is shown, and
                        // the form stays filled in.
                        ToastUtil.showToast(AddRealMessageActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
