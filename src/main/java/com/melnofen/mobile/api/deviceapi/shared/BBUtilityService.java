/*
 * Wraps the native BBMobileSDK UtilityService through JavaCPP. Each object either allocates a new
 * native instance or adopts an existing pointer. Most lowercase public methods simply call their
 * native counterparts. The two feature-list methods also copy the native feature array into a Java
 * list of beans on the response. downloadFile converts its enum options to ints and hands both
 * callback objects to native code.
 */
package com.melnofen.mobile.api.deviceapi.shared;

import com.melnofen.mobile.models.config.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.utility.Feature;
import com.melnofen.mobile.models.shared.utility.FeatureListResponse;
import com.melnofen.mobile.models.shared.utility.ServerDrivenResponse;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("UtilityService")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/services/shared/UtilityService.h", link = "BlackboardMobile")
public class BBUtilityService extends Pointer {
	/**
	 * Creates a new native UtilityService through allocate.
	 */
	public BBUtilityService() {
		allocate();
	}
	
	private native void allocate(); 
	
	public native void ClearLogFile();

	/**
	 * Adopts an existing native pointer instead of allocating a new instance.
	 */
	public BBUtilityService(Pointer p) {
		super(p);
	}
	
	public SharedBaseResponse postFeedback(String category, String subject, String message) {
		return PostFeedback(category, subject, message);
	}
	
	public FeatureListResponse refreshFeatureList(){
		
		FeatureListResponse ret = RefreshFeatureList();
		if ( ret!= null ) {
			ArrayList<FeatureBean> featureBeans = new ArrayList<FeatureBean>();
			Feature coreStart = ret.GetFeatures();
			if(coreStart != null){
				// capacity() is used as the element count. position(i) moves coreStart to element
				// i, and the new Feature captures that position, so a capacity of 3 builds beans
				// for elements 0, 1 and 2 in order.
				for ( int i = 0; i < coreStart.capacity(); i++ ) {
					Feature currentCore = new Feature(coreStart.position(i));
					featureBeans.add(new FeatureBean(currentCore));
				}
			}
			// The list is set whenever ret exists, so a null native array leaves an empty list
			// rather than none.
			ret.setFeatureBeans(featureBeans);
		}
		// A null native result is returned unchanged.
		return ret;
	}
	
	/**
	 * The same bean conversion as refreshFeatureList, applied to the result of GetFeatureList
	 * instead.
	 */
	public FeatureListResponse getFeatureList(){
		
		FeatureListResponse ret = GetFeatureList();
		if ( ret!= null ) {
			ArrayList<FeatureBean> featureBeans = new ArrayList<FeatureBean>();
			Feature coreStart = ret.GetFeatures();
			if(coreStart != null){
				for ( int i = 0; i < coreStart.capacity(); i++ ) {
					Feature currentCore = new Feature(coreStart.position(i));
					featureBeans.add(new FeatureBean(currentCore));
				}
			}
			ret.setFeatureBeans(featureBeans);
		}
		
		return ret;
	
	}

	/**
	 * SmartPtr tells JavaCPP that the native return is a smart pointer to SharedBaseResponse. The
	 * method is private, so callers go through postFeedback.
	 */
	@SmartPtr(retType="BBMobileSDK::SharedBaseResponse")
	 private native SharedBaseResponse PostFeedback(String category, String subject, String message);
	
	@SmartPtr(retType="BBMobileSDK::ServerDrivenResponse")
	public native ServerDrivenResponse GetServerDrivenParameters();
	
	@SmartPtr(retType="BBMobileSDK::ServerDrivenResponse")
	public native ServerDrivenResponse RefreshServerDrivenParameters();
	
	@SmartPtr(retType="BBMobileSDK::FeatureListResponse")
	public native FeatureListResponse RefreshFeatureList();
	
	/**
	 * Converts the returned std::string to a Java String. Callers reach it through getUserAgent.
	 */
	@StdString
	private native String GetUserAgent();
	
	public String getUserAgent() {
		return GetUserAgent();
	}
	
	@SmartPtr(retType="BBMobileSDK::FeatureListResponse")
	public native FeatureListResponse GetFeatureList();
	 
	/**
	 * cachePolicy and option are sent as their value() ints, so a null enum throws
	 * NullPointerException here, before any native call.
	 */
	public boolean downloadFile(String url, SharedConst.FileDownloadCachePolicy cachePolicy, SharedConst.FileDownloadOption option, BBUtilityService$IBBFileDownloadProgressCallback progressCallback,BBUtilityService$IBBFileDownloadCompletedCallback completionCallback) {
		return DownloadFile(url, cachePolicy.value(), option.value(), progressCallback, completionCallback);
	}
	
	/**
	 * Both callbacks are passed by value as the native function objects that their FunctionPointer
	 * constructors allocate.
	 */
	private native boolean DownloadFile(@StdString String url, int cachePolicy, int option, @ByVal BBUtilityService$IBBFileDownloadProgressCallback progressCallback,@ByVal BBUtilityService$IBBFileDownloadCompletedCallback completionCallback);
	
}
