/*
 * Exposes the native BBMobileSDK SchoolAlert, a Notification subtype, through JavaCPP. It
 * re-declares the base id, title, date and type accessors and adds a content string passed as
 * std::string. The default constructor allocates one native object, the Pointer constructor wraps
 * an existing one, and the int constructor allocates a native array.
 */
package com.melnofen.mobile.models.student.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("SchoolAlert")
@Platform(include={"deviceapis/models/student/notification/SchoolAlert.h"}, link = {"BlackboardMobile"})
public class SchoolAlert extends Notification {
	public SchoolAlert() { allocate(); }
	private native void allocate();
	public SchoolAlert(Pointer p) { super(p); }
	public SchoolAlert(int size) { allocateArray(size); }
	private native void allocateArray(int size);
	
	public native void SetId(@StdString String value);
	@StdString public native String GetId();	
	public native void SetTitle(@StdString String value);
	@StdString public native String GetTitle();
	public native void SetContent(@StdString String value);
	@StdString public native String GetContent();
	public native void SetDate(long value);
	public native long GetDate();
	public native void SetType(int value);
	public native int GetType();
}
