/*
 * Pairs a phone number with a check code as two public fields with matching getters and setters.
 */
package com.velridor.model;

public class CheckCodeParamModel
{
	public String telno;
	
	public String checkcode;
	
	public String getTelno()
	{
		return telno;
	}
	public String getCheckcode()
	{
		return checkcode;
	}
	public void setTelno(String telno)
	{
		this.telno = telno;
	}
	public void setCheckcode(String checkcode)
	{
		this.checkcode = checkcode;
	}
	
	
}
