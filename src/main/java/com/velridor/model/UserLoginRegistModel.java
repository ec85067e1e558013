/*
 * Carries the PicSrc, thirdPart, UserNiChen and token strings as a serializable bean, and all of
 * them start as null.
 */
package com.velridor.model;

import java.io.Serializable;

public class UserLoginRegistModel implements Serializable {
    /**
     * PicSrc and UserNiChen are public, so they can be set directly as well as through setPicSrc
     * and setUserNiChen.
     */
    public String PicSrc;
    private String thirdPart;
    public String UserNiChen;
    private String token;

    public UserLoginRegistModel() {
    }

    public String getPicSrc() {
        return this.PicSrc;
    }

    public String getThirdPart() {
        return this.thirdPart;
    }

    public String getUserNiChen() {
        return this.UserNiChen;
    }

    /**
     * Under JavaBeans naming, gettoken and settoken still resolve to a property named token.
     */
    public String gettoken() {
        return this.token;
    }

    public void setPicSrc(String picSrc) {
        this.PicSrc = picSrc;
    }

    public void setThirdPart(String thirdPart) {
        this.thirdPart = thirdPart;
    }

    public void setUserNiChen(String userNiChen) {
        this.UserNiChen = userNiChen;
    }

    public void settoken(String token) {
        this.token = token;
    }
}
