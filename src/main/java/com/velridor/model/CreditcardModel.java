/*
 * Serializable holder for one card record tied to a user: card ID, bank name, card number, two day
 * fields and an active flag. Every field is a String, including the days and the flag. The day
 * values therefore need parsing before any date arithmetic, and an unset field is null rather than
 * 0. Accessors only read or assign.
 */
package com.velridor.model;

import java.io.Serializable;

public class CreditcardModel implements Serializable {

	private String creditcardID;

	private String BankName;

	private String CardNO;

	private String AccountDay;

	private String HuanKuanDay;

	private String isactive;

	private String UserID;

	public String getCreditcardID() {
		return creditcardID;
	}

	public String getBankName() {
		return BankName;
	}

	public String getCardNO() {
		return CardNO;
	}

	public String getAccountDay() {
		return AccountDay;
	}

	public String getHuanKuanDay() {
		return HuanKuanDay;
	}

	public String getIsactive() {
		return isactive;
	}

	public String getUserID() {
		return UserID;
	}

	public void setCreditcardID(String creditcardID) {
		this.creditcardID = creditcardID;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public void setCardNO(String cardNO) {
		CardNO = cardNO;
	}

	public void setAccountDay(String accountDay) {
		AccountDay = accountDay;
	}

	public void setHuanKuanDay(String huanKuanDay) {
		HuanKuanDay = huanKuanDay;
	}

	public void setIsactive(String isactive) {
		this.isactive = isactive;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}
}
