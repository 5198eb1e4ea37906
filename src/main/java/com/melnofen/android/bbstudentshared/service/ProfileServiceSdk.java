/*
 * Runs profile requests on new background threads and reports their results through the inherited
 * callback mechanism. Each public request method builds a task that holds this service and the
 * request id, starts it on its own thread and returns 0 at once. The tasks reach the shared
 * BBProfileService through getProfileApi and hand results back through the static callback
 * methods, which route into handleCallBack.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.api.deviceapi.shared.BBProfileService;

import unnamed.ChangeAvatarTask;
import unnamed.GetMyProfileTask;
import unnamed.RefreshMyProfileTask;

public class ProfileServiceSdk
  extends ServiceBase<ProfileServiceCallbackActions>
  implements ProfileService
{
  private BBProfileService profileApi;
  
  // Accessors used by the background tasks
  public static BBProfileService getProfileApi(ProfileServiceSdk sdk)
  {
    return sdk.profileApi;
  }
  
  /**
   * Casts the action to ProfileServiceCallbackActions, so passing an action of another enum type
   * throws ClassCastException.
   */
  public static void dispatchCallBack(ProfileServiceSdk sdk, Enum action, Response response, int requestId, boolean isFromCache)
  {
    sdk.handleCallBack((ProfileServiceCallbackActions) action, response, requestId, isFromCache);
  }
  
  /**
   * Same routing into handleCallBack as dispatchCallBack.
   */
  public static void deliverCallBack(ProfileServiceSdk sdk, Enum action, Response response, int requestId, boolean isFromCache)
  {
    sdk.handleCallBack((ProfileServiceCallbackActions) action, response, requestId, isFromCache);
  }
  
  /**
   * Same routing into handleCallBack as dispatchCallBack.
   */
  public static void forwardCallBack(ProfileServiceSdk sdk, Enum action, Response response, int requestId, boolean isFromCache)
  {
    sdk.handleCallBack((ProfileServiceCallbackActions) action, response, requestId, isFromCache);
  }
  
  protected ProfileServiceSdk()
  {
    initProfileApi();
  }
  
  private void initProfileApi()
  {
    this.profileApi = new BBProfileService();
  }
  
  @Override
  public int changeAvatar(int requestId, String avatarPath, String avatarName)
  {
    // The 0 returned here carries no result; the outcome arrives later through handleCallBack with
    // the same requestId.
    new Thread(new ChangeAvatarTask(this, avatarPath, avatarName, requestId)).start();
    return 0;
  }
  
  @Override
  public int getMyProfile(int requestId)
  {
    new Thread(new GetMyProfileTask(this, requestId)).start();
    return 0;
  }
  
  @Override
  public int refreshMyProfile(int requestId, boolean forceRefresh)
  {
    new Thread(new RefreshMyProfileTask(this, forceRefresh, requestId)).start();
    return 0;
  }
}
