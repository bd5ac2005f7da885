/*
 * Holds the string constants the client uses to reach its servers: relative endpoint paths, two
 * base addresses, JSON header values and a few complete page addresses. No path starts with a
 * slash and both base addresses end with one. So joining BASE_URL and CART_LIST gives the host,
 * then one slash, then merchant/cart/list. Every member is static final and the class keeps no
 * other state. Only CONTEXT_VALUE is computed at run time; all the others are literal compile-time
 * constants.
 */
package com.bravinex.cxrbusinessclient.api;

import com.bravinex.cxrbusinessclient.YCAppContext;

public class ApiEndpoints {
    public static final String GOODS_RECOMMEND_LIST = "public/goods/getRecommendList";//获取推荐商品列表
    public static final String LOGOUT = "public/logout";
    public static final String BANNER_GOODS_LIST = "public/banner/goods/list";//商品轮播图列表
    public static final String REFUND_APPLY_MONEY = "merchant/refund/apply-refund-money";  //申请退货金额
    public static final String AFTER_SALE_REASON_LIST = "merchant/after-sale-reason-list";// 售后理由列表
    public static final String REFUND_PHOTOS_UPLOAD = "merchant/refund/photos-upload"; // 上传图片
    public static final String GOODS_WX_SHARE_INFO = "merchant/goods/app/wx/share/info"; // 商品信息
    public static final String GOODS_SHARE_URL ="merchant/goods/getGoodsShareUrl"; //生成商品的短链接
    public static final String INVITE_FORWARD_CODE ="merchant/invite/forwardinvitecode"; //二维码
    public static final String INVITE_CODE_URL ="merchant/invite/getInvitecodeUrl"; //短链接
    public static final String CART_LIST = "merchant/cart/list";//购物车列表
    public static final String CART_INCREMENT = "merchant/cart/incr/v2"; //商品加入购物车
    public static final String CART_DECREMENT = "merchant/cart/decr"; //减少购物车商品数量
    public static final String CART_SKU_DELETE="merchant/cart/sku/delete"; //删除商品
    public static final String CART_CHANGE_NUM="merchant/cart/change-num"; //修改一件商品数量
   public static final String CART_MONEY_COMPUTE="merchant/cart/money/compute";// 购物车金额计算
            public static final String CART_COUNT = "merchant/cart/count";// 获取购物车数量
            public static final String CART_TOGGLE_CHECKED="merchant/cart/toggle-checked"; //  修改商品勾选状态
       public static final String CART_ALL_CHECKED_TOGGLE="merchant/cart/all-checked-toggle"; // 修改所有商品是否勾选
       public static final String BALANCE_INFO="merchant/v2/balance/info"; //  余额信息
   public static final  String SETTLE_ADDRESS_LIST="merchant/address/settle/list"; //结算地址列表
       public static final String RECOMMEND_MEMBER_INFO = "merchant/recommendMemberInfo"; //获取商户推荐人信息
            public static final String RECOMMEND_MEMBER_UPDATE ="merchant/recommendMember/update"; //提交商户推荐人信息
        public static final String GOODS_LIST_BY_CATEGORIES = "goods/list-by-categories";//品类下商品列表
        public static final String FIRST_PAGE_REDPAPER_POPUP="merchant/first-page/redpaper-popup";//首页红包弹窗
        public static final String GOODS_SEARCH_ASSOCIATION_LIST="goods/search/association/list"; //  搜索联想词:
        /**
         * Ends in a slash, which the relative paths in this class rely on. Without it, plain
         * string concatenation would run merchant/cart/list straight into the host name.
         * CONTACT_CUSTOMER_URL and ABOUT_US_URL point at the same host but are written out in
         * full, so changing this value does not move them.
         */
        public static final String BASE_URL = "https://t.merchant-app.example/";
        public static final String ALI_PAY_AUTHORIZATION = "merchant/payInPerson/AliPayAuthorization";//支付宝授权
        public static final String ALI_PAY_AUTHORIZATION_DELETE = "merchant/payInPerson/delAliPayAuthorization";//删除支付宝授权
        public static final String BUSINESS_TYPE_LIST="shop/business-type/list"; //   商家类型列表:
    public static final String SHOP_PHOTO_UPLOAD="shop/photo/upload"; //  上传照片:
    public static final String SHOP_INVITE_CHECK="shop/invite/check";//校验邀请码:
    public static final String SHOP_ADD="shop/add"; //  添加信息:
              public static final String SHOP_INFO="shop/info";//店铺信息:
                public static final String SHOP_MODIFY="shop/modify";//  修改店铺:
                public static final String SHOP_PERSON_LIST="shop/person/list";//联系人员列表:
                public static final String SHOP_PERSON_ADD="shop/person/add";//新增联系人:
                public static final String SHOP_PERSON_DELETE="shop/person/delete";//删除联系人:
                public static final String SHOP_PERSON_EDIT="shop/person/edit";//编辑联系人:
                public static final String SHOP_PERSON_INFO="shop/person/info";//联系人信息:
                public static final String SHOP_MAP_SEARCH="shop/map-search";//    地图定位搜索:
    public static final String CHECKLIST_ADD="checklist/add";//签到
    public static final String CHECKLIST_DELETE="checklist/delete";
    public static final String CHECKLIST_LIST="checklist/list";

