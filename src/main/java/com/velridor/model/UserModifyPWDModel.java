/*
 * Holds OldPWD, NewPWD and UNO strings as a bean. It is not Serializable, so Java object streams
 * reject it when it is written directly.
 */
package com.velridor.model;

public class UserModifyPWDModel {
    private String NewPWD;
    private String OldPWD;
    private String UNO;

    public UserModifyPWDModel() {
    }

    public String getNewPWD() {
        return this.NewPWD;
    }

    public String getOldPWD() {
        return this.OldPWD;
    }

    public String getUNO() {
        return this.UNO;
    }

    public void setNewPWD(String newPwd) {
        this.NewPWD = newPwd;
    }

    public void setOldPWD(String oldPwd) {
        this.OldPWD = oldPwd;
    }

    public void setUNO(String uno) {
        this.UNO = uno;
    }
}
