// Stands in for the Baidu map SDK's PoiInfo (com.baidu.mapapi.search.core, not served by Maven Central): one named place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
