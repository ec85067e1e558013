/*
 * Holds a user id together with password, contact and sign strings as a serializable bean of plain
 * getters and setters. Nothing is checked or converted.
 */
package com.velridor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields. Changing any field
 * therefore breaks the reading of instances serialized earlier.
 */
public class UserModifyModel implements Serializable {
    private String contracttel;
    private String email;
    private String qq;
    /**
     * sign is stored exactly as given; nothing in this class computes or verifies it.
     */
    private String sign;
    /**
     * userid is a primitive int, so it reads 0 until setUserid is called, while the String fields
     * read null.
     */
    private int userid;
    private String usernichen;
    private String userno;
    private String userpwd;
    private String weixin;

    public UserModifyModel() {
    }

    public String getContracttel() {
        return this.contracttel;
    }

    public String getEmail() {
        return this.email;
    }

    public String getQq() {
        return this.qq;
    }

    public String getSign() {
        return this.sign;
    }

    public int getUserid() {
        return this.userid;
    }

    public String getUsernichen() {
        return this.usernichen;
    }

    public String getUserno() {
        return this.userno;
    }

    public String getUserpwd() {
        return this.userpwd;
    }

    public String getWeixin() {
        return this.weixin;
    }

    public void setContracttel(String contracttel) {
        this.contracttel = contracttel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsernichen(String usernichen) {
        this.usernichen = usernichen;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
