/*
 * Binds a native response for posting user grades. Besides the shared status, cache and error
 * fields, it carries two vectors of string ids: one for grades that failed and one for grades that
 * succeeded. The ids cross the boundary as StringWrapper vectors through VectorAdapter. Getters
 * return the wrappers, one per element. Setters take plain strings, wrap each one, and copy the
 * wrappers into a native array of matching size before calling the native setter.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Native binding for BBMobileSDK::InstPostUserGradeResponse.
 */
@Platform(include = {"shared/model/SharedBaseResponse.h", 
					 "inst/model/grade/InstPostUserGradeResponse.h"}, link = "BlackboardMobile")
@Name("InstPostUserGradeResponse")
@Namespace("BBMobileSDK")
public class InstPostUserGradeResponse extends SharedBaseResponse {

    // Allocates one native response. The int overload allocates an array, and the Pointer overload
    // wraps existing memory.
    public InstPostUserGradeResponse() {
    	super();
    	allocate();
    }
    
    public InstPostUserGradeResponse(int size){
		super();
		allocateArray(size);
    }

    public InstPostUserGradeResponse(Pointer p) {
    	super(p);
    }

    private native void allocate();
    
    private native void allocateArray(int size);

	@Override
	public native long GetCacheUpdateTime();

	@Override
	public native int GetCode();

	@Override
	public native int GetErrorCode();

	@Override
	public native @StdString String GetErrorMessage();

	@Override
	public native boolean GetIsCacheValid();

	@Override
	public native boolean GetIsUseErrorMessageFromServer();

	@Override
	public native int GetOriginalHttpStatusCode();

	@Override
	public native void SetCacheUpdateTime(long cacheUpdateTime);

	@Override
	public native void SetCode(int code);

	@Override
	public native void SetErrorCode(int errorCode);

	@Override
	public native void SetErrorMessage(@StdString String errorMessage);

	@Override
	public native void SetIsCacheValid(boolean isCacheValid);

	@Override
	public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

	@Override
	public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

	public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetFailedGradeIds();

	public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetSuccessedGradeIds();

	public native

	void SetFailedGradeIds(
			@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper failedGradeIds);

	public native

	void SetSuccessedGradeIds(
			@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper successedGradeIds);

	// Walks the returned wrapper array by position and returns one StringWrapper per id. A null
	// native result gives an empty list.
	public ArrayList<StringWrapper> getFailedGradeIds() {
		ArrayList<StringWrapper> items = new ArrayList<StringWrapper>();
		StringWrapper item = this.GetFailedGradeIds();
		if (item != null) {
			for (int i = 0; i < item.capacity(); i++) {
				items.add(new StringWrapper(item.position(i)));
			}
		}
		return items;
	}

	public ArrayList<StringWrapper> getSuccessedGradeIds() {
		ArrayList<StringWrapper> items = new ArrayList<StringWrapper>();
		StringWrapper item = this.GetSuccessedGradeIds();
		if (item != null) {
			for (int i = 0; i < item.capacity(); i++) {
				items.add(new StringWrapper(item.position(i)));
			}
		}
		return items;
	}

	// items and each of its elements must be non-null, since size() and toString() are called on
	// them. For two ids, a two-slot native array is allocated, two separate wrappers receive the
	// strings, and AddList copies them into slots 0 and 1 in order before the native setter stores
	// the vector.
	public void setFailedGradeIds(ArrayList<String> items) {
		ArrayList<StringWrapper> nativeItems = new ArrayList<StringWrapper>();
		StringWrapper nativeItem = new StringWrapper(items.size());
		for (int i = 0; i < items.size(); i++) {
			StringWrapper nItem = new StringWrapper();
			nItem.SetString(items.get(i).toString());
			nativeItems.add(nItem);
		}
		nativeItem.AddList(nativeItems);
		this.SetFailedGradeIds(nativeItem);
	}

	// Same packing as setFailedGradeIds, but the result is written to the succeeded-grade vector.
	public void setSuccessedGradeIds(ArrayList<String> items) {
		ArrayList<StringWrapper> nativeItems = new ArrayList<StringWrapper>();
		StringWrapper nativeItem = new StringWrapper(items.size());
		for (int i = 0; i < items.size(); i++) {
			StringWrapper nItem = new StringWrapper();
			nItem.SetString(items.get(i).toString());
			nativeItems.add(nItem);
		}
		nativeItem.AddList(nativeItems);
		this.SetSuccessedGradeIds(nativeItem);
	}
}
