/*
 * Pairs an int image id with a text label, each private and reached only through its getter and
 * setter.
 */
package com.velridor.model;

public class Menu_Model {
	private int image_list_id;
	private String text_list;
	public int getImage_list_id() {
		return image_list_id;
	}
	public String getText_list() {
		return text_list;
	}
	public void setImage_list_id(int image_list_id) {
		this.image_list_id = image_list_id;
	}
	public void setText_list(String text_list) {
		this.text_list = text_list;
	}
}
