package com.melnofen.mobile.student.model.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * <p>Response of app init call<p/>
 */
@Name("InitResponse")
@Namespace("BBMobileSDK")
@Platform(include = "student/model/utility/InitResponse.h", link = "BlackboardMobile")
public class InitResponse extends SharedBaseResponse {
	/**
	 * Allocates one native InitResponse owned by this wrapper.
	 */
	public InitResponse() { allocate(); }
	/**
	 * Reserves a native array of size InitResponse elements.
	 */
	public InitResponse(int size) { allocateArray(size); }
	/**
	 * Wraps an existing native address without allocating anything.
	 */
	public InitResponse(Pointer p) { super(p); }

	/**
	 * @return is app started up after upgrade
	 */
	public native boolean GetHasUpgraded();

	/**
	 * @return is app started up for the first time
	 */
	public native boolean GetIsFirstInstall();

	/**
	 * set if app upgraded
	 */
	public native void SetHasUpgraded(boolean hasUpgraded);

	/**
	 * set if app started up for first time
	 */
	public native void SetIsFirstInstall(boolean isFirstInstall);

	private native void allocate();
	private native void allocateArray(int size);
}
