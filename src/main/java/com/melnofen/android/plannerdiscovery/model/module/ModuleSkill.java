/*
 * Holds a list of skills as a module tagged SKILL and carries it across a Parcel, writing the base
 * class state first and the list after it.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.Skill;

import java.util.ArrayList;

/**
 *  Module for skill list on the  discovery section of career detail page
 */
public class ModuleSkill extends ModuleBase {

    private ArrayList<Skill> skills;

    public ModuleSkill(){
        super(ModuleType.SKILL);
    }

    public ArrayList<Skill> getSkills() {
        return skills;
    }

    public void setSkills(ArrayList<Skill> skills) {
        this.skills = skills;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each element as a generic value rather than through a typed creator, so
        // the reader must supply a class loader to rebuild them.
        dest.writeList(this.skills);
    }

    protected ModuleSkill(Parcel in) {
        super(in);
        // The list is created before readList fills it, so after reading the field is never null.
        this.skills = new ArrayList<Skill>();
        in.readList(this.skills, Skill.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleSkill> CREATOR = new Parcelable.Creator<ModuleSkill>() {
        @Override
        public ModuleSkill createFromParcel(Parcel source) {
            return new ModuleSkill(source);
        }

        @Override
        public ModuleSkill[] newArray(int size) {
            return new ModuleSkill[size];
        }
    };
}
