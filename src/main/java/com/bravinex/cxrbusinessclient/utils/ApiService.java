/*
 * Declares the app's backend calls as a Retrofit interface. Each method maps to one ApiEndpoints
 * path and returns an RxJava Observable of the decoded envelope. The request goes out only when
 * something subscribes, such as a ResponseSubscriber from this package. Most calls take the login
 * token as an explicit TOKEN header plus a prebuilt RequestBody. The code, login, WeChat token,
 * system-parameter and version calls send no token. GET calls have no body, only the header and,
 * for the two share-text calls, query parameters. The two upload calls send multipart parts, and
 * wxLogin sends a form.
 */
package com.bravinex.cxrbusinessclient.utils;

import com.bravinex.baselib.bean.YCBaseBean;
import com.bravinex.cxrbusinessclient.api.ApiEndpoints;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ApkInfo;
import com.bravinex.cxrbusinessclient.bean.response.ApplyShopAuditInfoBean;
import com.bravinex.cxrbusinessclient.bean.response.BusinessTypeResponse;
import com.bravinex.cxrbusinessclient.bean.response.CheckMapLPoiListBean;
import com.bravinex.cxrbusinessclient.bean.response.GetInviteShareWxMessageBean;
import com.bravinex.cxrbusinessclient.bean.response.GetInviterCodeResponse;
import com.bravinex.cxrbusinessclient.bean.response.GetShopInfoResponse;
import com.bravinex.cxrbusinessclient.bean.response.SeminarExerciseBean;
import com.bravinex.cxrbusinessclient.bean.response.ShareContentMessage;
import com.bravinex.cxrbusinessclient.bean.response.V3.BindWxPhoneBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.bean.response.V3.GoodDetail3Bean;
import com.bravinex.cxrbusinessclient.bean.response.V3.NewHomeBannerBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.ShopCartCountBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.AwaitPayOrderBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayOrderBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayWaysBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PrePayBean;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassIfyTabListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassIfyTabListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.PayCouponListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.RedPacketList;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeCommendTitleBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeDialogBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeSecKillBean;
import com.bravinex.cxrbusinessclient.ui.inventory.bean.InventoryTabListBean;
import com.bravinex.cxrbusinessclient.ui.mine.bean.GetMineButtonSetBean;
import com.bravinex.cxrbusinessclient.ui.mine.bean.MineMessage;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderListBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.PayOrderCheckBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundCauseBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundOrderDetailBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundOrderMoneyBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundSelectProductListBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderBean;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ReceiverBean;
import com.bravinex.cxrbusinessclient.ui.searchGoods.bean.SearchRealTimeBean;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.Money;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The app's backend calls. Each answer is the YCBaseBean envelope (code, msg, data); the token
 * travels in the TOKEN header, the one BaseRetrofitClient reads back from responses.
 */
public interface ApiService {

    /**
     * Header name used by every token-carrying call. As an interface field it is implicitly public
     * static final, and changing its value renames the header on every such request at once.
     */
    String TOKEN = "TOKEN";

    // accounts
    @POST(ApiEndpoints.MOBILE_CODE)
    Observable<YCBaseBean<Boolean>> sendCode(@Body RequestBody body);

    /**
     * The raw Map is turned into the body by the Retrofit instance's converter, so its keys and
     * values are not type-checked at compile time. No token header is sent.
     */
    @POST(ApiEndpoints.CODE_LOGIN)
    Observable<YCBaseBean<String>> login(@Body Map params);

    /**
     * FormUrlEncoded is required for FieldMap: each map entry becomes one form field, and Retrofit
     * rejects a null key or value in the map.
     */
    @FormUrlEncoded
    @POST(ApiEndpoints.WX_APP_LOGIN)
    Observable<YCBaseBean<String>> wxLogin(@FieldMap Map<String, String> params);

