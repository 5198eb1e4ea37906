/*
 * Wraps a native ModuleSkill whose skills cross the boundary as a vector adapted to a block of
 * Skill objects. getSkills builds a Java ArrayList with one Skill wrapper per vector element.
 * setSkills allocates a native Skill array the list's size, copies each element in with AddList
 * and passes the array to SetSkills. Location and module type map straight to native accessors.
 */
package com.melnofen.mobile.planner.model.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModuleSkill")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/ModuleSkill.h", link = "BlackboardMobile")
public class ModuleSkill extends DiscoverModuleBase {
    public ModuleSkill() { allocate(); }

    public ArrayList<Skill> getSkills() {
        Pointer skills = GetSkills();
        ArrayList<Skill> skillArray = new ArrayList<>();
        // A null vector pointer yields an empty list.
        if (skills == null) return skillArray;
        // The bound is capacity, the vector's element count. Each new Skill copies the address and
        // position i, so two skills give independent wrappers at positions 0 and 1.
        for (int i = 0; i < skills.capacity(); i++) {
            skillArray.add(new Skill(skills.position(i)));
        }
        return skillArray;
    }

    public void setSkills(ArrayList<Skill> skillList) {
        // Sizing the array to the list is needed because AddList writes one slot per index.
        // AddList then resets the position to 0 before SetSkills reads the array. A null list
        // throws at size().
        Skill skills = new Skill(skillList.size());
        skills.AddList(skillList);
        SetSkills(skills);
    }

    public ModuleSkill(Pointer p) { super(p); }
    public ModuleSkill(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    public native @Adapter("VectorAdapter<BBMobileSDK::Skill>") Skill GetSkills();
    public native void SetSkills(@Adapter("VectorAdapter<BBMobileSDK::Skill>") Skill skills);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::JobLocation") JobLocation GetLocation();
    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::JobLocation") void SetLocation(JobLocation location);

    @Override
    public native int GetModuleType();
    @Override
    public native void SetModuleType(int i);
}
