/*
 * Pairs a BID with a UID as a serializable bean. Both are ints that read 0 until their setters are
 * called.
 */
package com.velridor.model;

import java.io.Serializable;

public class ViewLogModel implements Serializable {
    private int BID;
    private int UID;

    public ViewLogModel() {
    }

    public int getBID() {
        return this.BID;
    }

    public int getUID() {
        return this.UID;
    }

    public void setBID(int bid) {
        this.BID = bid;
    }

    public void setUID(int uid) {
        this.UID = uid;
    }
}
