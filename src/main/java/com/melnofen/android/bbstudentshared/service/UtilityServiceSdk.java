/*
 * Fetches and refreshes the feature list on background threads. Each request starts a task holding
 * this service and the request id, then returns 0 immediately. The task uses the BBUtilityService
 * from getUtilityApi and reports through the static callback methods into handleCallBack.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.api.deviceapi.shared.BBUtilityService;

import unnamed.GetFeatureListTask;
import unnamed.RefreshFeatureListTask;

public class UtilityServiceSdk
  extends ServiceBase<UtilityServiceCallbackActions>
  implements UtilityService
{
  private BBUtilityService utilityApi;
  
  // Accessors used by the background tasks
  public static BBUtilityService getUtilityApi(UtilityServiceSdk sdk)
  {
    return sdk.utilityApi;
  }
  
  public static void dispatchCallBack(UtilityServiceSdk sdk, Enum action, Response response, int requestId, boolean isFromCache)
  {
    // Casting to UtilityServiceCallbackActions means any other enum type throws
    // ClassCastException.
    sdk.handleCallBack((UtilityServiceCallbackActions) action, response, requestId, isFromCache);
  }
  
  public static void deliverCallBack(UtilityServiceSdk sdk, Enum action, Response response, int requestId, boolean isFromCache)
  {
    sdk.handleCallBack((UtilityServiceCallbackActions) action, response, requestId, isFromCache);
  }
  
  protected UtilityServiceSdk()
  {
    initUtilityApi();
  }
  
  private void initUtilityApi()
  {
    this.utilityApi = new BBUtilityService();
  }
  
  @Override
  public int getFeatureList(int requestId)
  {
    // The result comes later through handleCallBack under this requestId; the returned 0 is not a
    // status.
    new Thread(new GetFeatureListTask(this, requestId)).start();
    return 0;
  }
  
  @Override
  public int refreshFeatureList(int requestId)
  {
    new Thread(new RefreshFeatureListTask(this, requestId)).start();
    return 0;
  }
}