    public static final String CHECKLIST_NAVIGATION_LIST="checklist/navigation/list";

            public  static final String BANNER_INFO="public/banner/info";//获取轮播图信息
            public static final  String REDPAPER_SKU_LIST_BY_CATEGORY="merchant/redpaper/sku-list-by-category";//红包限用商品列表
    public static final String PRE_PAY_INFO = "merchant/pre-pay-info";//预支付订单信息
    public static final String REFUND_DETAIL = "merchant/refund-detail";//退货申请详情
    public static final String BATCH_POI_CHECK="public/batch/poi/check"; //批量校验聚合ID:
    public static final String SHOP_AUDIT_INFO="shop/audit-info";//商家审核信息:
    /**
     * Holds the same path as BANNER_GOODS_LIST. The two are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String BANNER_GOODS_LIST_SECONDARY = "public/banner/goods/list";//商品轮播图列表
    public static final String PAY_WAYS = "api/pay-ways";//支付方式
    public static final String CREATE_ORDER = "merchant/create-order";//创建订单
    public static final String SECOND_PAY = "merchant/second-pay";//二次支付
    public static final String ORDER_DETAIL = "merchant/order-detail";//订单详情
    public static final String CANCEL_PAY = "merchant/cancel-pay";//取消支付
    public static final String ORDER_RECEIVE_CONFIRM = "merchant/order-receive-confirm";//确认收货
    public static final String PERSONAL_CENTER_STATISTICS = "merchant/v2/personal-center/statistical/info";//个人中心订单、余额统计
    public static final String REFUND_APPLY = "merchant/refund-apply";//退货申请
    public static final String REFUND_APPLY_SKU_LIST = "merchant/refund/apply-refund-sku-list";//订单一次可申请退货商品信息
    public static final String PRE_SECOND_PAY_INFO = "merchant/pre-second-pay-info";//二次支付情况预信息
    public static final String PARAMS_GET = "public/params/get";
    public static final String ORDER_ADDRESS_CHECK_SEND = "merchant/v2/order/address/check/send";//下单之前确认收货地址和起送信息
    public static final String SIMPLE_BANNER_LIST = "public/simple/banner/list";//banner列表
    public static final String CUSTOMER_SERVICE_GROUP_ID = "api/customer-service/groupid";
    public static final String RIDER_EXCHANGE_REDPAPER = "api/rider/exchange/redpaper";//骑手兑换红包
    public static final String MSG_UNREAD_COUNT = "api/msg/unread/count";//消息推送数量
    public static final String ACTIVITY_POPUP_LIST = "public/activity/popup/list";//获取广告弹窗列表接口
    public static final String MSG_NOTIFY_OPEN = "api/msg/notify/open";//通知打开
    public static final String PERSONAL_CENTER_MENU_LIST = "public/personal/center/menu/list";//个人中心菜单列表接口
    public static final String COMMENT_LEVELS = "system/comment/levels";//获取评论等级列表
    public static final String ORDER_COMMENT_SUBMIT = "system/order/comment/submit";//提交订单评论请求
    public static final String ORDER_COMMENT_INFO = "system/order/comment/info";//获取订单评论信息接口
    public static final String GOODS_CATEGORIES = "goods/categories";//获取商品品类
    public static final String GOODS_RECOMMEND_TITLE="public/goods/getRecommendTitle";
    public static final String NEAREST = "public/nearest";//获取最近的仓库
    public static final String REDPAPER_LIMIT_CATEGORY = "merchant/redpaper/limit-category";//红包限用品类列表


    /**
     * Unlike every other member here it has no public modifier, so only classes in the api package
     * can read it.
     */
    static final String ALI_PAY_AUTH_BIZ_DATA = "merchant/payInPerson/getAuthBizData";//支付宝授权信息请求


