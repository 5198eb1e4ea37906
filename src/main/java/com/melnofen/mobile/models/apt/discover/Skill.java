package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("Skill") @Namespace("BBMobileSDK") @Platform(include = { "deviceapis/models/apt/discover/Skill.h" }, link = { "BlackboardMobile" })
public class Skill extends Pointer{
	public Skill(){
		super();
		allocate();
	}
	public Skill(Pointer pointer){
		super(pointer);
	}
	// Native array constructor, used when a Skill list is handed to ModuleSkill.
	public Skill(int size){
		allocateArray(size);
	}
	private native void allocate();

	private native void allocateArray(int size);

	public native @StdString String GetId();

	public native void SetId(@StdString String id);

	public native @StdString String GetName();

	public native void SetName(@StdString String name);

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends Skill> list) {
		for (int i = 0; i < list.size(); i++) {
			Skill slot = position(i);
			slot.put(list.get(i));
		}
		position(0);
	}

	public native @Name("operator =") @ByRef Skill put(@ByRef Skill other);
}
