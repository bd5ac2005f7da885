// Plain stand-in for the Baidu location SDK's LocationClient (com.baidu.location, location service not rebuilt): start() reports one fix at the place the settings give (system properties baidu.location.lat, .lng, .city, .address), by default the centre of Zhuhai.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String DEFAULT_LAT = "22.2769";
    private static final String DEFAULT_LNG = "113.5832";
    private static final String DEFAULT_CITY = "珠海市";
    private static final String DEFAULT_ADDRESS = "广东省珠海市香洲区人民东路";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("baidu.location.lat", DEFAULT_LAT)),
                    Double.parseDouble(System.getProperty("baidu.location.lng", DEFAULT_LNG)),
                    option.openGps ? 10f : 40f,
                    option.needAddress ? System.getProperty("baidu.location.city", DEFAULT_CITY) : null,
                    option.needAddress ? System.getProperty("baidu.location.address", DEFAULT_ADDRESS) : null);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** The fix arrives on the main thread after this returns, unless stop() comes first. */
    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
