// Stands in for the Baidu map SDK's ReverseGeoCodeOption (com.baidu.mapapi.search.geocode, not served by Maven Central): a point to describe.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** Picks the SDK's answer format; the stand-in has one, which always carries the nearby places. */
    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }
}
