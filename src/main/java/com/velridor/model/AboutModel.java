/*
 * A Serializable holder for about-page text, a phone string and a URL string. Its fields are
 * private and reached only through getters and setters, unlike the public fields of the other
 * models.
 */
package com.velridor.model;

import java.io.Serializable;

public class AboutModel  implements Serializable{

	private String aboutContent;
	private String hshPhone;
	private String hshUrl;
	
	public String getAboutContent() {
		return aboutContent;
	}
	public String getHshPhone() {
		return hshPhone;
	}
	public String getHshUrl() {
		return hshUrl;
	}
	public void setAboutContent(String aboutContent) {
		this.aboutContent = aboutContent;
	}
	public void setHshPhone(String hshPhone) {
		this.hshPhone = hshPhone;
	}
	public void setHshUrl(String hshUrl) {
		this.hshUrl = hshUrl;
	}
	
	
}
