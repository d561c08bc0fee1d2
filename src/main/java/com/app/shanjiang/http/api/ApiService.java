/*
 * Declares the app's server calls for Retrofit. Each method maps one relative path to one response
 * type, and Retrofit builds the request from the parameter annotations: @QueryMap and @Query go
 * into the URL, @FieldMap goes into a form body under @FormUrlEncoded, @Part and @PartMap go into
 * a multipart body, and @HeaderMap goes into headers. Every method returns an RxJava Observable,
 * so a request is sent only when something subscribes, each new subscription sends it again, and
 * HTTP or parsing failures reach the subscriber through onError. The interface holds no state;
 * callers build the maps for each call.
 */
package com.app.shanjiang.http.api;

import com.app.logreport.beans.ReportConfig;
import com.app.shanjiang.data.HistoryData;
import com.app.shanjiang.fashionshop.model.BrandFavModel;
import com.app.shanjiang.fashionshop.model.BrandFilterModel;
import com.app.shanjiang.fashionshop.model.BrandSceneModel;
import com.app.shanjiang.fashionshop.model.CompeProductsModel;
import com.app.shanjiang.fashionshop.model.FashionBrandListModel;
import com.app.shanjiang.goods.model.CollocationPriceBean;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.ShopBaseInfo;
import com.app.shanjiang.goods.model.SpecialGoods;
import com.app.shanjiang.goods.model.SpecialSpec;
import com.app.shanjiang.mall.model.GoodsFilterBean;
import com.app.shanjiang.mall.model.KeywordListBean;
import com.app.shanjiang.mall.model.MallCatTypeListBean;
import com.app.shanjiang.mall.model.MallClassifyBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.model.AddResponce;
import com.app.shanjiang.model.AddrlistResponce;
import com.app.shanjiang.model.BargainListBean;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.CartItemResponce;
import com.app.shanjiang.model.CenterResponce;
import com.app.shanjiang.model.ClassifyByCateResponce;
import com.app.shanjiang.model.CountByNopayResponce;
import com.app.shanjiang.model.DeliveryDataResponce;
import com.app.shanjiang.model.FavoriteBrandsBean;
import com.app.shanjiang.model.ForegroundBean;
import com.app.shanjiang.model.HomeSearchKeyBean;
import com.app.shanjiang.model.LikeBrandData;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.model.LogisticsListBean;
import com.app.shanjiang.model.NewAddressBean;
import com.app.shanjiang.model.NoticeResponce;
import com.app.shanjiang.model.OrderListResponce;
import com.app.shanjiang.model.OtherLoginResponce;
import com.app.shanjiang.model.PayResultResponce;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.model.RefundCauseBean;
import com.app.shanjiang.model.RenewwalsBean;
import com.app.shanjiang.model.ReturnGoodsDetailResponce;
import com.app.shanjiang.model.ReturnGoodsResponce;
import com.app.shanjiang.model.ReturnResponce;
import com.app.shanjiang.model.SearchSpecialGoodsBean;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.model.StartResponse;
import com.app.shanjiang.model.TypeSelectionResponce;
import com.app.shanjiang.model.UserPreferenceBean;
import com.app.shanjiang.model.VersionInfoResponce;
import com.app.shanjiang.order.model.CreateWithdrawDepositResult;
import com.app.shanjiang.order.model.ImpressModel;
import com.app.shanjiang.order.model.OrderListModel;
import com.app.shanjiang.order.model.PickGoodsListModel;
import com.app.shanjiang.order.model.ShowOrderModel;
import com.app.shanjiang.order.model.WithdrawDepositDetailModel;
import com.app.shanjiang.retail.model.EditShopNameBean;
import com.app.shanjiang.retail.model.ProductListModel;
import com.app.shanjiang.retail.model.RetailCardInfoBean;
import com.app.shanjiang.retail.model.RetailInvalidBean;
import com.app.shanjiang.retail.model.RetailOrderDetailBean;
import com.app.shanjiang.retail.model.RetailOrderModel;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailProductTypeBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.model.RetailUserInfoBean;
import com.app.shanjiang.retail.model.WeChatCodeBean;
import com.app.shanjiang.user.model.CompensateMessageListBean;
import com.app.shanjiang.user.model.FavoriteGoodsListBean;
import com.app.shanjiang.user.model.MemberCenterBean;
import com.app.shanjiang.user.model.MemberOrderBean;
import com.app.shanjiang.user.model.MemberPayInfoBean;
import com.app.shanjiang.user.model.MessageResponce;
import com.app.shanjiang.user.model.RedPacketModel;
import com.app.shanjiang.user.model.ReturnOrderMessageListBean;
import com.app.shanjiang.user.model.SysMsgListBean;
import com.app.shanjiang.user.model.SystemBoostModel;
import com.app.shanjiang.user.model.UserAddressBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * 接口定义（Retrofit），路径相对于 JsonRequest.HOST 去掉 "api.php?" 后的地址
 */
