/*
 * Serializable holder of six values: the strings appid, channel_id, request_id and user_id, and
 * the ints BUID and roletypeid. All six pass through plain accessors with no checks.
 */
package com.velridor.model;

import java.io.Serializable;

public class TuiSongInfoModel implements Serializable {
    private String appid;
    private int BUID;
    private String channel_id;
    private String request_id;
    private int roletypeid;
    /**
     * user_id is a string while BUID is an int. The class keeps each exactly as given and does not
     * link or check them against each other.
     */
    private String user_id;

    public String getAppid() {
        return appid;
    }

    public int getBUID() {
        return BUID;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public int getRoletypeid() {
        return roletypeid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBUID(int BUID) {
        this.BUID = BUID;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setRoletypeid(int roletypeid) {
        this.roletypeid = roletypeid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
