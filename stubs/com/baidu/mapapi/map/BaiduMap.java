// Stands in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map, map service not rebuilt): keeps the map's centre, zoom and own-place mark, and tells a listener each time the centre or zoom moves.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    /** Reasons a move starts, as the SDK numbers them: a finger drag, or a call from the app. */
    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final double METRES_PER_DEGREE = 111320;

    private final Runnable onChange;
    /** The SDK opens on Beijing until the app moves the map. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener listener;
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;

    BaiduMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.applyTo(status), REASON_DEVELOPER_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        moveTo(update.applyTo(status), REASON_DEVELOPER_ANIMATION);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        onChange.run();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        onChange.run();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        onChange.run();
    }

    MapStatus status() {
        return status;
    }

    /** The own-place mark to draw, or null when the layer is off or no place is known. */
    MyLocationData shownLocation() {
        return myLocationEnabled ? locationData : null;
    }

    MyLocationConfiguration locationConfiguration() {
        return locationConfiguration;
    }

    /** Ground metres one screen pixel spans at the current zoom (1 m at zoom 18, doubling per level out). */
    double metresPerPixel() {
        return Math.pow(2, 18 - status.zoom);
    }

    /** Screen offset (px, right and down positive) of point from the map's centre. */
    float[] offsetOf(double latitude, double longitude) {
        double mpp = metresPerPixel();
        double dx = (longitude - status.target.longitude) * METRES_PER_DEGREE * Math.cos(Math.toRadians(status.target.latitude)) / mpp;
        double dy = (status.target.latitude - latitude) * METRES_PER_DEGREE / mpp;
        return new float[]{(float) dx, (float) dy};
    }

    void dragStart() {
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, REASON_GESTURE);
        }
    }

    /** The finger moved (dx, dy) px: the ground under it follows, so the centre moves the other way. */
    void dragBy(float dx, float dy) {
        double mpp = metresPerPixel();
        double lat = status.target.latitude + dy * mpp / METRES_PER_DEGREE;
        double lng = status.target.longitude - dx * mpp / (METRES_PER_DEGREE * Math.cos(Math.toRadians(status.target.latitude)));
        status = new MapStatus(new LatLng(Math.max(-85, Math.min(85, lat)), lng), status.zoom);
        onChange.run();
        if (listener != null) {
            listener.onMapStatusChange(status);
        }
    }

    void dragEnd() {
        if (listener != null) {
            listener.onMapStatusChangeFinish(status);
        }
    }

    void release() {
        listener = null;
    }

    private void moveTo(MapStatus next, int reason) {
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, reason);
        }
        status = next;
        onChange.run();
        if (listener != null) {
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