public interface ApiService {

    /**
     * Posts a new address: the query map goes into the URL and the field map is form-encoded into
     * the body. Both maps take Object values, which Retrofit writes out as their string form, so
     * numbers can be put in as they are. Retrofit rejects a null key or value in either map with
     * an IllegalArgumentException when the request is made.
     */
    @FormUrlEncoded
    @POST("version/Address/addAddress")
    Observable<BaseResponce> addAddress(@QueryMap Map<String, Object> params, @FieldMap Map<String, Object> fields);

    /**
     * Every map entry becomes one key=value pair in the URL, encoded by Retrofit; an empty map
     * sends the bare path. The reply is read into BaseBean itself, not a subclass.
     */
    @GET("version/Brand/addBrand")
    Observable<BaseBean> addBrand(@QueryMap Map<String, String> params);

    @GET("version/Address/addrdetail")
    Observable<UserAddressBean> addrdetail(@QueryMap Map<String, String> params);

    @GET("version/Retail/appleyMoney")
    Observable<BaseResponce> appleyMoney(@QueryMap Map<String, String> params);

    /**
     * Multipart upload: each MultipartBody.Part in parts is added as the caller built it, with its
     * own name and headers, and each RequestBody in params becomes a part named by its map key. If
     * both are empty, OkHttp refuses to build a multipart body with no parts.
     */
    @Multipart
    @POST("version/Order/askForReturnOrder")
    Observable<ReturnResponce> askForReturnOrder(@Part List<MultipartBody.Part> parts, @PartMap Map<String, RequestBody> params);

    /**
     * Posts a login with both query parameters and form fields; Retrofit sends each map exactly as
     * given, so the caller decides which values go in the URL and which in the body. The reply
     * type LoginResponce is shared with login, codeLogin and reg.
     */
    @FormUrlEncoded
    @POST("version/Users/autoLogin")
    Observable<LoginResponce> autoLogin(@QueryMap Map<String, String> params, @FieldMap Map<String, String> fields);

    @GET("version/Goods/bargainList")
    Observable<BargainListBean> bargainList(@QueryMap Map<String, String> params);

    /**
     * baskOrder declares its reply as a String, leaving the parsing to the caller, while
     * baskOrder2 below is parsed into ShowOrderModel, the same type baskSingleFragment returns.
     */
    @GET("version/Order/baskOrder")
    Observable<String> baskOrder(@QueryMap Map<String, String> params);

    @GET("version/Order/baskOrder2")
    Observable<ShowOrderModel> baskOrder2(@QueryMap Map<String, String> params);

    /** The bask-order lists: the params carry their m=bask_order&a=... (BaskSingleFragmentViewModel). */
    @GET("api.php")
    Observable<ShowOrderModel> baskSingleFragment(@QueryMap Map<String, String> params);

    @GET("version/Retail/bindCard")
    Observable<BaseResponce> bindCard(@QueryMap Map<String, String> params);

    @GET("version/Users/bindingMobile")
    Observable<BaseBean> bindingMobile(@QueryMap Map<String, String> params);