    /**
     * A second base address with its own host and with the sim/ segment already included. Like
     * BASE_URL, it ends in a slash so relative paths can be appended directly.
     */
    public static final String SIM_BASE_URL = "https://m.sim-service.example/sim/";

    /**
     * HEADER_CONTENT_TYPE and HEADER_ACCEPT are full "Name: value" header lines, while
     * MEDIA_TYPE_JSON is the bare media type for code that needs only the value.
     */
    public static final String HEADER_CONTENT_TYPE = "Content-Type: application/json";
    public static final String HEADER_ACCEPT = "Accept: application/json";
    public static final String MEDIA_TYPE_JSON = "application/json";
    /**
     * A complete page address whose part after # is a client-side route. The route carries an
     * isApp=true query, which ABOUT_US_URL does not.
     */
    public static final String CONTACT_CUSTOMER_URL = "https://t.merchant-app.example/app_h5_shanghu/index.html#/contactCustomer?isApp=true";//联系客服
    public static final String ABOUT_US_URL = "https://t.merchant-app.example/app_h5_shanghu/index.html#/aboutUs";//关于我们
    /**
     * Ends with location= so the caller appends the coordinates directly. The output, pois and
     * latest_admin parameters and the key are fixed inside this string.
     */
    public static final String BAIDU_GEOCODER_URL = "http://api.map.baidu.com/geocoder/v2/?output=json&pois=0&latest_admin=1&ak=YOUR_BAIDU_MAP_AK&location=";//百度地图

    public static final String WX_APP_USER_INFO = "public/wxapp/user-info";
    public static final String WX_APP_LOGIN = "merchant/app-weixin/login";
    public static final String WX_APP_BIND = "merchant/wxapp/bind";
    public static final String APP_VERSION_UPGRADE = "public/app/version/upgrade";//应用版本更新
    public static final String MOBILE_CODE = "public/mobile/code";//手机验证码
    public static final String CODE_LOGIN = "merchant/code/login";

    public static final String MERCHANT_INFO = "merchant/info";

    public static final String GOODS_SEARCH_SPU_LIST = "goods/search/spu/list";
    public static final String GOODS_DETAIL = "goods/detail";

    public static final String REDPAPER_LIST = "merchant/redpaper-list";//商家获取可用红包列表
    public static final String SETTLE_CAN_USE_REDPAPER_LIST = "merchant/settle/can-use-redpaper-list";//确认订单时获取可用红包
    public static final String REDPAPER_LIMIT_SKU_LIST = "merchant/redpaper/limit-sku-list";//红包限用商品列表

    public static final String ORDER_LIST = "merchant/order-list";//订单列表
    public static final String CANCEL_ORDER = "merchant/cancel-order";//取消订单
    public static final String CANCEL_PAID_ORDER_CHECK = "merchant/cancel-paid-order-check";//取消已支付订单校验
    public static final String ONE_MORE_ORDER = "merchant/one-more-order"; //再次购买订单商品
    public static final String CURRENT_KILL_LIST = "public/activity/currentKillList";//秒杀活动商品
    /**
     * Not a compile-time constant: it is read from YCAppContext once, when this class is first
     * initialized, and later changes to baseUrl are not seen. For the same reason it is not
     * inlined elsewhere. The literal constants above are copied into calling classes at compile
     * time, so those callers must be rebuilt when a literal changes.
     */
    public static final String CONTEXT_VALUE = YCAppContext.getInstance2().baseUrl;

}
