/*
 * Binds a native response for posting submission grades. Besides the shared status, cache and
 * error fields, it carries two vectors of string ids: one for failed submissions and one for
 * successful ones. The ids cross the boundary as StringWrapper vectors through VectorAdapter.
 * Getters return the wrappers, one per element. Setters take plain Java strings, wrap each one,
 * and copy the wrappers into a native array before calling the native setter, so reading and
 * writing use different element types.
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
 * Native binding for BBMobileSDK::InstPostSubmissionGradeResponse.
 */
@Platform(include = {"shared/model/SharedBaseResponse.h", 
					 "inst/model/grade/InstPostSubmissionGradeResponse.h"}, link = "BlackboardMobile")
@Name("InstPostSubmissionGradeResponse")
@Namespace("BBMobileSDK")
public class InstPostSubmissionGradeResponse extends SharedBaseResponse {

    // Allocates one native response. The int overload allocates an array, and the Pointer overload
    // wraps existing memory.
    public InstPostSubmissionGradeResponse() {
    	super();
    	allocate();
    }
    
    public InstPostSubmissionGradeResponse(int size){
		super();
		allocateArray(size);
    }

    public InstPostSubmissionGradeResponse(Pointer p) {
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

	public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetFailedSubmissionIds();

	public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetSuccessedSubmissionIds();

	public native

	void SetFailedSubmissionIds(
			@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper failedSubmissionIds);

	public native

	void SetSuccessedSubmissionIds(
			@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper successedSubmissionIds);
	
	// Walks the returned wrapper array by position and returns one StringWrapper per id. A null
	// native result gives an empty list.
	public ArrayList<StringWrapper> getFailedSubmissionIds() {
		ArrayList<StringWrapper> items = new ArrayList<StringWrapper>();
		StringWrapper item = this.GetFailedSubmissionIds();
		if (item != null) {
			for (int i = 0; i < item.capacity(); i++) {
				items.add(new StringWrapper(item.position(i)));
			}
		}
		return items;
	}

	public ArrayList<StringWrapper> getSuccessedSubmissionIds() {
		ArrayList<StringWrapper> items = new ArrayList<StringWrapper>();
		StringWrapper item = this.GetSuccessedSubmissionIds();
		if (item != null) {
			for (int i = 0; i < item.capacity(); i++) {
				items.add(new StringWrapper(item.position(i)));
			}
		}
		return items;
	}

	// items and each of its elements must be non-null, since size() and toString() are called on
	// them. For ["a", "b", "c"], a three-slot native array is allocated, three separate wrappers
	// receive those strings, and AddList copies them into slots 0 to 2 before the native setter
	// stores the vector.
	public void setFailedSubmissionIds(ArrayList<String> items) {
		ArrayList<StringWrapper> nativeItems = new ArrayList<StringWrapper>();
		StringWrapper nativeItem = new StringWrapper(items.size());
		for (int i = 0; i < items.size(); i++) {
			StringWrapper nItem = new StringWrapper();
			nItem.SetString(items.get(i).toString());
			nativeItems.add(nItem);
		}
		nativeItem.AddList(nativeItems);
		this.SetFailedSubmissionIds(nativeItem);
	}

	// Same packing as setFailedSubmissionIds, but the result is written to the
	// successful-submission vector.
	public void setSuccessedSubmissionIds(ArrayList<String> items) {
		ArrayList<StringWrapper> nativeItems = new ArrayList<StringWrapper>();
		StringWrapper nativeItem = new StringWrapper(items.size());
		for (int i = 0; i < items.size(); i++) {
			StringWrapper nItem = new StringWrapper();
			nItem.SetString(items.get(i).toString());
			nativeItems.add(nItem);
		}
		nativeItem.AddList(nativeItems);
		this.SetSuccessedSubmissionIds(nativeItem);
	}
}
