/*
 * Serializable holder of three strings, OID, PWD and UID, set and read through plain accessors
 * with no checks. UID is text here, although several other models in this package keep a UID as an
 * int.
 */
package com.velridor.model;

import java.io.Serializable;

public class SetOrderInfoUseredModel implements Serializable {
    private String OID;
    private String PWD;
    private String UID;

    public String getOID() {
        return OID;
    }

    public String getPWD() {
        return PWD;
    }

    public String getUID() {
        return UID;
    }

    public void setOID(String OID) {
        this.OID = OID;
    }

    public void setPWD(String PWD) {
        this.PWD = PWD;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }
}
