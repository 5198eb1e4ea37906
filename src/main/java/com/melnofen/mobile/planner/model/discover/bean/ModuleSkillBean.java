/*
 * Adds an ordered list of skill beans to the shared module type and location. It copies the list
 * one skill at a time from a native ModuleSkill and rebuilds a native list in toNativeObject.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.ModuleSkill;
import com.melnofen.mobile.planner.model.discover.Skill;

import java.util.ArrayList;

public class ModuleSkillBean extends DiscoverModuleBaseBean {

    /**
     * Empty after either constructor; setSkills can replace it with null, which toNativeObject
     * checks before use.
     */
    private ArrayList<SkillBean> skills;

    public ModuleSkillBean()
    {
        this.skills = new ArrayList<SkillBean>();
    }

    public ArrayList<SkillBean> getSkills()
    {
        return this.skills;
    }

    public void setSkills(ArrayList<SkillBean> skills)
    {
        this.skills = skills;
    }

    public ModuleSkillBean(ModuleSkill moduleSkill) {
        super(moduleSkill);
        // Created ahead of the null checks, so a null or isNull() module still leaves an empty
        // list.
        this.skills = new ArrayList<SkillBean>();
        if (moduleSkill != null && !moduleSkill.isNull())
        {
            if (moduleSkill.GetSkills() != null && !moduleSkill.GetSkills().isNull())
            {
                // Each native skill becomes a new SkillBean in source order. Absent or isNull()
                // native skills leave the list empty.
                ArrayList <Skill> skills = moduleSkill.getSkills();
                for (Skill skill : skills) {
                    SkillBean skillTemp = new SkillBean(skill);
                    this.skills.add(skillTemp);
                }
            }
        }
    }

    @Override
    public ModuleSkill toNativeObject()
    {
        ModuleSkill moduleSkillNative = new ModuleSkill();
        moduleSkillNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            moduleSkillNative.SetLocation(this.getLocation().toNativeObject());
        }
        // A null or empty list means setSkills is never called on the native module.
        if (this.getSkills() != null && this.getSkills().size() > 0)
        {
            ArrayList<Skill> skillsNative = new ArrayList<Skill>();
            for (int i=0; i< this.getSkills().size(); i++)
            {
                // Null beans are skipped, so the native list can be shorter: two beans and one
                // null give two native skills.
                if (this.getSkills().get(i) != null)
                {
                    skillsNative.add(this.getSkills().get(i).toNativeObject());
                }
            }
            moduleSkillNative.setSkills(skillsNative);
        }
        return moduleSkillNative;
    }
}
