/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface that
 * TLRetrofitFactory.createService turns into a working client. Most methods return an RxJava2
 * Observable, which the factory's call adapter supports, and the Gson converter parses each
 * response into the named bean. The file download returns a plain Call instead. Request data goes
 * as query strings, as a caller-built RequestBody, or as multipart parts. The factory's
 * interceptor adds the token and device headers to every call, so they are not declared here.
 */
package com.alrilia.user.net;

import android.util.ArrayMap;

import com.alrilia.user.module.add_equipment.bean.BrandlistBean;
import com.alrilia.user.module.add_equipment.bean.EquipmentDetaileBean;
import com.alrilia.user.module.add_equipment.bean.EquipmentlistBean;
import com.alrilia.user.module.coupon.bean.GetCouPonListBean;
import com.alrilia.user.module.coupon.bean.GetCouponBean;
import com.alrilia.user.module.coupon.bean.MyCouponListBean;
import com.alrilia.user.module.forrepair.bean.EngginerMsgBean;
import com.alrilia.user.module.forrepair.bean.SendOrderScuessBean;
import com.alrilia.user.module.homes.bean.BannerBean;
import com.alrilia.user.module.homes.bean.CheckExpressBean;
import com.alrilia.user.module.homes.bean.ExpresslistBean;
import com.alrilia.user.module.homes.bean.NewVersionBean;
import com.alrilia.user.module.homes.bean.NewsBean;
import com.alrilia.user.module.homes.bean.OrderDetaileBean;
import com.alrilia.user.module.homes.bean.OrderlistBean;
import com.alrilia.user.module.homes.bean.ShopTypelistBean;
import com.alrilia.user.module.homes.bean.UserInfomationBean;
import com.alrilia.user.module.information.bean.InfomationlistBean;
import com.alrilia.user.module.login.bean.LoginBean;
import com.alrilia.user.module.login.bean.RegisterBean;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.module.myorder.bean.EngineerGPSbean;
import com.alrilia.user.module.setting.bean.UploadImgBean;
import com.alrilia.user.module.shop.bean.AddressDetaileBean;
import com.alrilia.user.module.shop.bean.AddresslistBean;
import com.alrilia.user.module.shop.bean.CarAddBean;
import com.alrilia.user.module.shop.bean.CarDeleteBean;
import com.alrilia.user.module.shop.bean.CarEditBean;
import com.alrilia.user.module.shop.bean.OrderCreatBean;
import com.alrilia.user.module.shop.bean.ShopCarlistBean;
import com.alrilia.user.module.shop.bean.ShopGoodsDetaile;
import com.alrilia.user.module.shop.bean.ShopGoodslistBean;
import com.alrilia.user.module.shop.bean.ShopOrderDetaileBean;
import com.alrilia.user.module.shop.bean.ShopOrderlistBean;
import com.alrilia.user.module.wallet.bean.BusinessBean;
import com.alrilia.user.module.wallet.bean.CheckMoneyBean;
import com.alrilia.user.module.wallet.bean.MakeResultBean;
import com.alrilia.user.module.wallet.bean.MoneyinfoBean;
import com.alrilia.user.module.wallet.bean.PaycheckBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitApi {

    /**
     * 下载文件，单独一个下载请求
     *
     * @param fileUrl 文件地址
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 登录注册相关
     */
    @POST("api/Login/account_login")
    Observable<LoginBean> loginByPhone(@Body RequestBody params);

    /**
     * A path without a leading slash resolves against the base URL's path, and one starting with a
     * slash resolves from the host root. For a base ending in /v1/, this one becomes
     * /v1/api/Login/register_account, while message_code_login below becomes
     * /api/Login/message_code_login.
     */
    @POST("api/Login/register_account")
    Observable<RegisterBean> RegisterByPhone(@Body RequestBody params);

    /**
     * The token goes in the query string here, on top of the token header the interceptor sets,
     * and the POST carries no body.
     */
    @POST("api/login/tokenIsValid")
    Observable<ResultBean> tokenIsValid(@Query("token") String token);

    @POST("api/Base/send_mobile_message")
    Observable<ResultBean> getVerificationCode(@Body RequestBody params);

    @POST("/api/Login/message_code_login")
    Observable<LoginBean> loginByValidShortCode(@Body RequestBody params);

    @POST("/api/Login/password_reset")
    Observable<ResultBean> forgetPassword(@Body RequestBody params);

    @POST("/api/Login/password_change")
    Observable<ResultBean> changePassword(@Body RequestBody params);

    /**
     * Takes no arguments, so the only user data sent is the token header the interceptor adds.
     */
    @POST("/api/Login/logout")
    Observable<LoginBean> logout();


    /**
     * 个人信息相关
     */
    @POST(" /api/user/User/authentication")
    Observable<ResultBean> realname(@Body RequestBody params);

    @GET("/api/user/User/user_info")
    Observable<UserInfomationBean> getuserinfo(@Query("type") String type, @Query("version") String version, @Query("lng") String lng, @Query("lat") String lat);

    /**
     * 首页相关
     */
    @GET("/api/user/Index/news_list")
    Observable<NewsBean> getnews(@Query("page") String page, @Query("number") String number);

    /**
     * Paging goes as two strings, page and number, as in the other list calls here.
     */
    @GET("/api/Base/notice_list")
    Observable<InfomationlistBean> getmsglist(@Query("type") String type, @Query("page") String page, @Query("number") String number);

    @GET("/api/user/Index/banner_list")
    Observable<BannerBean> getbanner(@Query("page") String page, @Query("number") String number);

    @POST("/api/user/Index/order_add3")
    Observable<SendOrderScuessBean> getrepair(@Body RequestBody params);

    /**
     * Six separate query values. A null one is left out of the URL, so the same method works with
     * any subset of cid, search_val, order and hot_status set.
     */
    @GET("/api/user/Shop/goods_list")
    Observable<ShopGoodslistBean> getgoodslist(@Query("page") String page, @Query("number") String number, @Query("cid") String cid
            , @Query("search_val") String search_val, @Query("order") String order, @Query("hot_status") String hot_status);

    @GET("/api/user/Shop/goods_info")
    Observable<ShopGoodsDetaile> getgoodsdetaile(@Query("id") String id);

    /**
     * Sends the token as a query parameter as well as in the header the interceptor adds.
     */
    @GET("/api/Base/engineer_info")
    Observable<EngginerMsgBean> getenginermsg(@Query("token") String token);


    @GET("/api/user/Shop/category_list")
    Observable<ShopTypelistBean> gettypelist(@Query("page") String page, @Query("number") String number);

    @POST("api/user/User/equipment_add")
    Observable<ResultBean> addEquipment(@Body RequestBody params);

    /**
     * Each map entry becomes a form part named by its key. Each MultipartBody.Part in the list is
     * added as built, so it must already carry its own name in its Content-Disposition.
     */
    @Multipart
    @POST("/api/Base/upload_file")
    Observable<UploadImgBean> upload_file(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    @POST("api/user/User/equipment_edit")
    Observable<ResultBean> EditEquipment(@Body RequestBody params);

    @POST("api/user/User/equipment_delete")
    Observable<ResultBean> DeleteEquipment(@Body RequestBody params);

    @GET("/api/user/User/equipment_info")
    Observable<EquipmentDetaileBean> getequipmentdetaile(@Query("id") String id);


    /**
     * Every map entry becomes a query parameter. Retrofit rejects a map that holds a null key or
     * value, so callers must drop unused filters before calling.
     */
    @GET("/api/user/User/equipment_list")
    Observable<EquipmentlistBean> getequipmentlist(@QueryMap ArrayMap<String, String> options);


    @GET("/api/Base/brand_list")
    Observable<BrandlistBean> getBrandList(@QueryMap ArrayMap<String, String> options);

    /**
     * Calls the same path as getBrandList, but with three fixed parameters instead of an open map.
     */
    @GET("/api/Base/brand_list")
    Observable<BrandlistBean> SearchBrandList(@Query("page") String page, @Query("number") String number, @Query("search_val") String search_val);

    @GET("/api/user/User/get_engineer_postion")
    Observable<EngineerGPSbean> getengineergps(@Query("id") String id);

    @POST("/api/user/User/order_coupon")
    Observable<ResultBean> addcoupon(@Body RequestBody params);

    @POST("/api/engineer/User/licence")
    Observable<ResultBean> getlicence(@Body RequestBody params);

    @GET("/api/Base/app_version")
    Observable<NewVersionBean> getnewversion(@Query("type") String type);

    @GET("/api/Base/express_list")
    Observable<ExpresslistBean> expresslist(@Query("page") String page, @Query("number") String number, @Query("search_val") String search_val);

    /**
     * Cart and address calls share the CarAddBean, CarEditBean and CarDeleteBean response types,
     * so a change to one of those beans affects both groups.
     */
    @POST("/api/user/Shop/cart_add")
    Observable<CarAddBean> caradd(@Body RequestBody params);

    @GET("/api/user/Shop/cart_list")
    Observable<ShopCarlistBean> getshopcarlist(@Query("page") String page, @Query("number") String number);

    @POST("/api/user/Shop/cart_edit")
    Observable<CarEditBean> caredit(@Body RequestBody params);

    @POST("/api/user/Shop/cart_delete")
    Observable<CarDeleteBean> cardelete(@Body RequestBody params);

    @GET("/api/user/User/address_list")
    Observable<AddresslistBean> addresslist(@Query("page") String page, @Query("number") String number);

    @POST("/api/user/User/address_add")
    Observable<CarAddBean> addressadd(@Body RequestBody params);

    @POST("/api/user/User/address_delete")
    Observable<CarDeleteBean> addressdelete(@Body RequestBody params);

    @POST("/api/user/User/address_edit")
    Observable<CarEditBean> addressedit(@Body RequestBody params);

    /**
     * Detail lookups such as this one take only the record id as a query string.
     */
    @GET("/api/user/User/address_info")
    Observable<AddressDetaileBean> addressdetaile(@Query("id") String id);

    @POST("/api/Base/calculate_server_money")
    Observable<MakeResultBean> makeresult(@Body RequestBody params);

    @GET("/api/user/Index/coupon_list")
    Observable<GetCouPonListBean> getcouponlist(@Query("page") String page, @Query("number") String number, @Query("type") String type);

    @POST("/api/user/Index/coupon_receive")
    Observable<GetCouponBean> getcoupon(@Body RequestBody params);

    @POST("/api/user/Shop/order_create")
    Observable<OrderCreatBean> ordercreat(@Body RequestBody params);

    /**
     * pay and paycheck post to different paths, but both parse into PaycheckBean.
     */
    @POST("/api/Base/order_pay")
    Observable<PaycheckBean> pay(@Body RequestBody params);


    //=====================我的界面==================================
    @GET("/api/user/User/order_list2")
    Observable<OrderlistBean> getmyorderlist(@Query("status") String status, @Query("page") String page, @Query("number") String number);

    @GET("/api/user/User/order_info")
    Observable<OrderDetaileBean> getorderdetaile(@Query("id") String id);

    @POST("/api/user/User/order_cancel")
    Observable<ResultBean> dismissorder(@Body RequestBody params);

    /**
     * status, page and number in these list calls are all strings, so the caller converts any
     * numeric value first.
     */
    @GET("/api/user/User/shop_order_list")
    Observable<ShopOrderlistBean> shoporderlist(@Query("status") String status, @Query("page") String page, @Query("number") String number);

    @GET("/api/user/User/shop_order_info")
    Observable<ShopOrderDetaileBean> shoporderdetaile(@Query("id") String id);

    @POST("/api/user/User/shop_order_receive")
    Observable<CarAddBean> shoporderreceive(@Body RequestBody params);

    @GET(" /api/user/User/coupon_list")
    Observable<MyCouponListBean> mycouponlist(@Query("page") String page, @Query("number") String number, @Query("type") String type, @Query("status") String status);

    @POST("/api/Base/set_pay_pass")
    Observable<ResultBean> setpaypsd(@Body RequestBody params);

//==================钱包界面=========================

    @GET("/api/Base/get_money")
    Observable<MoneyinfoBean> moneyinfo(@Query("type") String type);

    /**
     * The BusinessBean result holds the DataListBean entries that BusinessAdapter renders, with
     * change_time in seconds.
     */
    @GET("/api/Base/money_log_list")
    Observable<BusinessBean> businesslist(@Query("type") String type, @Query("page") String page, @Query("number") String number);


    @POST("/api/Base/money_recharge")
    Observable<PaycheckBean> paycheck(@Body RequestBody params);

    @POST("/api/Base/money_withdrawal")
    Observable<ResultBean> cashout(@Body RequestBody params);

    /**
     * Takes both a type and an order_id, and each is left out of the URL when null.
     */
    @GET("/api/Base/get_price")
    Observable<CheckMoneyBean> chechmoney(@Query("type") String type, @Query("order_id") String order_id);

    @POST("/api/Base/express_query")
    Observable<CheckExpressBean> check_express(@Body RequestBody params);

    /**
     * The pay password uses four separate POST paths, set_pay_pass, reset_pay_pass, check_pay_pass
     * and update_pay_pass, and all of them answer with ResultBean.
     */
    @POST("/api/Base/reset_pay_pass")
    Observable<ResultBean> makepaypsd(@Body RequestBody params);

    @POST("/api/Base/check_pay_pass")
    Observable<ResultBean> checkpaypsd(@Body RequestBody params);

    @POST("/api/Base/update_pay_pass")
    Observable<ResultBean> changepaypsd(@Body RequestBody params);

    @POST("/api/Base/advise")
    Observable<ResultBean> suggest(@Body RequestBody params);

    @POST("/api/Base/head_img")
    Observable<ResultBean> uploadhead(@Body RequestBody params);

    @POST("/api/Base/read_notice")
    Observable<ResultBean> readmsg(@Body RequestBody params);

    /**
     * read_notice and lots_read_notice are separate paths, and both take a caller-built body.
     */
    @POST("/api/Base/lots_read_notice")
    Observable<ResultBean> readall(@Body RequestBody params);

    /**
     * Unlike the wallet-block calls above, this one sits under /api/user/User rather than
     * /api/Base.
     */
    @POST("/api/user/User/comment_send")
    Observable<ResultBean> evaluate(@Body RequestBody params);
}
