/*
 * Wraps the native BBMobileSDK ModuleMajor object through JavaCPP and exposes its module type and
 * its vector of Major items. The native GetMajors and SetMajors pass that vector as a sized Major
 * array through the vector adapter. setMajors and getMajors convert between that array and an
 * ArrayList, so callers never have to move native positions themselves.
 */
package com.melnofen.mobile.models.apt.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("ModuleMajor") @Namespace("BBMobileSDK") @Platform(include = { "deviceapis/models/apt/discover/ModuleMajor.h" }, link = { "BlackboardMobile" })
public class ModuleMajor extends DiscoverModuleBase{
	public ModuleMajor(){
		super();
		allocate();
	}
	public ModuleMajor(Pointer pointer){
		super(pointer);
	}
	// Allocates a native array of size elements instead of a single object.
	public ModuleMajor(int size){
		allocateArray(size);
	}
	private native void allocate();

	private native void allocateArray(int size);

	public native @Adapter("VectorAdapter<BBMobileSDK::Major>") Major GetMajors();

	public native void SetMajors(@Adapter("VectorAdapter<BBMobileSDK::Major>") Major majors);

	@Override
	public native int GetModuleType();

	@Override
	public native void SetModuleType(int moduleType);

	// Sizes a native Major array to the list, fills it with AddList, then hands it to SetMajors. A
	// null list throws NullPointerException at size().
	public void setMajors(ArrayList<Major> majors){
		Major nativeMajor = new Major(majors.size());
		nativeMajor.AddList(majors);
		SetMajors(nativeMajor);
	}

	public ArrayList<Major> getMajors(){
		Major nativeMajor = GetMajors();
		ArrayList<Major> majors = new ArrayList<>();
		// A null native result gives an empty list, never null.
		if(nativeMajor!=null){
			// The loop runs capacity() times, and the adapter sets capacity to the vector length.
			// For example, three majors give positions 0, 1 and 2, and so three wrappers, each
			// addressing one element.
			for (int i = 0; i < nativeMajor.capacity(); i++){
				Pointer newPointer = nativeMajor.position(i);
				Major major = new Major(newPointer);
				majors.add(major);
			}
		}
		return majors;
	}
}
