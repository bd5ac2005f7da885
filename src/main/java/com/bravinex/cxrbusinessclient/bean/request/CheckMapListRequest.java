/*
 * A request body pairing a city name with a list of places, each a nested PoiList of name,
 * address, latitude and longitude. CheckMapLPoiListBean has the same four fields plus ifCanSend,
 * which SearchPoiAdapter uses to grey out rows.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;
import java.util.List;

public class CheckMapListRequest implements Serializable {
    private String cityName;
    /**
     * Null until set.
     */
    private List<PoiList> poiList;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<PoiList> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<PoiList> poiList) {
        this.poiList = poiList;
    }

    /**
     * A static nested class, so it can be built without a CheckMapListRequest instance.
     */
    public static class PoiList implements Serializable {
        private String name;
        private String address;
        /**
         * Primitive doubles, so unset coordinates are 0.0.
         */
        private double latitude;
        private double longitude;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

    }

}
