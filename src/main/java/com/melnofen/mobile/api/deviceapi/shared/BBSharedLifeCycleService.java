/*
 * Wraps the native BBMobileSDK::SharedLifeCycleService so Java can start the native SDK through
 * initSDK, which calls the private native InitSDK.
 */
package com.melnofen.mobile.api.deviceapi.shared;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace("BBMobileSDK")
@Name("SharedLifeCycleService")
@Platform(include = "deviceapis/services/shared/SharedLifeCycleService.h", link = "BlackboardMobile")
public class BBSharedLifeCycleService extends Pointer {
  /**
   * allocate creates a new native instance, while the Pointer constructor wraps an existing one.
   */
  public BBSharedLifeCycleService()       { allocate(); }
  public native void allocate();
  public BBSharedLifeCycleService(Pointer p) { super(p); }

  public void initSDK() { InitSDK(); }

  // Private Methods

  private native void InitSDK();

}
