/*
 * JavaCPP binding for the native BBMobileSDK GradesNeedReconciling object. It can be created new,
 * created as a native array of a given size, or made to wrap an existing pointer. Its accessors
 * read and write two flags, an id and a category label, converting strings through std::string.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradesNeedReconciling")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/GradesNeedReconciling.h", link = "BlackboardMobile")
public class GradesNeedReconciling extends Pointer {
	public GradesNeedReconciling() {
		allocate();
	}

	/**
	 * Takes over the address p holds instead of allocating a new native object.
	 */
	public GradesNeedReconciling(Pointer p) {
		super(p);
	}

;

	public GradesNeedReconciling(int size) {
		allocateArray(size);
	}

	private native void allocate();

	private native void allocateArray(int size);

	public native boolean GetIsAvailable();

	public native boolean GetIsEnabled();

	public native @StdString String GetId();

	public native @StdString String GetCategoryLabel();

	public native void SetIsAvailable(boolean GetIsAvailable);

	public native void SetIsEnabled(boolean GetIsEnabled);

	public native void SetId(@StdString String GetId);

	public native void SetCategoryLabel(@StdString String GetCategoryLabel);
}
