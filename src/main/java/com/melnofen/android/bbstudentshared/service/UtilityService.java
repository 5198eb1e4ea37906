/*
 * Contract for loading and refreshing the server's feature list, keyed by a caller-chosen request
 * id.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

public abstract interface UtilityService
  extends Service<UtilityServiceCallbackActions>
{
  public abstract int getFeatureList(int requestId);
  
  public abstract int refreshFeatureList(int requestId);
}
