// Stand-in for the Baidu map SDK's MKAddrInfo: a geocode (type 0) or reverse-geocode (type 1) answer.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKAddrInfo {
    public static final int MK_GEOCODE = 0, MK_REVERSEGEOCODE = 1;
    public int type;
    public String strAddr;
    public GeoPoint geoPt;
}
