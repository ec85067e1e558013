/*
 * Bundles user, password, app, channel, request and location strings into a bean of getters and
 * setters. It does not implement Serializable, so passing it directly to Java object serialization
 * throws NotSerializableException.
 */
package com.velridor.model;

/**
 * Every field is a String that starts as null, and no setter trims, checks or converts its input.
 */
public class UserLoginModel {
    private String appid;
    private String channel_id;
    private String loc_address;
    private String loc_latitude;
    /**
     * loc_latitude and loc_longitude are stored as text and are never parsed or range-checked
     * here.
     */
    private String loc_longitude;
    private String request_id;
    private String user_id;
    private String userno;
    private String userpwd;

    public UserLoginModel() {
    }

    public String getAppid() {
        return this.appid;
    }

    public String getChannel_id() {
        return this.channel_id;
    }

    public String getLoc_address() {
        return this.loc_address;
    }

    public String getLoc_latitude() {
        return this.loc_latitude;
    }

    public String getLoc_longitude() {
        return this.loc_longitude;
    }

    public String getRequest_id() {
        return this.request_id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUserno() {
        return this.userno;
    }

    public String getUserpwd() {
        return this.userpwd;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setChannel_id(String channelId) {
        this.channel_id = channelId;
    }

    public void setLoc_address(String locAddress) {
        this.loc_address = locAddress;
    }

    public void setLoc_latitude(String locLatitude) {
        this.loc_latitude = locLatitude;
    }

    public void setLoc_longitude(String locLongitude) {
        this.loc_longitude = locLongitude;
    }

    public void setRequest_id(String requestId) {
        this.request_id = requestId;
    }

    public void setUser_id(String userId) {
        this.user_id = userId;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }
}
