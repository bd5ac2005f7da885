/*
 * Gathers the string names under which app values are stored and read back, plus a few fixed
 * values: a default latitude and longitude written as decimal strings, and a nested label/value
 * city tree in a JSON-like string. The stored name is always the string value, which often differs
 * in spelling from the field name.
 */
package com.bravinex.cxrbusinessclient.constants;

/**
 * Lookups use only the string, so changing a key's value leaves data saved under the old name
 * unread. Keys must also stay distinct, or two settings would overwrite each other. cityJsonData
 * nests three levels, province, city and districts, and each node carries a label and a value
 * code.
 */
public class PreferenceKeys {
    //专区活动id
    public static final String specialActionIdKey = "specialActionId";
    /**
     * 首页滚动容器的存储key
     */
    public static final String homeScrollviewContanceKey = "homeScrollviewContance";
    /**
     * 城市码
     */
    public static final String cityCodeKey = "cityCode";
    /**
     * 城市数据
     */
    public static final String cityJsonData = "{\n" +
            "  data: [{\n" +
            "    \"label\": \"浙江省\",\n" +
            "    \"value\": \"33\",\n" +
            "    \"children\": [{\n" +
            "      \"label\": \"杭州市\",\n" +
            "      \"value\": \"330100\",\n" +
            "      \"children\": [{\n" +
            "          \"label\": \"富阳区\",\n" +
            "          \"value\": \"330183\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"label\": \"滨江区\",\n" +
            "          \"value\": \"330108\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"label\": \"萧山区\",\n" +
            "          \"value\": \"330109\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"label\": \"下城区\",\n" +
            "          \"value\": \"330103\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"label\": \"江干区\",\n" +
            "          \"value\": \"330104\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"label\": \"拱墅区\",\n" +
            "          \"value\": \"330105\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"label\": \"西湖区\",\n" +
            "          \"value\": \"330106\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"label\": \"余杭区\",\n" +
            "          \"value\": \"330110\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"label\": \"下沙经济开发区\",\n" +
            "          \"value\": \"330198\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"label\": \"上城区\",\n" +
            "          \"value\": \"330102\"\n" +
            "        }\n" +
            "      ]\n" +
            "    }]\n" +
            "  }]\n" +
            "}";
    /**
     * 位置信息的存储key
     */
    public static final String locationKey = "location";
    /**
     * Each coordinate has its own key, so latitude and longitude are saved and read separately.
     */
    public static final String latitudeKey = "latitude";
    /**
     * defaultLatitude and defaultLongitude further down are values, not keys, and are strings, so
     * a reader must parse them before using them as numbers.
     */
    public static final String longitudeKey = "longitude";
    /**
     * This differs from cityCodeKey, selectCityKey and defaultCityKey, so each of these city
     * values is stored under a separate entry.
     */
    public static final String cityKey = "city";
    /**
     * Key for a stored error code, kept as a separate entry from the coordinates and the city.
     */
    public static final String errorCodeKey = "errorCode";
    //搜索历史关键字
    public static final String searchHistoryKey = "searchHistory";
    //购物车数量
    public static final String shopCarCountKey = "shopcarcount";
    /**
     * 城市码
     */
    public static final String adcodeKey = "adcode";
    //微信token
    public static final String wxTokenKey = "wxtoken";
    /**
     * 是否第一次显示升级会员弹框的标记key
     */
    public static final String isFirstUpdateMemberDialogKey = "isFirstUpdateMemberDialog";
    /**
     * 选择城市code
     */
    public static final String selectCityKey = "selectCity";
    /**
     * 省份编码
     */
    public static final String provinceCodeKey = "provinceCode";
    /**
     * 是否没有收货地址
     */
    public static final String isNoAddressKey = "isNoAddress";
    /**
     * 选择的地址key
     */
    public static final String selectAddressKey = "selectAddress";
    /**
     * 默认的城市编码
     */
    public static final String defaultCityKey = "defaultCity";
    /**
     * 默认的城市的经纬度编码
     */
    public static final String defaultLocationKey = "defaultLocation";
    /**
     * 进入首页时的定位code
     */
    public static final String enterMainLocationCodeKey = "enterMainLocationCode";
    /**
     * 默认的纬度
     */
    public static final String defaultLatitude = "30.19989060306093";
    /**
     * 默认的经度
     */
    public static final String defaultLongitude = "120.1955931210147";
    /**
     * 支付宝支付信息的key
     */
    public static final String alipayStrKey = "alipayStr";
    /**
     * 是否同意隐私政策
     */
    public static final String agreeConcealKey = "agreeConceal";
    /**
     * token的存储key
     */
    public static final String tokenKey = "token";
    /**
     * 未读消息数量
     */
    public static final String messageCountKey = "messageCount";
    /**
     * 4444错误异常key
     */
    public static final String error4444ExceptionKey = "error_4444_exception";
    /**
     * 首页不可见的时间
     */
    public static final String homeInvisibleTimeKey = "homeInvisibleTime";
    /**
     * 一级栏目id
     */
    public static final String bigCategoryIdKey = "bigCategoryId";
}
