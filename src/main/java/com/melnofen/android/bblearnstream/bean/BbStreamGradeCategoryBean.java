/*
 * Pairs a grade category title with an int type. Both fields are public and have plain accessors.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamGradeCategoryBean
{
	public String title;

	public int type;
	
	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}
}
