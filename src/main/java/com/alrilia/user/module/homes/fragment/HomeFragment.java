/*
 * Builds the home screen from five server requests: a banner carousel, a news ticker, a two-column
 * goods grid, a version check, and an unread-message call, plus a local grid of five shortcut
 * tiles. onCreateView binds the views and starts the version and goods requests once. onResume
 * reruns the local tile and grid setup through onLoadData, then fires the banner, message and news
 * requests, so those reload each time the screen returns. Every request subscribes on the io
 * scheduler, delivers on the main thread and adds its Disposable to mDisposables, which
 * onDestroyView clears before unbinding views. Response data is kept in fields that click
 * listeners and the update dialog read later.
 */
package com.alrilia.user.module.homes.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.azhon.appupdate.manager.DownloadManager;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseFragment;
import com.alrilia.user.constants.TLConstants;
import com.alrilia.user.dialog.GetVersionDialog;
import com.alrilia.user.module.coupon.activity.GetCouponActivity;
import com.alrilia.user.module.forrepair.activity.UserPositionActivity;
import com.alrilia.user.module.homes.activity.ExpressCheckActivity;
import com.alrilia.user.module.homes.activity.HomeActivity;
import com.alrilia.user.module.homes.activity.NewsWebviewActivity;
import com.alrilia.user.module.homes.activity.PicplayActivity;
import com.alrilia.user.module.homes.adapter.HomeFuncAdapter;
import com.alrilia.user.module.homes.adapter.ImageAdapter;
import com.alrilia.user.module.homes.bean.BannerBean;
import com.alrilia.user.module.homes.bean.HomeFuncBean;
import com.alrilia.user.module.homes.bean.NewVersionBean;
import com.alrilia.user.module.homes.bean.NewsBean;
import com.alrilia.user.module.information.activity.InformationActivity;
import com.alrilia.user.module.information.bean.InfomationlistBean;
import com.alrilia.user.module.login.activity.LoginsActivity;
import com.alrilia.user.module.login.bean.LoginBeanUtils;
import com.alrilia.user.module.shop.activity.GoodeslistActivity;
import com.alrilia.user.module.shop.activity.GoodsdetailActivity;
import com.alrilia.user.module.shop.adapter.GoodslistAdapter;
import com.alrilia.user.module.shop.bean.ShopGoodslistBean;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.receiver.ExampleUtil;
import com.alrilia.user.util.Prefs;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.util.getVersionutil;
import com.alrilia.user.view.CustomDialog;
import com.alrilia.user.view.MyGridView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.iv_home_new_message)
    ImageView ivHomeNewMessage;
    @BindView(R.id.rl_home_message)
    RelativeLayout rlHomeMessage;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_home_job_name)
    TextView tvHomeJobName;
    @BindView(R.id.ll_home_top)
    LinearLayout llHomeTop;
    @BindView(R.id.banner_home_top)
    Banner bannerHomeTop;
    @BindView(R.id.mgv_home_top)
    MyGridView mgvHomeTop;
    @BindView(R.id.mgv_goods)
    MyGridView mgv_goods;
    @BindView(R.id.srl_home_page)
    SwipeRefreshLayout srlHomePage;
    private Unbinder unbinder;
    /**
     * Holds every request's subscription so onDestroyView can cancel all in-flight calls in one
     * step. Their callbacks touch bound views, so they must not run after unbinding.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private View contentView;
    private List<BannerBean.DataBean.DataListBean> mBanners = new ArrayList<>();
    public CustomDialog mDialog;
    /**
     * Tile icons, paired by index with mHomeFuncStr. initHomeFunc loops over mHomeFuncStr's length
     * and reads this array at the same index, so both arrays must keep the same length and order.
     */
    private int[] mHomeFuncResId = {
            R.mipmap.icon_home_baoxiu,
            R.mipmap.icon_home_jiazheng,
            R.mipmap.icon_home_ershou,
            R.mipmap.icon_home_zhoubianyou,
            R.mipmap.icon_home_quan
    };

    /**
     * Tile labels. They are also the case keys in the tile click switch, so a label changed here
     * without changing its case makes that tile do nothing when tapped.
     */
    private String[] mHomeFuncStr = {
            "快速报修",
            "配件商城",
            "快递查询",
            "报修指引",
            "领优惠券",
    };

    private List<HomeFuncBean> mHomeFuncBeans = new ArrayList<>();
    private HomeFuncAdapter mHomeFuncAdapter;

    /**
     * Built once when the fragment instance is created and shared by all five requests below.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private EditText msgText;
    /**
     * Taken from the version response as strings. versioncode is parsed back to an int for the
     * comparison, and downurl feeds both the in-app download and the cancel action.
     */
    private String title, versionname, content, versioncode, downurl;
    private DownloadManager manager;
    /**
     * Parallel lists built in one loop: the names shown in the ticker, and the full items whose
     * ids build the detail url for a clicked position.
     */
    private ArrayList<String> newsarrayStringlist;
    private ArrayList<NewsBean.DataBean.DataListBean> newsarraylist;
    @BindView(R.id.marqueeview)
    MarqueeView marqueeView;
    private GoodslistAdapter goodslistAdapter;
    public static boolean isForeground = false;
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Latest goods list from getgoodslist. The goods grid click listener reads it by position,
     * matching the adapter built from the same list.
     */
    private ArrayList<ShopGoodslistBean.DataBean.DataListBean> arrayList;
    /**
     * Action string that MessageReceiver checks before reading the message extras.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    private MessageReceiver mMessageReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binds the @BindView fields to the inflated layout. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        mDialog = new CustomDialog(getActivity(), R.style.CustomDialog);
        msgText = container.findViewById(R.id.msg_rec);
        // Unlike the banner and news requests in onResume, the version check and goods list run
        // only once per view creation.
        getnewversion();
        getgoodslist();

        return contentView;
    }

    @Override
    public void getData() {

    }

    /**
     * Runs only local setup: goods grid click handling, tile data, then the refresh listener and
     * tile adapter. It is called from onResume and from pull-to-refresh. initHomeFunc must run
     * before initViews so the new adapter wraps a filled list.
     */
    public void onLoadData() {

        initgoodslist();
        initHomeFunc();
        initViews();
        //只需要设置是否处于刷新状态就可以把刷新进度条关闭了 setRefreshing(false)
        if (srlHomePage.isRefreshing()) {
            srlHomePage.setRefreshing(false);
        }

    }


    /**
     * Called from getnews only after both news lists are rebuilt. The ticker shows
     * newsarrayStringlist, and clicks are resolved against newsarraylist.
     */
    private void initnews() {
        marqueeView.startWithList(newsarrayStringlist);
        // 在代码里设置自己的动画
        marqueeView.startWithList(newsarrayStringlist, R.anim.anim_bottom_in, R.anim.anim_top_out);
        // Ticker position indexes newsarraylist. This works because each name was added in the
        // same order as its item.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewsWebviewActivity.class);
                // For an item with id 12 the url is HOST_ADDRESS + "/api/Web/news_detail?id=12",
                // which the web view screen loads.
                intent.putExtra("url", TLConstants.HOST_ADDRESS + "/api/Web/news_detail?id=" + newsarraylist.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initgoodslist() {
        // Two goods per row. The adapter itself is attached later, by getgoodslist.
        mgv_goods.setNumColumns(2);
        mgv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GoodsdetailActivity.class);
                // The id is sent as a string by appending "", so id 7 becomes "7".
                intent.putExtra("id", arrayList.get(position).getId() + "");
                startActivity(intent);
            }
        });

    }

    private void initViews() {

        // The refresh listener calls onLoadData, which calls initViews again. Each refresh
        // therefore replaces this listener and the tile adapter with fresh ones.
        srlHomePage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onLoadData();
            }
        });
        // Each call builds a new adapter over the shared mHomeFuncBeans list, which initHomeFunc
        // has just refilled.
        mHomeFuncAdapter = new HomeFuncAdapter(getActivity(), mHomeFuncBeans);
        // Four columns, so the five tiles take two rows: four on the first and one on the second.
        mgvHomeTop.setNumColumns(4);
        mgvHomeTop.setAdapter(mHomeFuncAdapter);
        mgvHomeTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Dispatches on the tile's label rather than its position, so reordering the two
                // arrays does not change what each tile opens.
                switch (mHomeFuncBeans.get(position).getName()) {
                    case "报修指引":
                        startActivity(new Intent(getActivity(), PicplayActivity.class));
                        break;
                    case "快速报修":
                        startActivity(new Intent(getActivity(), UserPositionActivity.class));
                        break;

                    case "配件商城":
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), GoodeslistActivity.class);
                        // An empty id with the fixed title "商品列表" opens the goods list without a
                        // category.
                        intent1.putExtra("id", "");
                        intent1.putExtra("titlename", "商品列表");
                        startActivity(intent1);
                        break;

                    case "快递查询":
                        startActivity(new Intent(getActivity(), ExpressCheckActivity.class));
                        break;

                    case "领优惠券":
                        // Reuses the intent created before the switch. The other cases build their
                        // own.
                        intent.setClass(getActivity(), GetCouponActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // Ties the banner to the activity's lifecycle, then attaches an adapter over the current
        // mBanners, a dot indicator and a fade transition. It runs on every successful banner
        // response, so each onResume fetch rebuilds the adapter.
        bannerHomeTop.addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                .setAdapter(new ImageAdapter(getActivity(), mBanners))
                .setIndicator(new CircleIndicator(getActivity()))
                .addPageTransformer(new AlphaPageTransformer())
                .start();
    }

    /**
     * 初始化功能
     */
    private void initHomeFunc() {
        // Clearing first keeps repeated onLoadData calls from stacking tiles. Without it, a second
        // onResume would show ten tiles instead of five.
        mHomeFuncBeans.clear();
        for (int i = 0; i < mHomeFuncStr.length; i++) {
            HomeFuncBean homeFuncBean = new HomeFuncBean();
            homeFuncBean.setName(mHomeFuncStr[i]);
            homeFuncBean.setResId(mHomeFuncResId[i]);
            mHomeFuncBeans.add(homeFuncBean);
        }
    }

    public HomeActivity getAddAsFragmentActivity() {
        // A plain cast, so it throws ClassCastException if the fragment is hosted by any other
        // activity.
        return (HomeActivity) getActivity();
    }

    //视图销毁的时候讲Fragment和Activity解绑
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes pending requests before the views are unbound, so no late response writes to
        // unbound view fields.
        mDisposables.clear();
        unbinder.unbind();
    }


    /**
     * ButterKnife routes clicks on the message icon area and the coupon image here, and each opens
     * its own screen.
     */
    @OnClick({R.id.rl_home_message, R.id.img_get_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home_message:
                startActivity(new Intent(getActivity(), InformationActivity.class));
                break;
            case R.id.img_get_coupon:
                startActivity(new Intent(getActivity(), GetCouponActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and released only if it is still on screen when the fragment is
        // destroyed.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * 获取轮播图
     */
    private void getbanner() {
        // Uses fixed arguments. A network failure reaches the empty onError, so the banner keeps
        // whatever it showed before.
        service.getbanner("1", "99")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BannerBean bannerBean) {
                        // A code of 1 is the success branch. Any other code toasts the server
                        // message, and the appended "" turns a null message into the text "null".
                        if (bannerBean.getCode() == 1) {
                            // A fresh list replaces the previous one, and initBanner rebuilds the
                            // adapter around it.
                            mBanners = new ArrayList<>();
                            mBanners.addAll(bannerBean.getData().getData_list());
                            initBanner();
                        } else {
                            ToastUtil.showToast(getActivity(), bannerBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取系统版本
     */
    private void getnewversion() {

        // The loading dialog opens before the request. It is closed from onNext, onError and
        // onComplete, so it closes whichever way the request ends.
        showLoadingDialog();
        service.getnewversion("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewVersionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(NewVersionBean newVersionBean) {
                        dismissLoadingDialog();
                        if (newVersionBean.getCode() == 1) {
                            // Each field is prefixed with "", so a missing value becomes the text
                            // "null" rather than a null reference.
                            title = "" + newVersionBean.getData().getData_info().getTitle();
                            versionname = "" + newVersionBean.getData().getData_info().getVersion();
                            versioncode = "" + newVersionBean.getData().getData_info().getVersion_code();
                            content = "" + newVersionBean.getData().getData_info().getContent();
                            downurl = "" + newVersionBean.getData().getData_info().getDownload_url();
                            // Compares the installed version code with the server's. For example,
                            // installed 5 and server "6" gives 5 < 6, so the update dialog is
                            // shown. Equal or lower server values show nothing.
                            if (getVersionutil.getVersionCode(getActivity()) < Integer.valueOf(versioncode)) {
                                showgetversiondialog();
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), newVersionBean.getMsg() + "");

                            // If the failure message is one of the four token messages, the stored
                            // token and login data are cleared, the login screen opens and the
                            // host activity finishes. Any other failure message only shows the
                            // toast.
                            if (newVersionBean.getMsg().equals("token已失效,请重新登录") |
                                    newVersionBean.getMsg().equals("token已登出,请重新登录") |
                                    newVersionBean.getMsg().equals("token记录不存在，请登录") |
                                    newVersionBean.getMsg().equals("token验证失败")
                            ) {
                                Intent intent = new Intent(getActivity(), LoginsActivity.class);
                                Prefs.saveToken("");
                                LoginBeanUtils.resetLoginBean(getActivity());
                                startActivity(intent);
                                getActivity().finish();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // On network failure the user sees a fixed message, and the version fields
                        // keep their previous values.
                        ToastUtil.showToast(getActivity(), "获取版本网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 版本更新的dialog
     */
    private void showgetversiondialog() {
        // The dialog is shown before its views are looked up, and the content text is then placed
        // into tv_content. title must already be set by getnewversion.
        GetVersionDialog popdialog = new GetVersionDialog(getActivity(), title);
        popdialog.show();
        TextView tv_content = popdialog.findViewById(R.id.tv_content);
        Button dialog_ok = popdialog.findViewById(R.id.dialog_ok);
        tv_content.setText(content);
        //设置取消和确定监听
        popdialog.setClicklistener(new GetVersionDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Confirm starts the library download of downurl under a fixed apk name, with the
                // launcher icon as the small icon. It then disables the button and shows "更新中" so
                // the download cannot be started twice from this dialog.
                manager = DownloadManager.getInstance(getActivity());
                manager.setApkName("meigaidian_user.apk")
                        .setApkUrl(downurl)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .download();
                showLoadingDialog("更新中");
                dialog_ok.setClickable(false);
                dialog_ok.setText("更新中");
            }

            @Override
            public void doCancel() {
                // Cancel does not just close the dialog. It sends downurl to the system as an
                // ACTION_VIEW intent, handing the download to whichever app handles the url.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(downurl);
                intent.setData(content_url);
                startActivity(intent);

            }
        });

    }


    /**
     * 获取未读信息
     */
    private void get_msg_list() {
        // Uses fixed arguments. A failure code shows the server message as a toast, and network
        // errors are ignored.
        service.getmsglist("1", "1", "99")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InfomationlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(InfomationlistBean msglistBean) {
                        if (msglistBean.getCode() == 1) {
                            msglistBean.getData().getUnread_number();
                        } else {
                            ToastUtil.showToast(getActivity(), msglistBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Local setup runs first, then three requests. The banner and news therefore reload every
        // time this screen resumes, while the version check and goods list do not.
        onLoadData();
        getbanner();
        get_msg_list();
        getnews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ticker flips only between onStart and onStop, that is, while the fragment is
        // visible.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }


    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Sets the filter's priority and matches only MESSAGE_RECEIVED_ACTION.
        // LocalBroadcastManager delivers broadcasts sent within this app's process only.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // For message "hi" and extras "{}" the shown text is "message : hi\nextras :
                // {}\n". The extras line is left out when ExampleUtil.isEmpty(extras) is true. Any
                // exception is caught and ignored, leaving the text view unchanged.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    private void setCostomMsg(String msg) {
        // msgText comes from the container rather than this fragment's layout, so it may be null.
        // In that case the message is dropped.
        if (null != msgText) {
            msgText.setText(msg);
            msgText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查看热卖商品
     */
    private void getgoodslist() {
        // Uses fixed arguments. Here the loading dialog opens in onSubscribe rather than before
        // subscribing, and it is closed in onNext, onError and onComplete.
        service.getgoodslist("1", "200", "", "", "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopGoodslistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        showLoadingDialog();

                    }

                    @Override
                    public void onNext(ShopGoodslistBean goodslistBean) {
                        dismissLoadingDialog();
                        if (goodslistBean.getCode() == 1) {
                            arrayList = new ArrayList<>();
                            arrayList.addAll(goodslistBean.getData().getData_list());
                            // The adapter is created and attached only when the response has at
                            // least one item.
                            if (arrayList.size() > 0) {
                                goodslistAdapter = new GoodslistAdapter(getActivity(), arrayList);
                                mgv_goods.setAdapter(goodslistAdapter);
                            }

                        } else {
                            ToastUtil.showToast(getActivity(), goodslistBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(getActivity(), "热卖列表网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 查看消息
     */
    private void getnews() {
        service.getnews("1", "99")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);


                    }

                    @Override
                    public void onNext(NewsBean newsBean) {
                        if (newsBean.getCode() == 1) {
                            newsarraylist = new ArrayList<>();
                            newsarraylist.addAll(newsBean.getData().getData_list());
                            newsarrayStringlist = new ArrayList<>();
                            // Names are copied in list order, so ticker position i always refers
                            // to newsarraylist.get(i).
                            for (int i = 0; i < newsarraylist.size(); i++) {
                                newsarrayStringlist.add(newsarraylist.get(i).getName());
                            }
                            // The ticker is restarted with the new lists on every successful
                            // response, which happens once per onResume.
                            initnews();
                        } else {
                            ToastUtil.showToast(getActivity(), newsBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
