/*
 * Keeps the module type of a native DiscoverModuleBase and converts it in both directions. The
 * static newInstance and newNativeInstance pick the matching subclass bean or native module by
 * runtime type, for the six module kinds. Unmatched input falls back to the plain base type.
 * Subclass beans reuse moduleType and the constructor that reads it.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.DiscoverModuleBase;
import com.melnofen.mobile.models.apt.discover.ModuleCareer;
import com.melnofen.mobile.models.apt.discover.ModuleDemand;
import com.melnofen.mobile.models.apt.discover.ModuleJob;
import com.melnofen.mobile.models.apt.discover.ModuleMajor;
import com.melnofen.mobile.models.apt.discover.ModulePeople;
import com.melnofen.mobile.models.apt.discover.ModuleSkill;

public class DiscoverModuleBaseBean{
	public DiscoverModuleBaseBean(){
		
	}

	/**
	 * A null or null-address object leaves moduleType at 0.
	 */
	public DiscoverModuleBaseBean(DiscoverModuleBase obj){
		if(obj!=null && !obj.isNull()){
			this.moduleType = obj.GetModuleType();
		}
	}
	private int moduleType;
	public void setModuleType(int moduleType){
		this.moduleType = moduleType;
	}
	public int getModuleType(){
		return this.moduleType;
	}

	public DiscoverModuleBase toNativeObject(){
		DiscoverModuleBase nativeObject = new DiscoverModuleBase();
		nativeObject.SetModuleType(getModuleType());
		return nativeObject;
	}

	/**
	 * Picks a bean by the runtime class of obj. For example, a ModuleSkill gives a ModuleSkillBean
	 * holding its skills.
	 */
	public static DiscoverModuleBaseBean newInstance(DiscoverModuleBase obj){
		// This bean already carries the module type and is the result for null input or an
		// unlisted subclass.
		DiscoverModuleBaseBean objBean = new DiscoverModuleBaseBean(obj);
		if(obj!=null && !obj.isNull()){
			if(obj instanceof ModuleCareer){
               objBean = new ModuleCareerBean((ModuleCareer)obj);
           }else if(obj instanceof ModuleDemand){
               objBean = new ModuleDemandBean((ModuleDemand)obj);
           }else if(obj instanceof ModuleJob){
               objBean = new ModuleJobBean((ModuleJob)obj);
           }else if(obj instanceof ModuleMajor){
               objBean = new ModuleMajorBean((ModuleMajor)obj);
           }else if(obj instanceof ModulePeople){
               objBean = new ModulePeopleBean((ModulePeople)obj);
           }else if(obj instanceof ModuleSkill){
               objBean = new ModuleSkillBean((ModuleSkill)obj);
           }
		}
		return objBean;
	}

	/**
	 * Builds a native module from a bean by its runtime type. Each branch returns the subclass
	 * native object holding its lists.
	 */
	public static DiscoverModuleBase newNativeInstance(DiscoverModuleBaseBean objBean){
		// A null bean returns this freshly made default module.
		DiscoverModuleBase obj = new DiscoverModuleBase();
		if(objBean instanceof ModuleCareerBean){
               obj = ((ModuleCareerBean)objBean).toNativeObject();
           }else if(objBean instanceof ModuleDemandBean){
               obj = ((ModuleDemandBean)objBean).toNativeObject();
           }else if(objBean instanceof ModuleJobBean){
               obj = ((ModuleJobBean)objBean).toNativeObject();
           }else if(objBean instanceof ModuleMajorBean){
               obj = ((ModuleMajorBean)objBean).toNativeObject();
           }else if(objBean instanceof ModulePeopleBean){
               obj = ((ModulePeopleBean)objBean).toNativeObject();
           }else if(objBean instanceof ModuleSkillBean){
               obj = ((ModuleSkillBean)objBean).toNativeObject();
           }else if(objBean!=null){
               obj = objBean.toNativeObject();
           }
		return obj;
	}
}
