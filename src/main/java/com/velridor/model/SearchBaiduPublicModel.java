/*
 * Serializable bundle of search inputs: city, area and name filters, a class id and class name, a
 * distance, a latitude and longitude pair held as doubles, and a page index and size. Every
 * accessor passes its value straight through with no range check. The caller must therefore supply
 * sensible coordinates and a positive page size itself.
 */
package com.velridor.model;

import java.io.Serializable;

public class SearchBaiduPublicModel implements Serializable {
    private String Act;
    private String CityAreaName;
    private String CityName;
    private int ClassID;
    private String ClassName;
    private String ComName;
    /**
     * Distence is an int with no unit stated in this class, and it is 0 until set.
     */
    private int Distence;
    /**
     * Both coordinates default to 0.0, which is a real point. An unset location therefore looks
     * the same as one at latitude 0, longitude 0.
     */
    private double Loc_latitude;
    private double Loc_longitude;
    /**
     * pageindex and pagesize are stored as given, so 0 or negative values reach whatever consumes
     * them.
     */
    private int pageindex;
    private int pagesize;

    public String getAct() {
        return Act;
    }

    public String getCityAreaName() {
        return CityAreaName;
    }

    public String getCityName() {
        return CityName;
    }

    public int getClassID() {
        return ClassID;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getComName() {
        return ComName;
    }

    public int getDistence() {
        return Distence;
    }

    public double getLoc_latitude() {
        return Loc_latitude;
    }

    public double getLoc_longitude() {
        return Loc_longitude;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setAct(String act) {
        Act = act;
    }

    public void setCityAreaName(String cityAreaName) {
        CityAreaName = cityAreaName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setClassID(int classID) {
        ClassID = classID;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setComName(String comName) {
        ComName = comName;
    }

    public void setDistence(int distence) {
        Distence = distence;
    }

    public void setLoc_latitude(double loc_latitude) {
        Loc_latitude = loc_latitude;
    }

    public void setLoc_longitude(double loc_longitude) {
        Loc_longitude = loc_longitude;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    @Override
    public String toString() {
        // Only CityName and ClassID appear, with Chinese labels. For example, CityName "X" and
        // ClassID 5 give "城市：X,服务ID:5". A null CityName prints as "null", and every other field is
        // left out.
        return "城市：" + this.CityName + ",服务ID:" + this.ClassID;
    }
}
