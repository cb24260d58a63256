/*
 * Shows one shop product, loaded by the id passed in the launching intent, and lets the user add
 * it to the cart, buy it directly, dial a phone number or share it. onCreate binds the views and
 * starts the detail request. Its success callback fills the text, image and banner views and
 * stores the name, price, stock and a one-item settlement list in fields. The click handler and
 * the share dialog read those fields later, so buying waits for a successful load, while the cart
 * request needs only the intent id. The detail subscription is kept and disposed in onDestroy.
 */
package com.alrilia.user.module.shop.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.constants.TLConstants;
import com.alrilia.user.module.shop.adapter.GoodsImageAdapter;
import com.alrilia.user.module.shop.bean.CarAddBean;
import com.alrilia.user.module.shop.bean.ShopCarlistBean;
import com.alrilia.user.module.shop.bean.ShopGoodsDetaile;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.RichTextUtils;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.wxapi.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodsdetailActivity extends BaseActivity {

  @BindView(R.id.tv_tab_title)
  TextView tvTabTitle;
  @BindView(R.id.banner_home_top)
  Banner bannerHomeTop;
  @BindView(R.id.tv_right_number)
  TextView tv_right_number;
  @BindView(R.id.tv_price)
  TextView tv_price;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.tv_detaile)
  TextView tv_detaile;
  @BindView(R.id.iv_right)
  ImageView iv_right;
  @BindView(R.id.rl_all)
  RelativeLayout rl_all;
  @BindView(R.id.img_goods)
  ImageView img_goods;
  @BindView(R.id.tv_old_price)
  TextView tv_old_price;
  @BindView(R.id.tv_kucun)
  TextView tv_kucun;

  /**
   * Banner image list; each successful load replaces it rather than clearing it, and the banner
   * adapter is built from whichever list is current at that moment.
   */
  private List<ShopGoodsDetaile.DataBean.DataInfoBean.ImagesBean> mBanners = new ArrayList<>();


  /**
   * Rebuilt for each cart animation from the flight path; the update callback samples it to place
   * the flying image.
   */
  private PathMeasure mPathMeasure;
  /**
   * 贝塞尔曲线中间过程的点的坐标
   */
  private float[] mCurrentPosition = new float[2];

  /**
   * One service instance shared by the detail and cart requests; both subscribe on the io
   * scheduler and deliver results on the main thread.
   */
  private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);//接口请求
  private String goodsid;
  /**
   * Starts at "0" and becomes the loaded price; the direct purchase passes it as the total, since
   * that purchase is always one unit.
   */
  private String allprice = "0";//总价格
  private String g_num;//库存
  private String allid = "";//商品id
  private String allgoodsnum;//商品数量


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goodsdetail);
    // Must follow setContentView, because binding looks the ids up under the window decor view;
    // run any earlier, the required views would not be found.
    ButterKnife.bind(this);
    tvTabTitle.setText("商品详情");

    // The same id feeds the detail request, the cart request, the direct purchase and the share
    // link.
    goodsid = getIntent().getStringExtra("id");
    getgoodsdetaile(goodsid);
    // The share buttons send through this handle; it is created here, before any click can reach
    // share().
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
  }


  /**
   * Called from the detail success callback once mBanners holds the new images; each call sets a
   * fresh adapter on that list and starts looping, with the banner tied to this activity's
   * lifecycle.
   */
  private void initBanner() {
    //设置适配器
    bannerHomeTop.addBannerLifecycleObserver(this)//添加生命周期观察者
        .setAdapter(new GoodsImageAdapter(this, mBanners))
        .setIndicator(new CircleIndicator(this))
        .addPageTransformer(new AlphaPageTransformer());

    bannerHomeTop.start();
  }

  @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_shoucang, R.id.ll_addcart, R.id.ll_buy,
      R.id.iv_share,R.id.ll_call})
  public void onViewClicked(View view) {
    // Every id in the annotation arrives here through the binding class's debouncing listeners.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_right:
        startActivity(new Intent(this, CartActivity.class));
        break;
      case R.id.ll_call:
        // ACTION_DIAL only opens the dialer with the number filled in; it needs no call
        // permission, and the user must still press call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "01000000000");//传入号码
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        break;
      case R.id.ll_addcart:
        // Posts the cart request at once, with no animation, using only the intent id and a fixed
        // quantity of one.
        caradd();
        break;
      case R.id.iv_share:
        share();
        break;
      case R.id.ll_buy:
        // A direct purchase is always one unit of this product at the loaded price, so it waits
        // for the detail to load. finish() means going back from settlement does not return here.
        if (arrayLists == null) {
          ToastUtil.showToast(GoodsdetailActivity.this, "商品信息加载失败");
          break;
        }
        allgoodsnum = "1";//商品数量
        allid = goodsid;//商品id
        Intent intent2 = new Intent(this, ShopSettlementActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("getlist", arrayLists);//传值
        intent2.putExtras(bundle1);
        intent2.putExtra("allid", allid);//商品id
        intent2.putExtra("allgoodsnum", allgoodsnum);//商品数量
        intent2.putExtra("allprice", allprice);//价格
        startActivity(intent2);
        finish();
        break;
    }
  }

  /**
   * Flies a 100x100 copy of the product picture along a quadratic curve from the picture's centre
   * to the cart icon, then posts the cart request when the flight ends. All coordinates are made
   * relative to rl_all, because the copy sits in that layout at its top-left and is moved only by
   * translation.
   */
  private void addCart(final ImageView goods) {
    final ImageView mImageView = new ImageView(this);
    mImageView.setImageDrawable(goods.getDrawable());
    final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
    rl_all.addView(mImageView, params);

    int[] parentLocation = new int[2];
    rl_all.getLocationInWindow(parentLocation);

    int[] startLoc = new int[2];
    goods.getLocationInWindow(startLoc);

    int[] endLoc = new int[2];
    iv_right.getLocationInWindow(endLoc);

    //开始掉落的商品的起始点：商品起始点-父布局起始点+该商品图片的一半
    float startX = startLoc[0] - parentLocation[0] + goods.getWidth() / 2;
    // Example: a picture at window x 40 with width 200 in a layout at window x 0 gives startX = 40
    // + 100 = 140; sizes are ints, so an odd width loses its half pixel.
    float startY = startLoc[1] - parentLocation[1] + goods.getHeight() / 2;

    //商品掉落后的终点坐标：购物车起始点-父布局起始点+购物车图片的1/5
    float toX = endLoc[0] - parentLocation[0] + iv_right.getWidth() / 5;
    // toY has no size term, so the copy ends at the cart icon's top edge, a fifth of its width in
    // from the left. The control point then sits halfway across at the start height: start (140,
    // 400) and end (600, 40) give control (370, 400), so the path leaves level and bends toward
    // the cart.
    float toY = endLoc[1] - parentLocation[1];

    //开始绘制贝塞尔曲线
    Path path = new Path();
    //移动到起始点（贝塞尔曲线的起点）
    path.moveTo(startX, startY);
    //使用二阶贝塞尔曲线：注意第一个起始坐标越大，贝塞尔曲线的横向距离就会越大，一般按照下面的式子取即可
    path.quadTo((startX + toX) / 2, startY, toX, toY);
    //mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
    // 如果是true，path会形成一个闭环
    mPathMeasure = new PathMeasure(path,false);

    //从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
    // The animated value is a distance along the path, from 0 to its full length, covered at
    // constant speed over one second.
    valueAnimator.setDuration(1000);
    //线性插值器：动画匀速执行
    valueAnimator.setInterpolator(new LinearInterpolator());
    // Each frame maps that distance to the x, y of the path point at it, written into the shared
    // two-slot array, and moves the copy there by translation; the tangent is not needed.
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {

        //获取当前点的坐标值
        float value = (float) animation.getAnimatedValue();
        //得到value值所对应的坐标
        mPathMeasure.getPosTan(value, mCurrentPosition, null);

        //属性值结合
        mImageView.setTranslationX(mCurrentPosition[0]);
        mImageView.setTranslationY(mCurrentPosition[1]);
      }
    });
    //开始执行动画
    valueAnimator.start();

    //动画过程监听，处理动画结束后的逻辑
    valueAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        // The copy is removed first so no leftover view stays in rl_all; the cart request runs
        // only after the flight finishes.
        rl_all.removeView(mImageView);
        caradd();
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    });
  }

  /**
   * The detail request, disposed when the screen is destroyed.
   */
  private Disposable mDisposable;

  /**
   * Null until a detail load succeeds with code 1; the direct purchase checks it and passes it to
   * settlement as the item list.
   */
  private ArrayList<ShopCarlistBean.DataBean.DataListBean> arrayLists;

  /**
   * 商品详情
   *
   * @param id
   */
  private void getgoodsdetaile(String id) {
    service.getgoodsdetaile(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ShopGoodsDetaile>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Saved so onDestroy can cancel this request; only the detail request is stored here.
            mDisposable = d;
            showLoadingDialog();

          }

          @Override
          public void onNext(ShopGoodsDetaile bean) {
            dismissLoadingDialog();
            // Code 1 is the only success path; any other code shows the server message and leaves
            // every field and view as before, so buying stays blocked.
            if (bean.getCode() == 1) {
              // Each value is concatenated onto "", which turns numbers into text and a null value
              // into the word null; getData and getData_info themselves are taken as non-null
              // here.
              Glide.with(GoodsdetailActivity.this).load("" + bean.getData().getData_info().getImg()).into(img_goods);
              // Name and price are kept for the share text, which reads them when a share button
              // is pressed.
              goodsname = "" + bean.getData().getData_info().getName();
              goodsprice = "" + bean.getData().getData_info().getPrice();
              //总价格
              allprice = "" + bean.getData().getData_info().getPrice();
              tv_price.setText("¥" + bean.getData().getData_info().getPrice());
              tv_name.setText("" + bean.getData().getData_info().getName());
              //解析文字
              RichTextUtils.showRichHtmlWithImageContent(tv_detaile, "" + bean.getData().getData_info().getDetail());
              // setFlags below replaces all of that paint's flags with strike-through alone,
              // clearing any others it had.
              tv_old_price.setText("¥" + bean.getData().getData_info().getOriginal_price());
              //删除线
              tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
              g_num = "" + bean.getData().getData_info().getStock();
              tv_kucun.setText("剩余：" + g_num + "件");
              // A new list rather than clearing the old one, so an adapter built earlier keeps its
              // own list; initBanner then builds a fresh adapter on this one.
              mBanners = new ArrayList<>();
              mBanners.addAll(bean.getData().getData_info().getImages());
              initBanner();

              // Wraps the loaded product as a single cart-style line built from its id, name,
              // prices, image and stock, so the direct purchase can reuse the settlement screen's
              // item list format.
              ShopCarlistBean.DataBean.DataListBean cartLine = new ShopCarlistBean.DataBean.DataListBean(1, bean.getData().getData_info().getId(), 1, "" + bean.getData().getData_info().getName(),
                  "" + bean.getData().getData_info().getOriginal_price(), "" + bean.getData().getData_info().getPrice(),
                  "" + bean.getData().getData_info().getImg(), bean.getData().getData_info().getStock());
              arrayLists = new ArrayList<>();
              arrayLists.add(cartLine);


            } else {
              ToastUtil.showToast(GoodsdetailActivity.this, "" + bean.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            dismissLoadingDialog();
            // Network and parse failures end here; dismissing first keeps the loading dialog from
            // staying open.
            ToastUtil.showToast(GoodsdetailActivity.this, "网络错误");
          }

          @Override
          public void onComplete() {
            dismissLoadingDialog();
          }
        });
  }

  /**
   * 加入购物车
   */
  private void caradd() {
    // The body is a JSON object holding the intent's product id and a quantity of "1" as a string,
    // so each press sends one unit; this request is not kept for disposal.
    JsonObject obj = new JsonObject();
    obj.addProperty("id", goodsid);
    obj.addProperty("num", "1");
    service.caradd(RequestBodyUtils.getBody(obj.toString()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CarAddBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            showLoadingDialog("");

          }

          @Override
          public void onNext(CarAddBean bean) {
            dismissLoadingDialog();
            if (bean.getCode() == 1) {
              ToastUtil.showToast(GoodsdetailActivity.this, "添加成功");
            } else {
              ToastUtil.showToast(GoodsdetailActivity.this, "" + bean.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            dismissLoadingDialog();
            ToastUtil.showToast(GoodsdetailActivity.this, "网络错误");
          }

          @Override
          public void onComplete() {
            dismissLoadingDialog();
          }
        });
  }


  private void share() {
    // 实例化 BottomSheetDialog
    final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialog);
    // The sheet holds two buttons that share the same link, title and price text and differ only
    // in the target scene.
    View bottomView = View.inflate(this, R.layout.layout_popup_share, null);

    //微信好友分享
    Button btn_wechat = bottomView.findViewById(R.id.bottom_share_wechat);
    btn_wechat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // mTargetScene is set just before each request, so the button last pressed decides the
        // scene.
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        Log.d("share", "nativeshare 微信分享 ");
        WXWebpageObject webpage = new WXWebpageObject();
        // The link needs only the intent's product id and the base host, while the description
        // reads goodsname and goodsprice, which only a successful detail load fills.
        webpage.webpageUrl = TLConstants.HOST_ADDRESS + "api/Web/share_page?type=2&id="+goodsid;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "好消息！！！煤改电商城特价活动，商品一折起";
        msg.description = goodsname + "现价只要¥" + goodsprice + "点击领取更多惊喜";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.pic_share);
        // The picture is scaled to a THUMB_SIZE square before encoding; the full-size bitmap is
        // recycled straight after, as only the scaled copy is used.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string tags the request with a type and the current time so that a
        // response can be matched to it.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
      }
    });

    //朋友圈
    Button btn_wxcircle = bottomView.findViewById(R.id.bottom_share_wxcircle);
    btn_wxcircle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        Log.d("share", "nativeshare 微信朋友圈分享 ");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = TLConstants.HOST_ADDRESS + "api/Web/share_page?type=2&id="+goodsid;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "好消息！！！煤改电商城特价活动，商品一折起";
        msg.description = goodsname + "现价只要¥" + goodsprice + "，点击领取更多惊喜";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.pic_share);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
      }
    });
    dialog.setContentView(bottomView);
    dialog.show();
  }
  private String goodsname;
  private String goodsprice;
  /**
   * Returns the type followed by the current time in milliseconds, or the time alone for a null
   * type; two calls in the same millisecond get the same string.
   */
  private String buildTransaction(final String type) {
    return ((type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis());
  }
  private IWXAPI api;
  /**
   * Side length, in pixels, of the square share thumbnail.
   */
  private static final int THUMB_SIZE = 150;
  private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

  private int i;


  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing stops the detail callbacks from touching views after destruction; the check skips
    // it when no request was started or it is already disposed.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
  }


}
