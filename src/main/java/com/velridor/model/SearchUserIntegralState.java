/*
 * Serializable summary row holding an int BID, textual identifiers and names, and three totals,
 * all handled by plain getters and setters.
 */
package com.velridor.model;

import java.io.Serializable;

public class SearchUserIntegralState implements Serializable {
    /**
     * BID is an int here, while SubseribeInfo in this package holds its BID as a string.
     */
    private int BID;
    private String BNo;
    private String ComName;
    private String ShortName;
    /**
     * sumIntegralCount, sumPayMoney and totalcount hold totals but are stored as strings. Summing
     * them needs a parse first. Compared as text they sort in string order, not numeric order:
     * "10" sorts before "9".
     */
    private String sumIntegralCount;
    private String sumPayMoney;
    private String totalcount;

    public int getBID() {
        return BID;
    }

    public String getBNo() {
        return BNo;
    }

    public String getComName() {
        return ComName;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getSumIntegralCount() {
        return sumIntegralCount;
    }

    public String getSumPayMoney() {
        return sumPayMoney;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setBID(int BID) {
        this.BID = BID;
    }

    public void setBNo(String BNo) {
        this.BNo = BNo;
    }

    public void setComName(String comName) {
        this.ComName = comName;
    }

    public void setShortName(String shortName) {
        this.ShortName = shortName;
    }

    public void setSumIntegralCount(String sumIntegralCount) {
        this.sumIntegralCount = sumIntegralCount;
    }

    public void setSumPayMoney(String sumPayMoney) {
        this.sumPayMoney = sumPayMoney;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }
}
