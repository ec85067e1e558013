/*
 * Holds an exception text together with user information as two Strings, both null until set; the
 * accessors pass them unchanged.
 */
package com.velridor.model;

public class ExceptionAddModel {

	private String ExceptionString;

	private String UserInfo;

	public String getExceptionString() {
		return ExceptionString;
	}

	public String getUserInfo() {
		return UserInfo;
	}

	public void setExceptionString(String exceptionString) {
		ExceptionString = exceptionString;
	}

	public void setUserInfo(String userInfo) {
		UserInfo = userInfo;
	}

}
