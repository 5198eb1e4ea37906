/*
 * Copies a native ModuleSkill's skills into SkillBean objects along with the module type.
 * toNativeObject converts them back and passes them to ModuleSkill.setSkills as an ArrayList.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.ModuleSkill;
import com.melnofen.mobile.models.apt.discover.Skill;

import java.util.ArrayList;

public class ModuleSkillBean extends DiscoverModuleBaseBean{
	public ModuleSkillBean(){
		super();
		this.skills = new ArrayList<SkillBean>();
	}

	public ModuleSkillBean(ModuleSkill obj){
		super(obj);
		// skills is an empty list when the native module or its vector is absent.
		this.skills = new ArrayList<SkillBean>();
		if(obj!=null && !obj.isNull()){
			if(obj.GetSkills()!=null && !obj.GetSkills().isNull()){
				for(Skill objItem : obj.getSkills()){
					SkillBean objItemBean = new SkillBean(objItem);
					this.skills.add(objItemBean);
				}
			}
		}
	}
	private ArrayList<SkillBean> skills;
	public void setSkills(ArrayList<SkillBean> skills){
		this.skills = skills;
	}
	public ArrayList<SkillBean> getSkills(){
		return this.skills;
	}

	@Override
	public ModuleSkill toNativeObject(){
		ModuleSkill nativeObject = new ModuleSkill();
		nativeObject.SetModuleType(getModuleType());
		// No setSkills call happens for a null or empty list. Null items are dropped, so [s1,
		// null, s2] gives two native skills.
		if(getSkills()!=null && getSkills().size()>0){
			ArrayList<Skill> skills = new ArrayList<Skill>();
			for(int i=0;i<getSkills().size();i++){
				if(getSkills().get(i)!=null){
					skills.add(getSkills().get(i).toNativeObject());
				}
			}
			nativeObject.setSkills(skills);
		}
		return nativeObject;
	}
}
