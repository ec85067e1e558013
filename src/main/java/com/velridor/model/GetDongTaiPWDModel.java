/*
 * Serializable holder for a phone number String and an int TypeID that defaults to 0; the
 * accessors pass values through.
 */
package com.velridor.model;

import java.io.Serializable;

public class GetDongTaiPWDModel implements Serializable {

	private String TelNO;

	private int TypeID;

	public String getTelNO() {
		return TelNO;
	}

	public int getTypeID() {
		return TypeID;
	}

	public void setTelNO(String telNO) {
		TelNO = telNO;
	}

	public void setTypeID(int typeID) {
		TypeID = typeID;
	}

}
