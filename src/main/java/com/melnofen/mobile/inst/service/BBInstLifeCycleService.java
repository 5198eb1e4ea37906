/*
 * Java binding to the native SDK life-cycle service, which exposes starting and stopping the
 * native SDK through public wrappers around private native calls.
 */
package com.melnofen.mobile.inst.service;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("InstLifeCycleService")
@Namespace("BBMobileSDK")
@Platform(include ={"inst/service/InstLifeCycleService.h"}, link = {"BlackboardMobile"})
public class BBInstLifeCycleService extends Pointer{
	
	public BBInstLifeCycleService() { allocate(); }
	
	public BBInstLifeCycleService(Pointer p) {
		super(p);
	}
	
	public native void allocate();
	
	private native void InitSDK();
	
	private native void StopSDK();
	
	// Starts the native SDK on this service's native instance.
	public void initSDK() {
		InitSDK();
	}
	
	public void stopSDK() {
		StopSDK();
	}
}