    /**
     * Posts to WX_APP_USER_INFO without a token header and yields the envelope's data as a String.
     */
    @POST(ApiEndpoints.WX_APP_USER_INFO)
    Observable<YCBaseBean<String>> getWxToken(@Body RequestBody body);

    /**
     * Same endpoint, parameter type and result type as getWxToken, so the two methods send
     * identical requests and differ only in name.
     */
    @POST(ApiEndpoints.WX_APP_USER_INFO)
    Observable<YCBaseBean<String>> getWxAccessToken(@Body RequestBody body);

    /**
     * Unlike the other WeChat calls this one carries the token, and its data is decoded into
     * BindWxPhoneBean.
     */
    @POST(ApiEndpoints.WX_APP_BIND)
    Observable<YCBaseBean<BindWxPhoneBean>> bindWxPhone(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * A GET with no body, so the token header is the only input the request carries.
     */
    @GET(ApiEndpoints.MERCHANT_INFO)
    Observable<YCBaseBean<HeaderInfo>> getHeaderInfo(@Header(TOKEN) String token);

    /**
     * The POST has no body parameter, so Retrofit sends it with an empty body and only the token
     * header.
     */
    @POST(ApiEndpoints.LOGOUT)
    Observable<YCBaseBean<Boolean>> logout(@Header(TOKEN) String token);

    /**
     * Posts to NEAREST with the token and decodes the data as StorehouseCodeList.
     */
    @POST(ApiEndpoints.NEAREST)
    Observable<YCBaseBean<StorehouseCodeList>> getStorehouseCodeList(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Shares endpoint, parameter types and result type with getStorehouseCodeList; only the method
     * name differs.
     */
    @POST(ApiEndpoints.NEAREST)
    Observable<YCBaseBean<StorehouseCodeList>> getVillageList(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Sent without a token header; the data decodes to SystemParamsBean.
     */
    @POST(ApiEndpoints.PARAMS_GET)
    Observable<YCBaseBean<SystemParamsBean>> getSystemParams(@Body RequestBody body);

    /**
     * The data is typed Object, so the caller receives whatever the converter builds and must
     * check or convert it itself.
     */
    @POST(ApiEndpoints.APP_VERSION_UPGRADE)
    Observable<YCBaseBean<Object>> getApkInfo(@Body RequestBody body);

    /**
     * Posts to MSG_NOTIFY_OPEN with the token; the Boolean data reports the outcome.
     */
    @POST(ApiEndpoints.MSG_NOTIFY_OPEN)
    Observable<YCBaseBean<Boolean>> setDeviceToken(@Header(TOKEN) String token, @Body RequestBody body);

    // home
    @POST(ApiEndpoints.SIMPLE_BANNER_LIST)
    Observable<YCBaseBean<List<NewHomeBannerBean>>> getHomeBanners(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Answers with a list of HomeDialogBean, so an empty list is a normal answer rather than an
     * error.
     */
    @POST(ApiEndpoints.ACTIVITY_POPUP_LIST)
    Observable<YCBaseBean<List<HomeDialogBean>>> getHomeDialogs(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CURRENT_KILL_LIST and decodes one HomeSecKillBean, not a list.
     */
    @POST(ApiEndpoints.CURRENT_KILL_LIST)
    Observable<YCBaseBean<HomeSecKillBean>> getHomeSecKill(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.GOODS_RECOMMEND_TITLE)
    Observable<YCBaseBean<List<HomeCommendTitleBean>>> getHomeCommendTitles(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Decodes to RecommendedBean, the same type as getRecommendProductList,
     * getSeminarRecommendations and the two coupon product calls, so one result type covers all of
     * these lists.
     */
    @POST(ApiEndpoints.BANNER_GOODS_LIST_SECONDARY)
    Observable<YCBaseBean<RecommendedBean>> getHomeAdvertProducts(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * GET with only the token; the data is a RedPacketList.
     */
    @GET(ApiEndpoints.FIRST_PAGE_REDPAPER_POPUP)
    Observable<YCBaseBean<RedPacketList>> getRedPackets(@Header(TOKEN) String token);

    /**
     * The data is a boxed Integer, and unboxing it straight into an int throws if the envelope's
     * data is null.
     */
    @GET(ApiEndpoints.MSG_UNREAD_COUNT)
    Observable<YCBaseBean<Integer>> getMessageCount(@Header(TOKEN) String token);

    @POST(ApiEndpoints.GOODS_RECOMMEND_LIST)
    Observable<YCBaseBean<RecommendedBean>> getRecommendProductList(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to BANNER_INFO and decodes SeminarExerciseBean; the goods for the same banner page
     * come from getSeminarRecommendations.
     */
    @POST(ApiEndpoints.BANNER_INFO)
    Observable<YCBaseBean<SeminarExerciseBean>> getSeminarExercise(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.BANNER_GOODS_LIST)
    Observable<YCBaseBean<RecommendedBean>> getSeminarRecommendations(@Header(TOKEN) String token, @Body RequestBody body);

    // goods
    @POST(ApiEndpoints.GOODS_CATEGORIES)
    Observable<YCBaseBean<List<ClassIfyTabListBean>>> getClassifyTabs(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Category goods, the inventory list and searchProduct all decode to GoodsListBean, so one
     * list type serves all three.
     */
    @POST(ApiEndpoints.GOODS_LIST_BY_CATEGORIES)
    Observable<YCBaseBean<GoodsListBean>> getClassifyGoodsList(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * GET with only the token, returning the inventory tab list.
     */
    @GET(ApiEndpoints.CHECKLIST_NAVIGATION_LIST)
    Observable<YCBaseBean<List<InventoryTabListBean>>> getTabs(@Header(TOKEN) String token);

    @POST(ApiEndpoints.CHECKLIST_LIST)
    Observable<YCBaseBean<GoodsListBean>> getInventoryGoodsList(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CHECKLIST_ADD; removeCheckList below posts to CHECKLIST_DELETE with the same
     * parameter and Boolean result types.
     */
    @POST(ApiEndpoints.CHECKLIST_ADD)
    Observable<YCBaseBean<Boolean>> addCheckList(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.CHECKLIST_DELETE)
    Observable<YCBaseBean<Boolean>> removeCheckList(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.GOODS_DETAIL)
    Observable<YCBaseBean<GoodDetail3Bean>> getGoodsDetail(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.GOODS_WX_SHARE_INFO)
    Observable<YCBaseBean<ShareContentMessage>> getShareContent(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * The three Query values are appended to the URL's query string under the names shown, and
     * Retrofit leaves out any whose value is null.
     */
    @GET(ApiEndpoints.GOODS_SHARE_URL)
    Observable<YCBaseBean<String>> getShareText(@Header(TOKEN) String token, @Query("skuId") String skuId,
                                                @Query("storehouseCode") String storehouseCode,
                                                @Query("communityHeadId") String communityHeadId);

    /**
     * Posts to CUSTOMER_SERVICE_GROUP_ID and decodes GetServiceGroupId.
     */
    @POST(ApiEndpoints.CUSTOMER_SERVICE_GROUP_ID)
    Observable<YCBaseBean<GetServiceGroupId>> getServiceGroupId(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.GOODS_SEARCH_SPU_LIST)
    Observable<YCBaseBean<GoodsListBean>> searchProduct(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Answers with a list of SearchRealTimeBean from GOODS_SEARCH_ASSOCIATION_LIST.
     */
    @POST(ApiEndpoints.GOODS_SEARCH_ASSOCIATION_LIST)
    Observable<YCBaseBean<List<SearchRealTimeBean>>> searchRealTime(@Header(TOKEN) String token, @Body RequestBody body);

    // cart
    @POST(ApiEndpoints.CART_LIST)
    Observable<YCBaseBean<ShoppingCartBean>> getShoppingCartList(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CART_INCREMENT and, unlike the other cart changes, decodes its data into
     * AddToShoppingCartBean rather than a Boolean.
     */
    @POST(ApiEndpoints.CART_INCREMENT)
    Observable<YCBaseBean<AddToShoppingCartBean>> addToShoppingCart(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CART_DECREMENT; the Boolean data reports the outcome.
     */
    @POST(ApiEndpoints.CART_DECREMENT)
    Observable<YCBaseBean<Boolean>> updateShoppingCart(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CART_CHANGE_NUM with the same shape as the other Boolean cart calls.
     */
    @POST(ApiEndpoints.CART_CHANGE_NUM)
    Observable<YCBaseBean<Boolean>> updateShoppingCartNum(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.CART_SKU_DELETE)
    Observable<YCBaseBean<Boolean>> deleteShoppingCart(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CART_MONEY_COMPUTE; the data decodes to Money.
     */
    @POST(ApiEndpoints.CART_MONEY_COMPUTE)
    Observable<YCBaseBean<Money>> computeCartMoney(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CART_COUNT and decodes ShopCartCountBean.
     */
    @POST(ApiEndpoints.CART_COUNT)
    Observable<YCBaseBean<ShopCartCountBean>> getShoppingCartCount(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * toggleChecked posts to CART_TOGGLE_CHECKED, and toggleAllChecked below posts to
     * CART_ALL_CHECKED_TOGGLE; both answer with a Boolean.
     */
    @POST(ApiEndpoints.CART_TOGGLE_CHECKED)
    Observable<YCBaseBean<Boolean>> toggleChecked(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.CART_ALL_CHECKED_TOGGLE)
    Observable<YCBaseBean<Boolean>> toggleAllChecked(@Header(TOKEN) String token, @Body RequestBody body);

    // ordering and payment
    @POST(ApiEndpoints.PRE_PAY_INFO)
    Observable<YCBaseBean<PrePayBean>> prePayOrder(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * GET with only the token, returning a list of PayWaysBean.
     */
    @GET(ApiEndpoints.PAY_WAYS)
    Observable<YCBaseBean<List<PayWaysBean>>> getPayWays(@Header(TOKEN) String token);

    /**
     * Posts to CREATE_ORDER. continuePay below answers with the same PayOrderBean, so both results
     * can go through the same payment handling.
     */
    @POST(ApiEndpoints.CREATE_ORDER)
    Observable<YCBaseBean<PayOrderBean>> payOrder(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.SECOND_PAY)
    Observable<YCBaseBean<PayOrderBean>> continuePay(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to PRE_SECOND_PAY_INFO and returns AwaitPayOrderBean.
     */
    @POST(ApiEndpoints.PRE_SECOND_PAY_INFO)
    Observable<YCBaseBean<AwaitPayOrderBean>> awaitPayOrder(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CANCEL_PAY; the Boolean data reports the outcome.
     */
    @POST(ApiEndpoints.CANCEL_PAY)
    Observable<YCBaseBean<Boolean>> cancelPay(@Header(TOKEN) String token, @Body RequestBody body);

    // orders and refunds
    @POST(ApiEndpoints.ORDER_LIST)
    Observable<YCBaseBean<OrderListBean>> queryOrderList(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.ORDER_DETAIL)
    Observable<YCBaseBean<OrderDetailBean>> getOrderDetail(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CANCEL_ORDER, which is a separate endpoint from the CANCEL_PAID_ORDER_CHECK call
     * below.
     */
    @POST(ApiEndpoints.CANCEL_ORDER)
    Observable<YCBaseBean<Boolean>> cancelOrder(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to CANCEL_PAID_ORDER_CHECK and returns PayOrderCheckBean.
     */
    @POST(ApiEndpoints.CANCEL_PAID_ORDER_CHECK)
    Observable<YCBaseBean<PayOrderCheckBean>> checkPayOrder(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.ORDER_RECEIVE_CONFIRM)
    Observable<YCBaseBean<Boolean>> confirmReceipt(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to ONE_MORE_ORDER and decodes ReplayOrderBean.
     */
    @POST(ApiEndpoints.ONE_MORE_ORDER)
    Observable<YCBaseBean<ReplayOrderBean>> replayOrder(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.REFUND_APPLY_SKU_LIST)
    Observable<YCBaseBean<List<RefundSelectProductListBean>>> getRefundProductList(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * GET with only the token, returning the list of refund causes.
     */
    @GET(ApiEndpoints.AFTER_SALE_REASON_LIST)
    Observable<YCBaseBean<List<RefundCauseBean>>> getRefundCauses(@Header(TOKEN) String token);

    /**
     * Posts to REFUND_APPLY_MONEY and decodes RefundOrderMoneyBean.
     */
    @POST(ApiEndpoints.REFUND_APPLY_MONEY)
    Observable<YCBaseBean<RefundOrderMoneyBean>> getRefundMoney(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Multipart with PartMap: each map key becomes a part name and its RequestBody the part
     * content. Retrofit requires Multipart for a PartMap and rejects null keys or values. The data
     * is a list of UploadPhotoBean, whereas uploadPhoto gets a single one.
     */
    @Multipart
    @POST(ApiEndpoints.REFUND_PHOTOS_UPLOAD)
    Observable<YCBaseBean<List<UploadPhotoBean>>> uploadFiles(@Header(TOKEN) String token, @PartMap Map<String, RequestBody> parts);

    /**
     * Posts to REFUND_APPLY; the Boolean data reports the outcome.
     */
    @POST(ApiEndpoints.REFUND_APPLY)
    Observable<YCBaseBean<Boolean>> applyRefund(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to REFUND_DETAIL and decodes RefundOrderDetailBean.
     */
    @POST(ApiEndpoints.REFUND_DETAIL)
    Observable<YCBaseBean<RefundOrderDetailBean>> getRefundOrderDetail(@Header(TOKEN) String token, @Body RequestBody body);

    // coupons (red packets)
    @POST(ApiEndpoints.REDPAPER_LIST)
    Observable<YCBaseBean<CouponListBean>> getCouponList(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to SETTLE_CAN_USE_REDPAPER_LIST and returns a list of PayCouponListBean.
     */
    @POST(ApiEndpoints.SETTLE_CAN_USE_REDPAPER_LIST)
    Observable<YCBaseBean<List<PayCouponListBean>>> getPayCouponList(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.REDPAPER_LIMIT_CATEGORY)
    Observable<YCBaseBean<List<CouponClassIfyTabListBean>>> getCouponClassifyTabs(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * getCouponClassifyProducts and getCouponProducts below decode RecommendedBean from
     * REDPAPER_SKU_LIST_BY_CATEGORY and REDPAPER_LIMIT_SKU_LIST respectively.
     */
    @POST(ApiEndpoints.REDPAPER_SKU_LIST_BY_CATEGORY)
    Observable<YCBaseBean<RecommendedBean>> getCouponClassifyProducts(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.REDPAPER_LIMIT_SKU_LIST)
    Observable<YCBaseBean<RecommendedBean>> getCouponProducts(@Header(TOKEN) String token, @Body RequestBody body);

    // mine
    @GET(ApiEndpoints.PERSONAL_CENTER_STATISTICS)
    Observable<YCBaseBean<MineMessage>> getMineMessage(@Header(TOKEN) String token);

    /**
     * GET with only the token, returning a list of GetMineButtonSetBean.
     */
    @GET(ApiEndpoints.PERSONAL_CENTER_MENU_LIST)
    Observable<YCBaseBean<List<GetMineButtonSetBean>>> getMineButtonSet(@Header(TOKEN) String token);

    @POST(ApiEndpoints.INVITE_FORWARD_CODE)
    Observable<YCBaseBean<GetInviteShareWxMessageBean>> getInviteShareWxMessage(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * memberId and type go into the query string, and a null value is left out of it.
     */
    @GET(ApiEndpoints.INVITE_CODE_URL)
    Observable<YCBaseBean<String>> getInviteShareText(@Header(TOKEN) String token, @Query("memberId") String memberId,
                                                      @Query("type") String type);

    // shop application and shop
    @GET(ApiEndpoints.SHOP_AUDIT_INFO)
    Observable<YCBaseBean<ApplyShopAuditInfoBean>> getApplyShopAuditInfo(@Header(TOKEN) String token);

    /**
     * GET with only the token, returning a list of BusinessTypeResponse.
     */
    @GET(ApiEndpoints.BUSINESS_TYPE_LIST)
    Observable<YCBaseBean<List<BusinessTypeResponse>>> getBusinessTypes(@Header(TOKEN) String token);

    /**
     * Same multipart shape as uploadFiles but sent to SHOP_PHOTO_UPLOAD, and the data is a single
     * UploadPhotoBean.
     */
    @Multipart
    @POST(ApiEndpoints.SHOP_PHOTO_UPLOAD)
    Observable<YCBaseBean<UploadPhotoBean>> uploadPhoto(@Header(TOKEN) String token, @PartMap Map<String, RequestBody> parts);

    @POST(ApiEndpoints.SHOP_INVITE_CHECK)
    Observable<YCBaseBean<GetInviterCodeResponse>> getInviterCode(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * Posts to SHOP_ADD. updateBusinessSaler below posts to SHOP_MODIFY with the same parameter
     * and result types.
     */
    @POST(ApiEndpoints.SHOP_ADD)
    Observable<YCBaseBean<Boolean>> bindBusinessSaler(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.SHOP_MODIFY)
    Observable<YCBaseBean<Boolean>> updateBusinessSaler(@Header(TOKEN) String token, @Body RequestBody body);

    @GET(ApiEndpoints.SHOP_INFO)
    Observable<YCBaseBean<GetShopInfoResponse>> getShopInfo(@Header(TOKEN) String token);

    /**
     * searchMapAddress and checkMapPoiList below both yield a list of CheckMapLPoiListBean, from
     * SHOP_MAP_SEARCH and BATCH_POI_CHECK respectively.
     */
    @POST(ApiEndpoints.SHOP_MAP_SEARCH)
    Observable<YCBaseBean<List<CheckMapLPoiListBean>>> searchMapAddress(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.BATCH_POI_CHECK)
    Observable<YCBaseBean<List<CheckMapLPoiListBean>>> checkMapPoiList(@Header(TOKEN) String token, @Body RequestBody body);

    // receivers (shop contact persons)
    @GET(ApiEndpoints.SHOP_PERSON_LIST)
    Observable<YCBaseBean<List<ReceiverBean>>> getReceivers(@Header(TOKEN) String token);

    /**
     * Posts to SHOP_PERSON_INFO and decodes a single ReceiverBean, the same type as each entry of
     * getReceivers.
     */
    @POST(ApiEndpoints.SHOP_PERSON_INFO)
    Observable<YCBaseBean<ReceiverBean>> getShopPerson(@Header(TOKEN) String token, @Body RequestBody body);

    /**
     * addMinePerson, updateMinePerson and deleteMinePerson post to SHOP_PERSON_ADD,
     * SHOP_PERSON_EDIT and SHOP_PERSON_DELETE, and each answers with a Boolean.
     */
    @POST(ApiEndpoints.SHOP_PERSON_ADD)
    Observable<YCBaseBean<Boolean>> addMinePerson(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.SHOP_PERSON_EDIT)
    Observable<YCBaseBean<Boolean>> updateMinePerson(@Header(TOKEN) String token, @Body RequestBody body);

    @POST(ApiEndpoints.SHOP_PERSON_DELETE)
    Observable<YCBaseBean<Boolean>> deleteMinePerson(@Header(TOKEN) String token, @Body RequestBody body);
}
