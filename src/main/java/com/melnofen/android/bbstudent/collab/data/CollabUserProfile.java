/*
 * Mutable holder for a user's name, avatar and cookie, filled through setters and exposed through
 * the IUserProfile getters; any field left unset reads as null.
 */
package com.melnofen.android.bbstudent.collab.data;

import com.melnofen.android.collaborate.data.dataprovider.IUserProfile;

public class CollabUserProfile implements IUserProfile {

	String username;
	String avatar;
	String cookie;

	@Override public String getUsername()
	{
		return username;
	}

	@Override public String getAvatar()
	{
		return avatar;
	}

	@Override public String getCookie()
	{
		return cookie;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	public void setCookie(String cookie)
	{
		this.cookie = cookie;
	}
}
