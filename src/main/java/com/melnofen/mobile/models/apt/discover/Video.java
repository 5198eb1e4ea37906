/*
 * Maps the native BBMobileSDK Video object into Java via JavaCPP, with string getters and setters
 * for id, video URL, thumbnail and duration. Each call converts between a Java String and a
 * std::string.
 */
package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Video") @Namespace("BBMobileSDK") @Platform(include = { "deviceapis/models/apt/discover/Video.h" }, link = { "BlackboardMobile" })
public class Video extends Pointer{
	public Video(){
		super();
		allocate();
	}
	// Wraps native memory already allocated elsewhere; nothing new is allocated.
	public Video(Pointer pointer){
		super(pointer);
	}
	// Allocates a native array holding size Video objects.
	public Video(int size){
		allocateArray(size);
	}
	private native void allocate();

	private native void allocateArray(int size);

	public native @StdString String GetId();

	public native void SetId(@StdString String id);

	public native @StdString String GetVideoUrl();

	public native void SetVideoUrl(@StdString String videoUrl);

	public native @StdString String GetThumbnail();

	public native void SetThumbnail(@StdString String thumbnail);

	// The duration is kept as a string, not a number.
	public native @StdString String GetDuration();

	public native void SetDuration(@StdString String duration);
}
