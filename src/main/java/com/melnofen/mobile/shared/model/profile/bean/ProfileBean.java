/*
 * Mirrors a Profile native object as a plain bean holding identity, name, contact, address and
 * display settings. The copying constructor reads all twenty-five fields in one pass.
 * convertToNativeObject writes them back in the same order, skipping each null String but always
 * writing the two ints and three booleans. toNativeObject wraps that around a fresh Profile, and
 * ParticipantDetailsBean relies on it to convert its nested user.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Profile;

public class ProfileBean {
	private boolean avatarChangeable;
	private boolean disabled;
	private boolean isPrivateFromOthers;
	/**
	 * type and ultraUiLandingPage are plain ints with no range check; any value is stored and
	 * written back unchanged.
	 */
	private int type;
	private int ultraUiLandingPage;
	/**
	 * Any String field may be null, and null means "not present" both when it is read from and
	 * when it is written to the native object.
	 */
	private String avatarUrl;
	private String city;
	private String country;
	private String displayName;
	private String email;
	private String firstName;
	private String id;
	private String initial;
	private String lastName;
	private String membershipId;
	private String myEduUrl;
	private String state;
	private String street1;
	private String street2;
	private String studentId;
	private String title;
	private String userId;
	private String userName;
	private String userRole;
	private String zipCode;
	
	public ProfileBean()
	{
	}
    
    /**
     * Returns early for a null or null-flagged source, leaving Strings null, ints 0 and booleans
     * false; a caller cannot tell this from a profile whose fields really are empty.
     */
    public ProfileBean(Profile nativeObj)
    {
        if (nativeObj == null || nativeObj.isNull())
            return;
        
        
        // Strings are taken as the native getters return them, so a null here stays null and is
        // later skipped by convertToNativeObject.
        this.id = nativeObj.GetId();
        this.type = nativeObj.GetType();
        this.initial = nativeObj.GetInitial();
        this.title = nativeObj.GetTitle();
        this.userName = nativeObj.GetUserName();
        this.avatarUrl = nativeObj.GetAvatarUrl();
        this.avatarChangeable = nativeObj.GetAvatarChangeable();
        this.lastName = nativeObj.GetLastName();
        this.firstName = nativeObj.GetFirstName();
        this.displayName = nativeObj.GetDisplayName();
        this.email = nativeObj.GetEmail();
        this.disabled = nativeObj.GetDisabled();
        this.myEduUrl = nativeObj.GetMyEduUrl();
        this.isPrivateFromOthers = nativeObj.GetIsPrivateFromOthers();
        this.studentId = nativeObj.GetStudentId();
        this.street1 = nativeObj.GetStreet1();
        this.street2 = nativeObj.GetStreet2();
        this.city = nativeObj.GetCity();
        this.state = nativeObj.GetState();
        this.zipCode = nativeObj.GetZipCode();
        this.country = nativeObj.GetCountry();
        this.ultraUiLandingPage = nativeObj.GetUltraUiLandingPage();
        this.userRole = nativeObj.GetUserRole();
        this.userId = nativeObj.GetUserId();
        this.membershipId = nativeObj.GetMembershipId();
    }

	/**
	 * Updates the given object in place, and a null String means "leave the target's value alone".
	 * Example: a no-argument bean with only setEmail called changes the target's email and also
	 * overwrites type, avatarChangeable, disabled, isPrivateFromOthers and ultraUiLandingPage with
	 * 0 or false. Because null is never written, this method cannot clear a String on the target.
	 */
	public void convertToNativeObject(Profile nativeObj)
	{
        if (this.getId() != null)
        {
            nativeObj.SetId(this.getId());
        }
        // type is written even when it is 0, unlike the Strings around it.
        nativeObj.SetType(this.getType());
        if (this.getInitial() != null)
        {
            nativeObj.SetInitial(this.getInitial());
        }
        if (this.getTitle() != null)
        {
            nativeObj.SetTitle(this.getTitle());
        }
        if (this.getUserName() != null)
        {
            nativeObj.SetUserName(this.getUserName());
        }
        if (this.getAvatarUrl() != null)
        {
            nativeObj.SetAvatarUrl(this.getAvatarUrl());
        }
        // Booleans are always written, so a default bean sets avatarChangeable to false on the
        // target.
        nativeObj.SetAvatarChangeable(this.isAvatarChangeable());
        if (this.getLastName() != null)
        {
            nativeObj.SetLastName(this.getLastName());
        }
        if (this.getFirstName() != null)
        {
            nativeObj.SetFirstName(this.getFirstName());
        }
        if (this.getDisplayName() != null)
        {
            nativeObj.SetDisplayName(this.getDisplayName());
        }
        if (this.getEmail() != null)
        {
            nativeObj.SetEmail(this.getEmail());
        }
        nativeObj.SetDisabled(this.isDisabled());
        if (this.getMyEduUrl() != null)
        {
            nativeObj.SetMyEduUrl(this.getMyEduUrl());
        }
        nativeObj.SetIsPrivateFromOthers(this.isPrivateFromOthers());
        if (this.getStudentId() != null)
        {
            nativeObj.SetStudentId(this.getStudentId());
        }
        if (this.getStreet1() != null)
        {
            nativeObj.SetStreet1(this.getStreet1());
        }
        if (this.getStreet2() != null)
        {
            nativeObj.SetStreet2(this.getStreet2());
        }
        if (this.getCity() != null)
        {
            nativeObj.SetCity(this.getCity());
        }
        if (this.getState() != null)
        {
            nativeObj.SetState(this.getState());
        }
        if (this.getZipCode() != null)
        {
            nativeObj.SetZipCode(this.getZipCode());
        }
        if (this.getCountry() != null)
        {
            nativeObj.SetCountry(this.getCountry());
        }
        // Always written, so 0 overwrites any landing-page value the target held.
        nativeObj.SetUltraUiLandingPage(this.getUltraUiLandingPage());
        if (this.getUserRole() != null)
        {
            nativeObj.SetUserRole(this.getUserRole());
        }
        if (this.getUserId() != null)
        {
            nativeObj.SetUserId(this.getUserId());
        }
        if (this.getMembershipId() != null)
        {
            nativeObj.SetMembershipId(this.getMembershipId());
        }	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getEmail() {
		return email;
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

	public String getMyEduUrl() {
		return myEduUrl;
	}

	public String getState() {
		return state;
	}

	public String getStreet1() {
		return street1;
	}

	public String getStreet2() {
		return street2;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public int getUltraUiLandingPage() {
		return ultraUiLandingPage;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserRole() {
		return userRole;
	}

	public String getZipCode() {
		return zipCode;
	}
	
	public boolean isAvatarChangeable() {
		return avatarChangeable;
	}

	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * The getter for this field is isPrivateFromOthers(), while its setter is
	 * setIsPrivateFromOthers; both act on the same field.
	 */
	public boolean isPrivateFromOthers() {
		return isPrivateFromOthers;
	}

	public void setAvatarChangeable(boolean avatarChangeable) {
		this.avatarChangeable = avatarChangeable;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public void setIsPrivateFromOthers(boolean isPrivateFromOthers) {
		this.isPrivateFromOthers = isPrivateFromOthers;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMembershipId(String membershipId) {
		this.membershipId = membershipId;
	}

	public void setMyEduUrl(String myEduUrl) {
		this.myEduUrl = myEduUrl;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStreet1(String street1) {
		this.street1 = street1;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUltraUiLandingPage(int ultraUiLandingPage) {
		this.ultraUiLandingPage = ultraUiLandingPage;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	
	/**
	 * Starts from a new Profile, so each String skipped as null keeps whatever a new Profile
	 * holds.
	 */
	public Profile toNativeObject() {
		Profile nativeObj = new Profile();
		this.convertToNativeObject(nativeObj);
		return nativeObj;
	}
}
