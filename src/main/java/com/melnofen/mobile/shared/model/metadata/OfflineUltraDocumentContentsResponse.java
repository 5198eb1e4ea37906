/*
 * Wraps a native BBMobileSDK response object through JavaCPP so Java code can read and write its
 * status fields, a version string and a list of document assets. The status getters and setters
 * override the base response and call straight into native code. The asset list crosses the
 * boundary as a native vector through VectorAdapter. Two layers of converters sit on top of it:
 * one turns the native wrappers into a Java ArrayList and back, and the other turns those lists
 * into plain beans and back, with the bean methods delegating to the list methods.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineUltraDocumentAssetsBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("OfflineUltraDocumentContentsResponse")
@Platform(include={"shared/model/SharedBaseResponse.h", "shared/model/metadata/OfflineUltraDocumentAssets.h",
		"shared/model/metadata/OfflineUltraDocumentContentsResponse.h"}, link={"BlackboardMobile"})
public class OfflineUltraDocumentContentsResponse extends SharedBaseResponse {

	// Allocates a fresh native instance for this wrapper. The other two constructors either
	// allocate a native array of size elements or view memory that another Pointer already holds.
	public OfflineUltraDocumentContentsResponse() { allocate(); }
	public OfflineUltraDocumentContentsResponse(int size) { allocateArray(size); }
	public OfflineUltraDocumentContentsResponse(Pointer p) { super(p); }
	
	private native void allocate();
	private native void allocateArray(int size); 
	
	//Methods Wrapper
	@Override
	public native long GetCacheUpdateTime();
	@Override
	public native int GetCode();
	@Override
	public native int GetErrorCode();
	@Override
	public native boolean GetIsCacheValid();
	@Override
	public native boolean GetIsUseErrorMessageFromServer();
	@Override
	public native @StdString String GetErrorMessage();
	@Override
	public native int GetOriginalHttpStatusCode();	
	// Returns the native asset vector as one pointer, and the Java list converter reads that
	// pointer's capacity as the element count.
	public native @Adapter("VectorAdapter<BBMobileSDK::OfflineUltraDocumentAssets>") OfflineUltraDocumentAssets GetOfflineUltraDocumentAssets();
	public native @StdString String GetVersion();
	
	@Override
	public native void SetCacheUpdateTime(long time);
	@Override
	public native void SetCode(int code);
	@Override
	public native void SetErrorCode(int code);
	@Override
	public native void SetErrorMessage(@StdString String msg);
	@Override
	public native void SetIsCacheValid(boolean isCacheValid);
	@Override
	public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
	@Override
	public native void SetOriginalHttpStatusCode(int statusCode);
	
	public native void SetOfflineUltraDocumentAssets(@Adapter("VectorAdapter<BBMobileSDK::OfflineUltraDocumentAssets>") OfflineUltraDocumentAssets list);
	public native void SetVersion(@StdString String version);
	
	
	//Converter Native object to Java object
	public ArrayList<OfflineUltraDocumentAssets> getOfflineUltraDocumentAssets() {
		// Walks the vector by moving p's position to each index and wrapping p there, so element i
		// of the returned list views native element i. A null pointer yields an empty list, so
		// this method never returns null.
		Pointer p = GetOfflineUltraDocumentAssets();
		ArrayList<OfflineUltraDocumentAssets> list = new ArrayList<OfflineUltraDocumentAssets>();
		if(p != null) {
			for (int i = 0; i < p.capacity(); i++) {
				list.add(new OfflineUltraDocumentAssets(p.position(i)));
			}
		}
		return list;
	}
	
	// Copies each wrapper returned by getOfflineUltraDocumentAssets into a bean, keeping the same
	// order. An empty native vector gives an empty list.
	public ArrayList<OfflineUltraDocumentAssetsBean> getOfflineUltraDocumentAssetsBeans() {
		ArrayList<OfflineUltraDocumentAssetsBean> beans = new ArrayList<OfflineUltraDocumentAssetsBean>();
		ArrayList<OfflineUltraDocumentAssets> objs = getOfflineUltraDocumentAssets();	
		if(objs != null) {
			for (int i = 0; i < objs.size(); ++i) {
				beans.add(new OfflineUltraDocumentAssetsBean(objs.get(i)));
			}
		}
		return beans;
	}
	
	//Converter Java object to Native object
	public void setOfflineUltraDocumentAssets(ArrayList<OfflineUltraDocumentAssets> list) {
		// Sizes the native array to the Java list before AddList fills it. A null list throws
		// NullPointerException at size().
		OfflineUltraDocumentAssets objs = new OfflineUltraDocumentAssets(list.size());
		objs.AddList(list);
		SetOfflineUltraDocumentAssets(objs);
	}
	
	public void setOfflineUltraDocumentAssetsBeans(ArrayList<OfflineUltraDocumentAssetsBean> beans) {
		ArrayList<OfflineUltraDocumentAssets> objs = new ArrayList<OfflineUltraDocumentAssets>();
		// A null bean list and null entries are both skipped, so beans [a, null, b] become two
		// native assets. A null input still sets an empty asset list.
		if(beans != null) {
			for (int i = 0; i < beans.size(); ++i) {
				OfflineUltraDocumentAssetsBean bean = beans.get(i);
				if(bean != null) {
					objs.add(bean.toNativeObject());
				}
			}
		}
		setOfflineUltraDocumentAssets(objs);
	}
	
	
	
}