    /**
     * The brand calls addBrand, brandAdd, brandCancel, cancelBrand and cancelFavoriteBrand each
     * hit their own path; the path string, not a similar Java name, decides which endpoint is
     * called.
     */
    @GET("version/Brand/brandAdd")
    Observable<BaseBean> brandAdd(@QueryMap Map<String, String> params);

    @GET("version/Brand/brandCancel")
    Observable<BaseBean> brandCancel(@QueryMap Map<String, String> params);

    @GET("version/Brand/cancelBrand")
    Observable<BaseBean> cancelBrand(@QueryMap Map<String, String> params);

    @GET("version/Brand/cancelFavoriteBrand")
    Observable<BaseBean> cancelFavoriteBrand(@Query("brand_id") String brandId, @Query("type") String type);

    @GET("version/Order/cancelOrder")
    Observable<String> cancelOrder(@QueryMap Map<String, String> params);

    @GET("version/Mall/cateGoodsList")
    Observable<MallGoodsListBean> cateGoodsList(@QueryMap Map<String, String> params);

    @GET("version/Mall/cateNavTypeSelection")
    Observable<GoodsFilterBean> cateNavTypeSelection(@QueryMap Map<String, String> params);

    @GET("version/Users/checkFindpass")
    Observable<BaseResponce> checkFindpass(@QueryMap Map<String, String> params);

