/*
 * Gives Java access to the native BBMobileSDK ModulePeople through JavaCPP: its module type and
 * its vector of People entries. The raw native pair GetPeoples and SetPeoples moves the vector as
 * a sized People array through the vector adapter. setPeoples and getPeoples translate that array
 * to and from an ArrayList.
 */
package com.melnofen.mobile.models.apt.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("ModulePeople") @Namespace("BBMobileSDK") @Platform(include = { "deviceapis/models/apt/discover/ModulePeople.h" }, link = { "BlackboardMobile" })
public class ModulePeople extends DiscoverModuleBase{
	public ModulePeople(){
		super();
		allocate();
	}
	// Wraps memory that already exists on the native side; no allocation happens here.
	public ModulePeople(Pointer pointer){
		super(pointer);
	}
	public ModulePeople(int size){
		allocateArray(size);
	}
	private native void allocate();

	private native void allocateArray(int size);

	public native @Adapter("VectorAdapter<BBMobileSDK::People>") People GetPeoples();

	public native void SetPeoples(@Adapter("VectorAdapter<BBMobileSDK::People>") People peoples);

	@Override
	public native int GetModuleType();

	@Override
	public native void SetModuleType(int moduleType);

	// Builds a People array of the list's length, copies each entry in with AddList (native copy
	// assignment), and passes it to SetPeoples. A null list throws at size().
	public void setPeoples(ArrayList<People> peoples){
		People nativePeople = new People(peoples.size());
		nativePeople.AddList(peoples);
		SetPeoples(nativePeople);
	}

	public ArrayList<People> getPeoples(){
		People nativePeople = GetPeoples();
		ArrayList<People> peoples = new ArrayList<>();
		if(nativePeople!=null){
			// capacity() equals the vector length reported by the adapter. Each position(i) yields
			// a People wrapper for element i; two people give two wrappers, and null gives an
			// empty list.
			for (int i = 0; i < nativePeople.capacity(); i++){
				Pointer newPointer = nativePeople.position(i);
				People people = new People(newPointer);
				peoples.add(people);
			}
		}
		return peoples;
	}
}
