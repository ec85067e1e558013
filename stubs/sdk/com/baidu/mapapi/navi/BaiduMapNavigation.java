// Stand-in for the Baidu map SDK's BaiduMapNavigation: hands navigation to the Baidu Map app, which is not installed here, so it throws as the SDK does then.
package com.baidu.mapapi.navi;

import android.content.ActivityNotFoundException;
import android.content.Context;

public class BaiduMapNavigation {
    public static void openBaiduMapNavi(NaviPara para, Context context) {
        if (para == null || para.startPoint == null || para.endPoint == null) throw new IllegalArgumentException("start and end points are required");
        throw new ActivityNotFoundException("Baidu Map app (v5.0 or later) is not installed");
    }
}
