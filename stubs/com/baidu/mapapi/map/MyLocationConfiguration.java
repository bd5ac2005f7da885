// Stands in for the Baidu map SDK's MyLocationConfiguration (com.baidu.mapapi.map, not served by Maven Central): how the map marks the device's own place.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class MyLocationConfiguration {
    final boolean enableDirection;
    final Bitmap customMarker;

    /** customMarker null draws the plain dot. */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Bitmap customMarker) {
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        NORMAL
    }
}
