// Stands in for the Baidu location SDK's LocationClientOption (com.baidu.location, not served by Maven Central): what a LocationClient's fixes carry.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    boolean openGps;

    /** The stand-in's fixes are already in the map's coordinates (bd09ll), the one type the app asks for. */
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** A description of the place beside the address; the stand-in's fixes have none. */
    public void setIsNeedLocationDescribe(boolean needDescribe) {
    }

    /** Nearby places with the fix; the stand-in's fixes have none (GeoCoder lists them). */
    public void setIsNeedLocationPoiList(boolean needPoiList) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    /** A fix from GPS is finer: 10 m against 40 m from the network. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public enum LocationMode {
        Battery_Saving
    }
}
