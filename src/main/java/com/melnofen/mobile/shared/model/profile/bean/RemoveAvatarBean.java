/*
 * Holds a RemoveAvatar as a boolean flag plus an optional nested AvatarBean, converting in through
 * the constructor and out through toNativeObject.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.RemoveAvatar;

public class RemoveAvatarBean {

	//Constructors

	public RemoveAvatarBean() {
	}

	public RemoveAvatarBean(RemoveAvatar obj) {
		if((obj == null) || obj.isNull())
			return;
		// The flag is read before the avatar check, so it is kept even when the nested avatar is
		// missing.
		hasAvatar=obj.GetHasAvatar();
		if(obj.GetAvatar() != null && !obj.GetAvatar().isNull())
		{
			avatar= new AvatarBean(obj.GetAvatar());
		}
	}

	public void convertToNativeObject(RemoveAvatar removeAvatar) {
		// The primitive flag is always written, false if never set, while the avatar is set only
		// when present.
		removeAvatar.SetHasAvatar(isHasAvatar());
		if(getAvatar() != null)
			removeAvatar.SetAvatar(getAvatar().toNativeObject());
	}
	//Members
	private AvatarBean avatar;
	private boolean hasAvatar;

	//Get functions
	public AvatarBean getAvatar() {
		return avatar;
	}
	public boolean isHasAvatar() {
		return hasAvatar;
	}

	//Set functions
	public void setAvatar(AvatarBean avatar) {
		this.avatar = avatar;
	}
	public void setHasAvatar(boolean hasAvatar) {
		this.hasAvatar = hasAvatar;
	}
	public RemoveAvatar toNativeObject() {
		RemoveAvatar removeAvatar = new RemoveAvatar();
		convertToNativeObject(removeAvatar);
		return removeAvatar;
	}
}
