/*
 * Contract for profile requests: changing the avatar, loading the user's profile and refreshing
 * it, keyed by a caller-chosen request id.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

public abstract interface ProfileService
  extends Service<ProfileServiceCallbackActions>
{
  public abstract int changeAvatar(int requestId, String avatarPath, String avatarName);
  
  public abstract int getMyProfile(int requestId);
  
  public abstract int refreshMyProfile(int requestId, boolean forceRefresh);
}
