/*
 * Binds the native BBMobileSDK::FavoriteResponse, which adds the result of one favorite operation
 * to the shared response fields. The result is held natively as a std::shared_ptr, and the
 * SmartPtr annotations convert between it and a plain FavoriteOperationEvent peer. The Bean
 * methods wrap those accessors with FavoriteOperationEventBean conversion.
 */
package com.melnofen.mobile.planner.model.favorite;

import com.melnofen.mobile.planner.model.favorite.bean.FavoriteOperationEventBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"planner/model/favorite/FavoriteOperationEvent.h", "shared/model/SharedBaseResponse.h",
		"planner/model/favorite/FavoriteResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("FavoriteResponse")
public class FavoriteResponse extends SharedBaseResponse {


	public FavoriteResponse() {
		allocate();
	}

	// The shared pointer returned by the native getter is unwrapped into a FavoriteOperationEvent
	// peer.
	@SmartPtr(retType = "BBMobileSDK::FavoriteOperationEvent")
	public native FavoriteOperationEvent GetFavoriteResult();

	// The passed event is wrapped in a shared pointer of the native event type before it is
	// stored.
	@SmartPtr(paramType = "BBMobileSDK::FavoriteOperationEvent")
	public native void SetFavoriteResult(FavoriteOperationEvent resultEvent);

	public FavoriteOperationEventBean getFavoriteResultBean(){
		return new FavoriteOperationEventBean(GetFavoriteResult());
	}

	// resultEventBean must not be null, because it is dereferenced to build the native event.
	public void setFavoriteResultBean(FavoriteOperationEventBean resultEventBean){
		SetFavoriteResult(resultEventBean.toNativeObject());
	}

	// Each override binds the SharedBaseResponse accessor to this class's own native type.
	@Override
	public native long GetCacheUpdateTime();
	@Override
	public native void SetCacheUpdateTime(long value);

	@Override
	public native int GetCode();
	@Override
	public native void SetCode(int value);

	@Override
	public native int GetErrorCode();
	@Override
	public native void SetErrorCode(int value);

	@Override
	@StdString
	public native String GetErrorMessage();
	@Override
	public native void SetErrorMessage(@StdString String value);

	@Override
	public native boolean GetIsCacheValid();
	@Override
	public native void SetIsCacheValid(boolean value);

	@Override
	public native boolean GetIsUseErrorMessageFromServer();
	@Override
	public native void SetIsUseErrorMessageFromServer(boolean value);

	@Override
	public native int GetOriginalHttpStatusCode();
	@Override
	public native void SetOriginalHttpStatusCode(int value);

	public FavoriteResponse(Pointer p) {
		super(p);
	}

	// Allocates a native array of size responses instead of a single object.
	public FavoriteResponse(int size) {
		allocateArray(size);
	}

	private native void allocate();

	private native void allocateArray(int size);
}
