// Stand-in for the Baidu location SDK's BDLocation: one fix, taken from the system properties hsh.location.lat / .lng / .address (default: Renmin East Road, Hengshui; an empty address gives a fix without address).
package com.baidu.location;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BDLocation {
    private static final Pattern PARTS = Pattern.compile("^([^省市]+省)?([^省市]+市)?([^省市区县]+?[区县市])?");
    private final double latitude, longitude;
    private final String addr, province, city, district;

    BDLocation() {
        latitude = Double.parseDouble(System.getProperty("hsh.location.lat", "37.740500"));
        longitude = Double.parseDouble(System.getProperty("hsh.location.lng", "115.672200"));
        String a = System.getProperty("hsh.location.address", "河北省衡水市桃城区人民东路");
        addr = a.length() == 0 ? null : a;
        Matcher m = PARTS.matcher(a);
        m.find();
        city = m.group(2);
        province = m.group(1) != null ? m.group(1) : city;
        district = m.group(3);
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return 30f; }
    public float getDerect() { return 0f; }
    public String getAddrStr() { return addr; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
}
