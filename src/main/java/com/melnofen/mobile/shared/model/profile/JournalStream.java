/*
 * JavaCPP binding for the native BBMobileSDK JournalStream object. It can be allocated alone,
 * allocated as a native array, or made to wrap an existing pointer. Its native Get/Set pairs read
 * and write two flags, an id and a category label, with strings passed as std::string.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("JournalStream")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/JournalStream.h", link = "BlackboardMobile")
public class JournalStream extends Pointer {
	public JournalStream() {
		allocate();
	}

	public JournalStream(Pointer p) {
		super(p);
	}

;

	/**
	 * Allocates size consecutive native objects, selected later by position.
	 */
	public JournalStream(int size) {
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
