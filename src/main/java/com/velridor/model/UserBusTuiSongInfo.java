/*
 * Holds one record of user, app, channel, request and role identifiers as a serializable bean of
 * plain getters and setters, with no checks or logic between them.
 */
package com.velridor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming fields makes earlier serialized copies unreadable.
 */
public class UserBusTuiSongInfo implements Serializable {
    private String appid;
    private int BUID;
    /**
     * channel_id and lastupdate are public, so they can be changed directly as well as through
     * their setters; both start as null.
     */
    public String channel_id;
    public String lastupdate;
    private String request_id;
    private int roletypeid;
    private String user_id;

    public UserBusTuiSongInfo() {
    }

    public String getAppid() {
        return this.appid;
    }

    public int getBUID() {
        return this.BUID;
    }

    public String getChannel_id() {
        return this.channel_id;
    }

    public String getLastupdate() {
        return this.lastupdate;
    }

    public String getRequest_id() {
        return this.request_id;
    }

    public int getRoletypeid() {
        return this.roletypeid;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBUID(int buid) {
        this.BUID = buid;
    }

    public void setChannel_id(String channelId) {
        this.channel_id = channelId;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public void setRequest_id(String requestId) {
        this.request_id = requestId;
    }

    public void setRoletypeid(int roletypeid) {
        this.roletypeid = roletypeid;
    }

    public void setUser_id(String userId) {
        this.user_id = userId;
    }
}
