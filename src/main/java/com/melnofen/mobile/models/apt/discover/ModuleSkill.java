/*
 * Binds the native BBMobileSDK ModuleSkill to Java with JavaCPP, covering its module type and its
 * vector of Skill items. GetSkills and SetSkills carry the vector as a sized Skill array through
 * the vector adapter. The lowercase setSkills and getSkills turn that array into an ArrayList and
 * back.
 */
package com.melnofen.mobile.models.apt.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("ModuleSkill") @Namespace("BBMobileSDK") @Platform(include = { "deviceapis/models/apt/discover/ModuleSkill.h" }, link = { "BlackboardMobile" })
public class ModuleSkill extends DiscoverModuleBase{
	public ModuleSkill(){
		super();
		allocate();
	}
	public ModuleSkill(Pointer pointer){
		super(pointer);
	}
	public ModuleSkill(int size){
		allocateArray(size);
	}

	// Backs the no-argument constructor by creating one native ModuleSkill.
	private native void allocate();

	private native void allocateArray(int size);

	public native @Adapter("VectorAdapter<BBMobileSDK::Skill>") Skill GetSkills();

	public native void SetSkills(@Adapter("VectorAdapter<BBMobileSDK::Skill>") Skill skills);

	@Override
	public native int GetModuleType();

	@Override
	public native void SetModuleType(int moduleType);

	// Sizes the Skill array to the list, then AddList copies the items into it in order and resets
	// the position to 0 before SetSkills reads it.
	public void setSkills(ArrayList<Skill> skills){
		Skill nativeSkill = new Skill(skills.size());
		nativeSkill.AddList(skills);
		SetSkills(nativeSkill);
	}

	// Returns a fresh ArrayList on every call. A null native vector yields an empty list.
	public ArrayList<Skill> getSkills(){
		Skill nativeSkill = GetSkills();
		ArrayList<Skill> skills = new ArrayList<>();
		if(nativeSkill!=null){
			// Iterates up to capacity(), which is the vector's length. With four skills, indexes 0
			// to 3 each become one Skill wrapper.
			for (int i = 0; i < nativeSkill.capacity(); i++){
				Pointer newPointer = nativeSkill.position(i);
				Skill skill = new Skill(newPointer);
				skills.add(skill);
			}
		}
		return skills;
	}
}
