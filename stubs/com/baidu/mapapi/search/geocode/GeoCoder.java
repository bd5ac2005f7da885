// Stands in for the Baidu map SDK's GeoCoder (com.baidu.mapapi.search.geocode, search service not rebuilt): answers address and point searches from a small built-in list of places, on the main thread after the call returns.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Uses no online search. geocode only marks its result as found or not found, without the location
 * that the SDK's GeoCodeResult gives. reverseGeoCode fills in only the nearest listed place's
 * adcode and the listed places within 5 km, whereas the SDK also returns the full address of the
 * point.
 */
public class GeoCoder {
    /** A point farther than this from every known place lies in no known area. */
    private static final double AREA_METRES = 30000;
    /** Places this close to a point are listed as near it. */
    private static final double NEARBY_METRES = 5000;

    /** name, address, city, adcode, latitude, longitude */
    private static final Object[][] PLACES = {
            {"珠海市人民政府", "广东省珠海市香洲区人民东路", "珠海市", 440402, 22.2769, 113.5832},
            {"香洲港", "广东省珠海市香洲区情侣北路", "珠海市", 440402, 22.2841, 113.5937},
            {"珠海渔女", "广东省珠海市香洲区情侣中路", "珠海市", 440402, 22.2678, 113.5946},
            {"吉大", "广东省珠海市香洲区景山路", "珠海市", 440402, 22.2520, 113.5866},
            {"拱北口岸", "广东省珠海市香洲区迎宾南路", "珠海市", 440402, 22.2176, 113.5566},
            {"珠海站", "广东省珠海市香洲区友谊路", "珠海市", 440402, 22.2156, 113.5531},
            {"珠海金湾机场", "广东省珠海市金湾区三灶镇", "珠海市", 440404, 22.0125, 113.3820},
            {"广州塔", "广东省广州市海珠区阅江西路", "广州市", 440105, 23.1125, 113.3310},
            {"天安门", "北京市东城区东长安街", "北京市", 110101, 39.9151, 116.4039},
            {"浙江大学紫金港校区", "浙江省杭州市西湖区余杭塘路", "杭州市", 330106, 30.3037, 120.0868},
            {"文新街道", "浙江省杭州市西湖区文一西路", "杭州市", 330106, 30.2878, 120.1088},
            {"西溪湿地", "浙江省杭州市西湖区天目山路", "杭州市", 330106, 30.2706, 120.0797},
            {"黄龙体育中心", "浙江省杭州市西湖区黄龙路", "杭州市", 330106, 30.2688, 120.1330},
            {"鄞州区人民政府", "浙江省宁波市鄞州区惠风东路", "宁波市", 330212, 29.8189, 121.5474},
            {"宁波南站", "浙江省宁波市海曙区南站东路", "宁波市", 330203, 29.8548, 121.5360},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Finds the place that the address names (within the option's city, if one is given). */
    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (Object[] place : PLACES) {
            String name = (String) place[0];
            String address = (String) place[1];
            String city = (String) place[2];
            boolean inCity = option.city == null || city.contains(option.city) || option.city.contains(city);
            boolean named = option.address != null && !option.address.isEmpty()
                    && (option.address.contains(name) || option.address.contains(address) || address.contains(option.address));
            if (inCity && named) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                break;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Describes the point: the area of the nearest known place, and the known places near it, nearest first. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        if (point == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = point;
        List<Object[]> byDistance = new ArrayList<>();
        Collections.addAll(byDistance, PLACES);
        Collections.sort(byDistance, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return Double.compare(distance(point, a), distance(point, b));
            }
        });
        Object[] nearest = byDistance.get(0);
        // A point more than 30 km from every listed place gets RESULT_NOT_FOUND, so any point
        // outside these few cities finds nothing.
        if (distance(point, nearest) > AREA_METRES) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.adcode = (Integer) nearest[3];
            result.poiList = new ArrayList<>();
            for (Object[] place : byDistance) {
                if (distance(point, place) <= NEARBY_METRES) {
                    PoiInfo poi = new PoiInfo();
                    poi.name = (String) place[0];
                    poi.address = (String) place[1];
                    poi.location = new LatLng((Double) place[4], (Double) place[5]);
                    result.poiList.add(poi);
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** No answer is delivered after this. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Great-circle distance in metres from point to place. */
    private static double distance(LatLng point, Object[] place) {
        double lat1 = Math.toRadians(point.latitude);
        double lat2 = Math.toRadians((Double) place[4]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians((Double) place[5] - point.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
