package com.bravinex.cxrbusinessclient.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.YCAppContext;

/**
 * The app-wide location fix: initLocation asks the location SDK for one fix and keeps it in
 * SharedPrefsUtil under "latitude", "longitude" and "errorCode" (the fix's kind, e.g. 61 GPS,
 * 161 network), where the splash and the screens read it.
 */
public class LocationHelper {

    /**
     * True once a city has been chosen (by the user, a login or the storehouse); a new fix then
     * leaves "selectCity" alone. While false, each fix's city becomes "selectCity".
     */
    public static boolean citySelected = false;

    private static LocationClient client;

    public static void initLocation() {
        if (client == null) {
            client = new LocationClient(YCAppContext.getInstance2());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            client.setLocOption(option);
            client.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    saveLocation(location);
                    client.stop();
                }
            });
        }
        client.start();
    }

    private static void saveLocation(BDLocation location) {
        SharedPrefsUtil prefs = SharedPrefsUtil.getInstance();
        prefs.putInt("errorCode", location.getLocType());
        prefs.putString("latitude", String.valueOf(location.getLatitude()));
        prefs.putString("longitude", String.valueOf(location.getLongitude()));
        if (!citySelected && location.getCity() != null) {
            prefs.putString("selectCity", location.getCity());
        }
    }
}
