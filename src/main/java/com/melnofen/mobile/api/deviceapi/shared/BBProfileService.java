package com.melnofen.mobile.api.deviceapi.shared;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.profile.ProfileResponse;
import com.melnofen.mobile.models.shared.profile.Tile;
import com.melnofen.mobile.models.shared.profile.TileResponse;
import com.melnofen.mobile.models.shared.profile.UserInfo;
import com.melnofen.mobile.models.shared.profile.UserInfoResponse;
import com.melnofen.mobile.models.shared.profile.bean.TileBean;
import com.melnofen.mobile.models.shared.profile.bean.UserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Profile Service to take care of user profile operations
 *
 */
@Namespace("BBMobileSDK")
@Name("ProfileService")
@Platform(include = "deviceapis/services/shared/ProfileService.h", link = "BlackboardMobile")
public class BBProfileService extends Pointer {
  /**
   * allocate is private in this class, so only this constructor can bind a fresh native
   * ProfileService.
   */
  public BBProfileService()       { allocate(); }
  private native void allocate();
  public BBProfileService(Pointer p) { super(p); }

  /**
   *
   * @return user profile response as blocking call
	 * @deprecated Please do not use this method.
   */
	@Deprecated
	public UserInfoResponse getMyUserInfo() {
    UserInfoResponse response = GetMyUserInfo();
    if (response != null && !response.isNull()) {
      UserInfo info = response.GetUserInfo();
      if (info != null && !info.isNull()) {
        response.setUserInfoBean(new UserInfoBean(info));
      }
    }
    return response;
  }

  /**
   * Get current profile response as blocking call
   * @return Profile information
   */
  public ProfileResponse getMyProfile() {
    // Profile calls return the native response without attaching any bean, unlike the deprecated
    // user-info methods.
    return GetMyProfile();
  }

	/**
	 * Refresh user profile response as blocking call
	 * @deprecated Please do not use this method.
	 * @return userprofile response
	 */
	@Deprecated
	public UserInfoResponse refreshMyUserInfo() {
		UserInfoResponse response = RefreshMyUserInfo();
		// Unlike getMyUserInfo, a response whose GetUserInfo is null becomes null, so callers get
		// null instead of an empty response.
		if(response == null || response.isNull() || response.GetUserInfo() == null){
			response = null;
		}else {
			UserInfo info = response.GetUserInfo();
			// An info object that wraps an empty pointer leaves the response without a user-info
			// bean.
			if (info != null && !info.isNull()) {
				response.setUserInfoBean(new UserInfoBean(info));
			}
		}
		return response;
	}

  /**
   * Refresh user profile and return profile response.
   * @param force
   * @return Profile Response
   */
  public ProfileResponse refreshMyProfile(boolean force) {
    return RefreshMyProfile(force);
  }

  /**
   * Change avatar by local path and type
   * @param avatarPath
   * @param contentType
   * @return Profile response
   */
  public ProfileResponse changeAvatar(String avatarPath, String contentType) {
    return ChangeAvatar(avatarPath, contentType);
  }

  /**
   * Add tile to profile tile list and return tile detail
   * @param toAdd
   * @return tile res
   */
	public TileResponse addTile(TileBean toAdd) {
    // A null bean returns null before toNativeObject is called, so no native call is made.
    if (toAdd == null) {
      return null;
    }
    return AddTile(toAdd.toNativeObject());
  }

  /**
   * Update a tile in profile tile list by bean
   * @param toUpdate
   * @return Tile response
   */
	public TileResponse updateTile(TileBean toUpdate) {
    // A null bean returns null, just as in addTile, and native code is never reached.
    if (toUpdate == null) {
      return null;
    }
    return UpdateTile(toUpdate.toNativeObject());
  }

  /**
   * Remove tile by tile id
   * @param tileId
   * @return base response
   */
	public SharedBaseResponse removeTileById(String tileId) {
    // A null id returns null without calling the native method.
    if (tileId == null) {
      return null;
    }
    return RemoveTileById(tileId);
  }

  // Private Methods

	@SmartPtr(retType = "BBMobileSDK::UserInfoResponse")
	private native UserInfoResponse GetMyUserInfo();

	@SmartPtr(retType = "BBMobileSDK::UserInfoResponse")
	private native UserInfoResponse RefreshMyUserInfo();

  @SmartPtr(retType = "BBMobileSDK::ProfileResponse")
  private native ProfileResponse GetMyProfile();

  @SmartPtr(retType = "BBMobileSDK::ProfileResponse")
  private native ProfileResponse RefreshMyProfile(boolean force);

  @SmartPtr(retType = "BBMobileSDK::ProfileResponse")
  private native ProfileResponse ChangeAvatar(String avatarPath, String contentType);

  /**
   * paramType passes the tile to native code as the SDK Tile smart pointer.
   */
  @SmartPtr(paramType = "BBMobileSDK::Tile", retType = "BBMobileSDK::TileResponse")
  private native TileResponse AddTile(Tile tile);

	@SmartPtr(paramType = "BBMobileSDK::Tile", retType = "BBMobileSDK::TileResponse")
	private native TileResponse UpdateTile(Tile tile);

	@SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
	private native SharedBaseResponse RemoveTileById(String tileId);
}
