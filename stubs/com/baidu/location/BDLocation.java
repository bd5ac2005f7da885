// Stands in for the Baidu location SDK's BDLocation (com.baidu.location, not served by Maven Central): one fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;
    private final String addrStr;

    BDLocation(double latitude, double longitude, float radius, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** The kind of fix: 61 from GPS (the 10 m fixes), 161 from the network. */
    public int getLocType() {
        return radius <= 10f ? 61 : 161;
    }

    /** Heading in degrees clockwise from north; a still device has none, reported as 0. */
    public float getDirection() {
        return 0;
    }

    /** The city, or null unless the option asked for the address. */
    public String getCity() {
        return city;
    }

    /** The full address, or null unless the option asked for the address. */
    public String getAddrStr() {
        return addrStr;
    }
}
