package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Native People record holding an interviewee and a video, either of which may be absent.
 */
@Name("People") @Namespace("BBMobileSDK") @Platform(include = { "deviceapis/models/apt/discover/People.h" }, link = { "BlackboardMobile" })
public class People extends Pointer{
	public People(){
		super();
		allocate();
	}
	public People(Pointer pointer){
		super(pointer);
	}
	public People(int size){
		allocateArray(size);
	}
	private native void allocate();

	private native void allocateArray(int size);

	// Interviewee and Video are passed as smart pointers to the named native types, marked by
	// @SmartPtr.
	public native @SmartPtr(retType="BBMobileSDK::Interviewee") Interviewee GetInterviewee();

	public native @SmartPtr(paramType="BBMobileSDK::Interviewee") void SetInterviewee(Interviewee interviewee);

	public native @SmartPtr(retType="BBMobileSDK::Video") Video GetVideo();

	public native @SmartPtr(paramType="BBMobileSDK::Video") void SetVideo(Video video);

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends People> list) {
		for (int i = 0; i < list.size(); i++) {
			People slot = position(i);
			slot.put(list.get(i));
		}
		position(0);
	}

	public native @Name("operator =") @ByRef People put(@ByRef People other);
}
