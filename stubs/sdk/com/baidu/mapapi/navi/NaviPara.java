// Stand-in for the Baidu map SDK's NaviPara: start and end of a navigation hand-off to the Baidu Map app.
package com.baidu.mapapi.navi;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class NaviPara {
    public GeoPoint startPoint, endPoint;
    public String startName, endName;
}
