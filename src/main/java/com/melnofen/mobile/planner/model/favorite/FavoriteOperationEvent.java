/*
 * Binds the native BBMobileSDK::FavoriteOperationEvent through JavaCPP, carrying the outcome of a
 * favorite operation. That outcome is the operation type, the facet's id and type, whether a
 * maximum limit was reached, and a response code. The no-argument constructor allocates one native
 * event, the Pointer constructor wraps an existing address, and the int constructor allocates an
 * array.
 */
package com.melnofen.mobile.planner.model.favorite;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "planner/model/favorite/FavoriteOperationEvent.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("FavoriteOperationEvent")
public class FavoriteOperationEvent extends Pointer {


	public FavoriteOperationEvent() {
		allocate();
	}

	public FavoriteOperationEvent(Pointer p) {
		super(p);
	}

	public FavoriteOperationEvent(int size) {
		allocateArray(size);
	}

	public native int GetOperationType();

	public native void SetOperationType(int value);

	@StdString
	public native String GetFacetId();

	public native void SetFacetId(@StdString String value);

	public native int GetFacetType();

	public native void SetFacetType(int value);

	public native boolean GetIsMaxLimitReached();

	public native void SetIsMaxLimitReached(boolean value);

	public native int GetResponseCode();

	public native void SetResponseCode(int value);

	private native void allocate();

	private native void allocateArray(int size);
}
