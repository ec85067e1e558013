/*
 * Describes one version entry (id, app and apk names, version code and name, and update text) as a
 * serializable bean with no logic.
 */
package com.velridor.model;

import java.io.Serializable;

public class VersionModel implements Serializable {
    private String apkname;
    private String appname;
    /**
     * ID is a primitive int and reads 0 until setID is called.
     */
    private int ID;
    private String updatecontent;
    /**
     * verCode is text, so String.compareTo orders codes by character and puts "10" before "9";
     * numeric ordering needs parsing first.
     */
    private String verCode;
    private String verName;

    public VersionModel() {
    }

    public String getApkname() {
        return this.apkname;
    }

    public String getAppname() {
        return this.appname;
    }

    public int getID() {
        return this.ID;
    }

    public String getUpdatecontent() {
        return this.updatecontent;
    }

    public String getVerCode() {
        return this.verCode;
    }

    public String getVerName() {
        return this.verName;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setUpdatecontent(String updatecontent) {
        this.updatecontent = updatecontent;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }
}