    /**
     * The Java name and the path differ: classifyType calls version/Home/classifyList, and the
     * reply is declared as a String for the caller to parse.
     */
    @GET("version/Home/classifyList")
    Observable<String> classifyType(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments, so the request is the bare path; the reply is read into HistoryData, the
     * same type getHistoryTrail returns.
     */
    @GET("version/Users/clearHistory")
    Observable<HistoryData> clearHistory();

    /**
     * Unlike login and autoLogin, it takes a header map instead of a query map: each entry becomes
     * a request header and the fields go into the form body. Retrofit rejects null keys or values
     * in the header map as it does for the other maps.
     */
    @FormUrlEncoded
    @POST("version/Users/codeLogin")
    Observable<LoginResponce> codeLogin(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * The reply, CollocationPriceBean, holds the total and coupon prices as text; nothing on this
     * side computes them.
     */
    @GET("version/Goods/collocationPrice")
    Observable<CollocationPriceBean> collocationPrice(@QueryMap Map<String, String> params);

    /**
     * The Java name is commitOrder but the path is version/order/add, with a lower-case order
     * segment unlike the Order of the other order calls; the path is sent as written, and whether
     * case matters is up to the server.
     */
    @FormUrlEncoded
    @POST("version/order/add")
    Observable<AddResponce> commitOrder(@QueryMap Map<String, String> params, @FieldMap Map<String, String> fields);

    @GET("version/Message/compensateMessage")
    Observable<CompensateMessageListBean> compensateMessage();

    /**
     * A multipart call shaped like askForReturnOrder, with the same rule that at least one part
     * must be present, but its reply is the plain BaseResponce.
     */
    @Multipart
    @POST("version/Order/complaint")
    Observable<BaseResponce> complaint(@Part List<MultipartBody.Part> parts, @PartMap Map<String, RequestBody> params);

    @GET("version/Order/confirmReceipt")
    Observable<BaseBean> confirmReceipt(@QueryMap Map<String, String> params);

    /**
     * No parameters; the path alone selects the count, and the reply is parsed into
     * CountByNopayResponce.
     */
    @GET("version/Order/countByNopay")
    Observable<CountByNopayResponce> countByNopay();

    @GET("version/Retail/createRetailShop")
    Observable<BaseResponce> createRetailShop(@QueryMap Map<String, String> params);

    @GET("version/Order/createUserOrder")
    Observable<MemberOrderBean> createUserOrder(@QueryMap Map<String, String> params);

    /**
     * Sends only order_id, and a null orderId leaves it out of the URL; getWithdrawDepositDetail,
     * by contrast, is keyed by order_number.
     */
    @GET("version/Order/createWithdrawDeposit")
    Observable<CreateWithdrawDepositResult> createWithdrawDeposit(@Query("order_id") String orderId);

    @GET("version/Order/deleteShaiDan")
    Observable<BaseResponce> deleteShaiDan(@QueryMap Map<String, String> params);

    /**
     * A single id query value; an empty string is still sent as id= while null drops the
     * parameter.
     */
    @GET("version/Users/delFavorite")
    Observable<BaseBean> delFavorite(@Query("id") String id);

    @GET("version/Order/delOrder")
    Observable<String> delOrder(@QueryMap Map<String, String> params);

    @GET("version/Address/delUsrAddress")
    Observable<BaseResponce> delUsrAddress(@QueryMap Map<String, String> params);

    /**
     * The same shape as addAddress, with Object-valued query and field maps whose values are sent
     * in their string form and the same BaseResponce reply.
     */
    @FormUrlEncoded
    @POST("version/Address/editAddress")
    Observable<BaseResponce> editAddress(@QueryMap Map<String, Object> params, @FieldMap Map<String, Object> fields);

    /**
     * A form-only POST: the single map becomes the form body and nothing goes into the query
     * string; findpass and reg below are built the same way.
     */
    @FormUrlEncoded
    @POST("version/Users/editPass")
    Observable<BaseResponce> editPass(@FieldMap Map<String, String> params);

    @GET("version/Order/express")
    Observable<DeliveryDataResponce> express(@QueryMap Map<String, String> params);

    @GET("version/Users/favoritesDel")
    Observable<BaseResponce> favoritesDel(@QueryMap Map<String, String> params);

    @GET("version/Users/feedback")
    Observable<BaseResponce> feedback(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("version/Users/findpass")
    Observable<BaseResponce> findpass(@FieldMap Map<String, String> params);

    @GET("version/Brand/flashBrand")
    Observable<BaseBean> flashBrand(@QueryMap Map<String, String> params);

    @GET("version/Goods/foregroundSpecial")
    Observable<ForegroundBean> foregroundSpecial(@QueryMap Map<String, String> params);

    /**
     * Sends one system_model query value and reads StartResponse, a type distinct from the
     * StartResponce that getStartData reads from version/other/getStartData.
     */
    @GET("version/other/start")
    Observable<StartResponse> getAppStartData(@Query("system_model") String systemModel);

    @GET("version/Retail/getBubbles")
    Observable<GroupListSuccessBean> getBubbles(@QueryMap Map<String, String> params);

    /**
     * The Java name getCartData maps to version/Cart/cartItem; the reply is parsed into
     * CartItemResponce.
     */
    @GET("version/Cart/cartItem")
    Observable<CartItemResponce> getCartData(@QueryMap Map<String, String> params);

    @GET("version/Brand/getFavoriteBrandList")
    Observable<FavoriteBrandsBean> getFavoriteBrandList();

    @GET("version/Users/getFavoriteGoodsList")
    Observable<FavoriteGoodsListBean> getFavoriteGoodsList();

    @GET("version/Users/getFavoriteGoodsList2")
    Observable<String> getFavoriteGoodsList2(@QueryMap Map<String, String> params);

    @GET("version/other/getFloatWindowInfo")
    Observable<RedPacketModel> getFloatWindowInfo();

    @GET("version/Goods/getGoodsList")
    Observable<SearchSpecialGoodsBean> getGoodsList(@QueryMap Map<String, String> params);

    @GET("version/Users/getHistoryTrail")
    Observable<HistoryData> getHistoryTrail();

    /**
     * No parameters, and the reply is declared as a String, so the caller parses the home data
     * itself.
     */
    @GET("version/Goods/home")
    Observable<String> getHomeData();

    @GET("version/Goods/getHomeSearchKey")
    Observable<HomeSearchKeyBean> getHomeSearchKey();

    @GET("version/Home/goodsList")
    Observable<MallGoodsListBean> getMallGoodsList(@QueryMap Map<String, String> params);

    @GET("version/Mall/getMallHome")
    Observable<MallTemplateBean> getMallHome(@QueryMap Map<String, String> params);

    @GET("version/Member/getMemberCenter")
    Observable<MemberCenterBean> getMemberCenter();

    @GET("version/Message/getNotice")
    Observable<NoticeResponce> getNotice();

    @GET("version/Message/getNoticeData")
    Observable<GroupListSuccessBean> getNoticeData();

    @GET("version/Order/getOrderList")
    Observable<OrderListModel> getOrderList(@QueryMap Map<String, String> params);

    @GET("version/Order/getOrderList4UsesOrder")
    Observable<OrderListResponce> getOrderList4UsesOrder(@QueryMap Map<String, String> params);

    @GET("version/Order/getOtherNoPayState")
    Observable<BaseBean> getOtherNoPayState(@QueryMap Map<String, String> params);

    @GET("version/Member/getPayMember")
    Observable<MemberPayInfoBean> getPayMember(@QueryMap Map<String, String> params);

    @GET("version/Order/getPaymentType")
    Observable<PayTypeResponce> getPaymentType();

    /**
     * Keyed by a single order_number value; the body is parsed straight into the nested
     * PayResultResponce.PayResultData, not into an outer wrapper.
     */
    @GET("version/Order/getPayResult")
    Observable<PayResultResponce.PayResultData> getPayResult(@Query("order_number") String orderNumber);

    @GET("version/Goods/getReceiveCoupon")
    Observable<BaseBean> getReceiveCoupon(@QueryMap Map<String, String> params);

    @GET("version/Users/getRegVerCode")
    Observable<BaseResponce> getRegVerCode(@QueryMap Map<String, String> params);

    /**
     * The reply type ReportConfig comes from the com.app.logreport.beans package rather than this
     * app's model packages; the call takes no parameters.
     */
    @GET("version/other/getReprotConfig")
    Observable<ReportConfig> getReprotConfig();

    @GET("version/Retail/getRetailCardInfo")
    Observable<RetailCardInfoBean> getRetailCardInfo(@QueryMap Map<String, String> params);

    @GET("version/Retail/getRetailInvalidProducts")
    Observable<RetailInvalidBean> getRetailInvalidProducts(@QueryMap Map<String, String> params);

    @GET("version/Retail/getRetailOrderDetail")
    Observable<RetailOrderDetailBean> getRetailOrderDetail(@QueryMap Map<String, String> params);

    @GET("version/Retail/getRetailOrderLists")
    Observable<RetailOrderModel> getRetailOrderLists(@QueryMap Map<String, String> params);

    @GET("version/Retail/getRetailProductTypes")
    Observable<RetailProductTypeBean> getRetailProductTypes(@QueryMap Map<String, String> params);

    @GET("version/Retail/getRetailShopInfo")
    Observable<RetailShopInfoBean> getRetailShopInfo(@QueryMap Map<String, String> params);

    @GET("version/Retail/getRetailShopProducts")
    Observable<RetailProductBean> getRetailShopProducts(@QueryMap Map<String, String> params);

    @GET("version/Retail/getRetailUserInfo")
    Observable<RetailUserInfoBean> getRetailUserInfo(@QueryMap Map<String, String> params);

    @GET("version/Retail/getSelectProducts")
    Observable<ProductListModel> getSelectProducts(@QueryMap Map<String, String> params);

    @GET("version/other/getStartData")
    Observable<StartResponce> getStartData(@QueryMap Map<String, String> params);

    @GET("version/Message/getSystemBoost")
    Observable<SystemBoostModel> getSystemBoost();

    @GET("version/Member/getTempMember")
    Observable<RenewwalsBean> getTempMember();

    @GET("version/Trend/getTrendGoodsList")
    Observable<MallGoodsListBean> getTrendGoodsList(@QueryMap Map<String, String> params);

    @GET("version/Users/getUserInfo")
    Observable<UserPreferenceBean> getUserInfo(@QueryMap Map<String, String> params);

    /**
     * Another call whose reply is declared as a String, so any structure in the order detail is
     * read by the caller.
     */
    @GET("version/Order/getUserOrderDetail")
    Observable<String> getUserOrderDetail(@QueryMap Map<String, String> params);

    @GET("version/Users/getUserStockInfo")
    Observable<GroupListSuccessBean> getUserStockInfo();

    @GET("version/Address/getUsrAddress")
    Observable<NewAddressBean> getUsrAddress(@QueryMap Map<String, String> params);

    /**
     * Its path already carries a fixed query (m, a and nowpage=1) on api.php; Retrofit appends the
     * map's pairs after it, so every call asks for page 1. A map entry named nowpage would be
     * added as a second nowpage pair rather than replacing the fixed one.
     */
    @GET("api.php?m=Safe&a=addrlist&nowpage=1")
    Observable<AddrlistResponce> getUsrAddress4cart(@QueryMap Map<String, String> params);

    @GET("version/Address/getUsrAddress4Json")
    Observable<String> getUsrAddress4Json(@QueryMap Map<String, String> params);

    @GET("version/Retail/getVerCode")
    Observable<BaseResponce> getVerCode(@QueryMap Map<String, String> params);

    @GET("version/Users/getVersion")
    Observable<VersionInfoResponce> getVersion(@QueryMap Map<String, String> params);

    /**
     * Takes order_number, not the order_id that createWithdrawDeposit sends; a null value drops it
     * from the URL.
     */
    @GET("version/Order/getWithdrawDepositDetail")
    Observable<WithdrawDepositDetailModel> getWithdrawDepositDetail(@Query("order_number") String orderNumber);

    @GET("version/Retail/getWxVerCode")
    Observable<WeChatCodeBean> getWxVerCode(@QueryMap Map<String, String> params);

    /**
     * The reply is read into SpecialGoods, whose list can be null if the reply carries none, since
     * that class sets no default.
     */
    @GET("version/Goods/goodsList")
    Observable<SpecialGoods> goodsList(@QueryMap Map<String, String> params);

    @GET("version/Mall/goodsSaleTop")
    Observable<MallGoodsListBean> goodsSaleTop(@QueryMap Map<String, String> params);

    @GET("version/Mall/guessKeyword")
    Observable<KeywordListBean> guessKeyword(@QueryMap Map<String, String> params);

    /**
     * Its path differs from goodsList above only by the ResembleGoods segment; the reply is
     * MallGoodsListBean, the type the other mall goods lists use.
     */
    @GET("version/ResembleGoods/goodsList")
    Observable<MallGoodsListBean> GuessLike(@QueryMap Map<String, String> params);

    @GET("version/Mall/hotKeyword")
    Observable<KeywordListBean> hotKeyword(@QueryMap Map<String, String> params);

    @GET("version/Order/impressList")
    Observable<ImpressModel> impressList(@QueryMap Map<String, String> params);

    @GET("version/Retail/isShowInviteCode")
    Observable<BaseResponce> isShowInviteCode(@QueryMap Map<String, String> params);

    @GET("version/Brand/likeBrandlist")
    Observable<LikeBrandData> likeBrandlist(@QueryMap Map<String, String> params);

    /**
     * Query map in the URL and field map in the form body, with the same null-entry rule as the
     * other maps; login3rd below shares the shape but reads OtherLoginResponce.
     */
    @FormUrlEncoded
    @POST("version/Users/login")
    Observable<LoginResponce> login(@QueryMap Map<String, String> params, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("version/Users/otherlogin")
    Observable<OtherLoginResponce> login3rd(@QueryMap Map<String, String> params, @FieldMap Map<String, String> fields);

    @GET("version/Order/logisticsList")
    Observable<LogisticsListBean> logisticsList(@QueryMap Map<String, String> params);

    /**
     * The reply is declared as a String, so the caller parses whatever image data comes back.
     */
    @GET("version/Users/lookImage")
    Observable<String> lookImage(@QueryMap Map<String, String> params);

    @GET("version/Mall/mallBannerClick")
    Observable<BaseBean> mallBannerClick(@QueryMap Map<String, String> params);

    @GET("version/Mall/mallCatType")
    Observable<MallCatTypeListBean> mallCatType(@QueryMap Map<String, String> params);

    @GET("version/Mall/mallClassify")
    Observable<MallClassifyBean> mallClassify(@QueryMap Map<String, String> params);

    @GET("version/Mall/mallClick")
    Observable<BaseBean> mallClick();

    @GET("version/Mall/mallTypeSelection")
    Observable<GoodsFilterBean> mallTypeSelection(@QueryMap Map<String, String> params);

    /**
     * memberAliPay and memberAWxPay share PayReturnResponce, and their Java names do not follow
     * their paths, version/Order/alipay and version/Order/wxpay.
     */
    @GET("version/Order/alipay")
    Observable<PayReturnResponce> memberAliPay(@QueryMap Map<String, String> params);

    @GET("version/Order/wxpay")
    Observable<PayReturnResponce> memberAWxPay(@QueryMap Map<String, String> params);

    @GET("version/Brand/myLikeBrand")
    Observable<LikeBrandData> myLikeBrand();

    @GET("version/Retail/oneKeyInsertProduct")
    Observable<BaseResponce> oneKeyInsertProduct(@QueryMap Map<String, String> params);

    /**
     * Written with the full package name because the imported LogisticsListBean is the one from
     * com.app.shanjiang.model, used by logisticsList; this reply is the user.model class with the
     * same simple name.
     */
    @GET("version/Message/orderMessage")
    Observable<com.app.shanjiang.user.model.LogisticsListBean> orderMessage();

    @GET("version/Order/pickGoodsList")
    Observable<PickGoodsListModel> pickGoodsList();

    /**
     * A header map plus form fields, with no query map; productsPlusPrice below has the same shape
     * on its own path.
     */
    @FormUrlEncoded
    @POST("version/Retail/productPlusPrice")
    Observable<BaseResponce> productPlusPrice(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("version/Retail/productsPlusPrice")
    Observable<BaseResponce> productsPlusPrice(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @GET("version/Message/readedNews")
    Observable<BaseBean> readedNews();

    @GET("version/Message/readMessage")
    Observable<BaseBean> readMessage(@QueryMap Map<String, String> params);

    @GET("version/Users/referrerMobile")
    Observable<BaseBean> referrerMobile(@QueryMap Map<String, String> params);

    @GET("version/Retail/removeProducts")
    Observable<BaseResponce> removeProducts(@QueryMap Map<String, String> params);

    /**
     * Built like askForReturnOrder, with caller-built parts plus named RequestBody parts and the
     * same ReturnResponce reply, but it goes to version/Order/returnGoods.
     */
    @Multipart
    @POST("version/Order/returnGoods")
    Observable<ReturnResponce> returnGoods(@Part List<MultipartBody.Part> parts, @PartMap Map<String, RequestBody> params);

    @GET("version/Order/returnGoodsCase")
    Observable<RefundCauseBean> returnGoodsCase();

    @GET("version/Order/returnGoodsDeliveryNo")
    Observable<BaseResponce> returnGoodsDeliveryNo(@QueryMap Map<String, String> params);

    @GET("version/Order/returnGoodsDetail")
    Observable<ReturnGoodsDetailResponce> returnGoodsDetail(@QueryMap Map<String, String> params);

    @GET("version/Order/returnGoodsList")
    Observable<ReturnGoodsResponce> returnGoodsList(@QueryMap Map<String, String> params);

    @GET("version/Message/returnOrderMessage")
    Observable<ReturnOrderMessageListBean> returnOrderMessage();

    @GET("version/Message/returnSysMessage")
    Observable<SysMsgListBean> returnSysMessage();

    @GET("version/Goods/salesRemind")
    Observable<BaseBean> salesRemind(@QueryMap Map<String, String> params);

    @GET("version/Mall/saleTopCatType")
    Observable<MallCatTypeListBean> saleTopCatType(@QueryMap Map<String, String> params);

    @GET("version/Users/saveRegistrationId")
    Observable<BaseBean> saveRegistrationId(@QueryMap Map<String, String> params);

    /**
     * One of the few Retail calls that posts: the query map goes into the URL and the field map is
     * form-encoded into the body.
     */
    @FormUrlEncoded
    @POST("version/Retail/selectProducts")
    Observable<BaseResponce> selectProducts(@QueryMap Map<String, String> params, @FieldMap Map<String, String> fields);

    @GET("version/Users/sendSMSCode")
    Observable<BaseResponce> sendSMSCode(@QueryMap Map<String, String> params);

    /**
     * Takes an Object-valued query map like addAddress, so values may be numbers or booleans and
     * are sent in their string form.
     */
    @GET("version/Goods/shareGoods")
    Observable<BaseResponce> shareGoods(@QueryMap Map<String, Object> params);

    /**
     * The reply is read into ShopBaseInfo, whose nested info block may be null and must be checked
     * before its fields are read.
     */
    @GET("version/Goods/specialBaseInfo")
    Observable<ShopBaseInfo> specialBaseInfo(@QueryMap Map<String, String> params);

    /**
     * The reply is read into SpecialSpec, whose list and result come back as they were parsed,
     * with no defaults filled in here.
     */
    @GET("version/Goods/specialList")
    Observable<SpecialSpec> specialList(@QueryMap Map<String, String> params);

    @GET("version/Goods/specialListByCate")
    Observable<ClassifyByCateResponce> specialListByCate(@QueryMap Map<String, String> params);

    @GET("version/Message/systemMsgCount")
    Observable<MessageResponce> systemMsgCount();

    @GET("version/Member/tempMember")
    Observable<RenewwalsBean> tempMember();

    @GET("version/Trend/trendBrand")
    Observable<BrandFavModel> trendBrand(@QueryMap Map<String, String> params);

    @GET("version/Trend/trendBrandItems")
    Observable<FashionBrandListModel> trendBrandItems(@QueryMap Map<String, String> params);

    @GET("version/Trend/trendHome")
    Observable<CompeProductsModel> trendHome();

    @GET("version/Trend/trendScene")
    Observable<BrandSceneModel> trendScene(@QueryMap Map<String, String> params);

    @GET("version/Trend/trendTypeSelection")
    Observable<BrandFilterModel> trendTypeSelection(@QueryMap Map<String, String> params);

    @GET("version/Mall/typeSelection")
    Observable<TypeSelectionResponce> typeSelection(@QueryMap Map<String, String> params);

    /**
     * Two named query values: an empty desp string is still sent as desp= while a null one is
     * dropped from the URL.
     */
    @GET("version/Retail/updateShopDesp")
    Observable<BaseResponce> updateShopDesp(@Query("shop_id") String shopId, @Query("desp") String desp);

    /**
     * Same query shape as updateShopDesp, but the reply is EditShopNameBean instead of
     * BaseResponce.
     */
    @GET("version/Retail/updateShopName")
    Observable<EditShopNameBean> updateShopName(@Query("shop_id") String shopId, @Query("name_str") String nameStr);

    @GET("version/Users/userLike")
    Observable<BaseResponce> userLike(@QueryMap Map<String, String> params);

    /**
     * The Java name userNoPay maps to version/Users/center, and the reply is parsed into
     * CenterResponce.
     */
    @GET("version/Users/center")
    Observable<CenterResponce> userNoPay(@QueryMap Map<String, String> params);

    @GET("version/Users/userOff")
    Observable<BaseBean> userOff();

    @GET("version/Users/userUnLike")
    Observable<BaseResponce> userUnLike(@QueryMap Map<String, String> params);

    @GET("version/Users/useTime")
    Observable<BaseBean> useTime(@QueryMap Map<String, String> params);

    /**
     * An overload of bargainList on the same path that sends no parameters; Java picks it by the
     * empty argument list.
     */
    @GET("version/Goods/bargainList")
    Observable<BargainListBean> bargainList();

    /**
     * A form-only POST like editPass, whose reply is parsed into the same LoginResponce as the
     * login calls.
     */
    @FormUrlEncoded
    @POST("version/Users/reg")
    Observable<LoginResponce> reg(@FieldMap Map<String, String> params);
}
