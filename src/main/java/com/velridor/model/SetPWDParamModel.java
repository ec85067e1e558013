/*
 * Carries a new password, its confirmation, a phone number and a UID as public strings with
 * matching accessors, and it is not Serializable. Nothing here compares NewPWD with ConfirmPWD, so
 * any match check must happen wherever this object is used.
 */
package com.velridor.model;

public class SetPWDParamModel {
    public String ConfirmPWD;
    public String NewPWD;
    public String TelNo;
    public String UID;

    public String getConfirmPWD() {
        return ConfirmPWD;
    }

    public String getNewPWD() {
        return NewPWD;
    }

    public String getTelNo() {
        return TelNo;
    }

    public String getUID() {
        return UID;
    }

    public void setConfirmPWD(String confirmPWD) {
        ConfirmPWD = confirmPWD;
    }

    public void setNewPWD(String newPWD) {
        NewPWD = newPWD;
    }

    public void setTelNo(String telNo) {
        TelNo = telNo;
    }

    public void setUID(String uid) {
        UID = uid;
    }
}
