// Stand-in for the Baidu location SDK's LocationClientOption: the settings given to LocationClient, kept as given.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String coorType = "gcj02", addrType = "";
    int scanSpan;

    public void setOpenGps(boolean on) { openGps = on; }
    public void setCoorType(String type) { coorType = type; }
    public void setAddrType(String type) { addrType = type; }
    public void setScanSpan(int millis) { scanSpan = millis; }
}
