// Stand-in for the Baidu map SDK's MKPoiInfo: one place of a POI search answer.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
    public String name, address, city, phoneNum, postCode;
    public GeoPoint pt;
}
