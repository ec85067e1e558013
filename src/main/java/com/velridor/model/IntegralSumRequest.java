/*
 * Request holding a user id, which starts at 0, and a user type, whose initializer makes it start
 * at 1 on every new instance.
 */
package com.velridor.model;

public class IntegralSumRequest {
	public int UserType=1;
	public int UserId;
	public int getUserId() {
		return UserId;
	}
	public int getUserType() {
		return UserType;
	}
	public void setUserId(int userId) {
		this.UserId = userId;
	}
	public void setUserType(int userType) {
		this.UserType = userType;
	}
	
	

}
