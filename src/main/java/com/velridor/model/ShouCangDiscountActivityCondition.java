/*
 * Holds a DID, an IMIE and a UserID as public fields. It has getters but no setters, so values
 * must be assigned to the fields directly.
 */
package com.velridor.model;

/**
 * 收藏优惠活动搜索条件
 */
public class ShouCangDiscountActivityCondition {
    public String DID;
    public String IMIE;
    public int UserID;

    public String getDID() {
        return DID;
    }

    public String getIMIE() {
        return IMIE;
    }

    public int getUserID() {
        return UserID;
    }
}
