/*
 * A SKILL-typed discover module holding a list of skills, parcelled as the inherited type int and
 * then a typed list. Its CREATOR lets a Parcel rebuild a ModuleSkill, with the list restored as a
 * new ArrayList, or as null when none was set.
 */
package com.melnofen.android.bbplanner.discover.data.module;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.melnofen.android.bbplanner.discover.data.DiscoverSkill;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;

import java.util.List;

public class ModuleSkill extends ModuleBase {
    private List<DiscoverSkill> skills;

    public ModuleSkill() {
        super(PlannerConstantEnum.DiscoverModuleType.SKILL);
    }

    @Nullable
    public List<DiscoverSkill> getSkills() {
        return skills;
    }

    public void setSkills(List<DiscoverSkill> skills) {
        this.skills = skills;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each skill writes itself through its own writeToParcel, and DiscoverSkill.CREATOR reads
        // it back in the constructor below.
        dest.writeTypedList(this.skills);
    }

    public ModuleSkill(Parcel in) {
        super(in);
        this.skills = in.createTypedArrayList(DiscoverSkill.CREATOR);
    }

    public static final Creator<ModuleSkill> CREATOR = new Creator<ModuleSkill>() {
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
