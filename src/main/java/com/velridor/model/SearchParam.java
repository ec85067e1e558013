/*
 * Keyword search input holding a keyword, page index, page size and an int user id. The values sit
 * in public fields, which the getters and setters also read and write. Unlike several classes in
 * this package, it does not implement Serializable.
 */
package com.velridor.model;

public class SearchParam {
    public String Keywords;
    public int PIndex;
    public int PSize;
    public int Uid;

    public String getKeywords() {
        return Keywords;
    }

    public int getPIndex() {
        return PIndex;
    }

    public int getPSize() {
        return PSize;
    }

    public int getUid() {
        return Uid;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public void setPIndex(int PIndex) {
        this.PIndex = PIndex;
    }

    public void setPSize(int PSize) {
        this.PSize = PSize;
    }

    public void setUid(int uid) {
        Uid = uid;
    }
}
