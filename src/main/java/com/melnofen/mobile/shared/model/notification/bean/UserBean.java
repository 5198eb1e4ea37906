/*
 * Holds a user's identity and display details, copied field by field from a User model object and
 * written back to one. The details are the id, first, last and display names, avatar URL, initial,
 * user role, and membership id and role.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.notification.User;

public class UserBean {
	
	private String id;
	private String firstName;
	private String lastName;
	private String displayName;
	private String avatarUrl;
	private String initial;
	private String userRole;
	private String membershipId;
	private int membershipRole;
	
	public UserBean()
	{
		
	}
	/**
	 * A null or null-flagged user leaves every string null and membershipRole 0.
	 */
	public UserBean(User user)
	{
		if (user != null && !user.isNull())
		{
			this.id = user.GetId();
			this.firstName = user.GetFirstName();
			this.lastName = user.GetLastName();
			this.displayName = user.GetDisplayName();
			this.avatarUrl = user.GetAvatarUrl();
			this.initial = user.GetInitial();
			this.userRole = user.GetUserRole();
			this.membershipId = user.GetMembershipId();
			this.membershipRole = user.GetMembershipRole();
		}
	}
	
	/**
	 * The target must be non-null. Each string is written only when non-null, so converting into
	 * an existing User keeps its old value for any field this bean lacks. membershipRole is a
	 * primitive and is always written, so a default bean writes 0.
	 */
	public void convertToNativeObject(User user)
	{
		if (getId() != null)
		{
			user.SetId(getId());
		}
		if (getFirstName() != null)
		{
			user.SetFirstName(getFirstName());
		}
		if (getLastName() != null)
		{
			user.SetLastName(getLastName());
		}
		if (getDisplayName() != null)
		{
			user.SetDisplayName(getDisplayName());
		}
		if (getAvatarUrl() != null)
		{
			user.SetAvatarUrl(getAvatarUrl());
		}
		if (getInitial() != null)
		{
			user.SetInitial(getInitial());
		}
		if (getUserRole() != null)
		{
			user.SetUserRole(getUserRole());
		}
		if (getMembershipId() != null)
		{
			user.SetMembershipId(getMembershipId());
		}
		user.SetMembershipRole(getMembershipRole());
	}
	
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public String getDisplayName() {
		return displayName;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getId() {
		return id;
	}
	public String getInitial() {
		return initial;
	}
	public String getLastName() {
		return lastName;
	}
	public String getMembershipId() {
		return membershipId;
	}
	public int getMembershipRole() {
		return membershipRole;
	}
	public String getUserRole() {
		return userRole;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setMembershipId(String membershipId) {
		this.membershipId = membershipId;
	}
	public void setMembershipRole(int membershipRole) {
		this.membershipRole = membershipRole;
	}
	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}
	
	/**
	 * Fills a newly created User through convertToNativeObject; strings that are null in this bean
	 * are never set on it, while membershipRole always is.
	 */
	public User toNativeObject()
	{
		User user = new User();
		convertToNativeObject(user);
		return user;
	}
	
}
