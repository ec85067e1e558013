/*
 * Holds the CheckCode, registaddress, usermobileno, userno and userpwd strings in a serializable
 * bean, and each starts as null.
 */
package com.velridor.model;

import java.io.Serializable;

public class UserRegistModel implements Serializable {
    /**
     * CheckCode is public, so it can be written directly without setCheckCode; neither path checks
     * the value.
     */
    public String CheckCode;
    private String registaddress;
    /**
     * usermobileno is free text, and no format or length check is applied when it is set.
     */
    private String usermobileno;
    private String userno;
    private String userpwd;

    public UserRegistModel() {
    }

    public String getCheckCode() {
        return this.CheckCode;
    }

    public String getRegistaddress() {
        return this.registaddress;
    }

    public String getUsermobileno() {
        return this.usermobileno;
    }

    public String getUserno() {
        return this.userno;
    }

    public String getUserpwd() {
        return this.userpwd;
    }

    public void setCheckCode(String checkCode) {
        this.CheckCode = checkCode;
    }

    public void setRegistaddress(String registaddress) {
        this.registaddress = registaddress;
    }

    public void setUsermobileno(String usermobileno) {
        this.usermobileno = usermobileno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }
}
