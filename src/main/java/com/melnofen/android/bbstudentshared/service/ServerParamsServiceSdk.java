/*
 * Loads and refreshes server-driven parameters on background threads, using the same pattern as
 * the other SDK services. Each request starts a task thread holding this service and the request
 * id, then returns 0 at once. The task reads the shared BBUtilityService through getUtilityApi and
 * reports back through dispatchCallBack or deliverCallBack.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.service.ServerParamsServiceBase;
import com.melnofen.android.bblearnshared.service.ServerServiceCallbackActions;
import com.melnofen.mobile.api.deviceapi.shared.BBUtilityService;

import unnamed.GetServerDrivenParamsTask;
import unnamed.RefreshServerDrivenParamsTask;

public class ServerParamsServiceSdk
  extends ServerParamsServiceBase
{
  private BBUtilityService utilityApi;
  
  // Accessors used by the background tasks
  public static BBUtilityService getUtilityApi(ServerParamsServiceSdk sdk)
  {
    return sdk.utilityApi;
  }
  
  /**
   * Casting to ServerServiceCallbackActions means an action of any other enum type throws
   * ClassCastException.
   */
  public static void dispatchCallBack(ServerParamsServiceSdk sdk, Enum action, Response response, int requestId, boolean isFromCache)
  {
    sdk.handleCallBack((ServerServiceCallbackActions) action, response, requestId, isFromCache);
  }
  
  public static void deliverCallBack(ServerParamsServiceSdk sdk, Enum action, Response response, int requestId, boolean isFromCache)
  {
    sdk.handleCallBack((ServerServiceCallbackActions) action, response, requestId, isFromCache);
  }
  
  protected ServerParamsServiceSdk()
  {
    initUtilityApi();
  }
  
  private void initUtilityApi()
  {
    this.utilityApi = new BBUtilityService();
  }
  
  @Override
  public int getServerDrivenParams(int requestId)
  {
    // The outcome is reported asynchronously through handleCallBack under this requestId, not
    // through the return value.
    new Thread(new GetServerDrivenParamsTask(this, requestId)).start();
    return 0;
  }
  
  @Override
  public int refreshServerDrivenParams(int requestId)
  {
    new Thread(new RefreshServerDrivenParamsTask(this, requestId)).start();
    return 0;
  }
}
