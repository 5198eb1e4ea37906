/*
 * Holds a native ModuleMajor's majors as MajorBean copies together with its module type.
 * toNativeObject rebuilds the native object, sending the majors through ModuleMajor.setMajors,
 * which copies them into a sized native array.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.Major;
import com.melnofen.mobile.models.apt.discover.ModuleMajor;

import java.util.ArrayList;

public class ModuleMajorBean extends DiscoverModuleBaseBean{
	public ModuleMajorBean(){
		super();
		this.majors = new ArrayList<MajorBean>();
	}

	public ModuleMajorBean(ModuleMajor obj){
		super(obj);
		this.majors = new ArrayList<MajorBean>();
		if(obj!=null && !obj.isNull()){
			// The native vector is fetched twice here: once to check it, and again by getMajors to
			// iterate it.
			if(obj.GetMajors()!=null && !obj.GetMajors().isNull()){
				for(Major objItem : obj.getMajors()){
					MajorBean objItemBean = new MajorBean(objItem);
					this.majors.add(objItemBean);
				}
			}
		}
	}
	private ArrayList<MajorBean> majors;
	public void setMajors(ArrayList<MajorBean> majors){
		this.majors = majors;
	}
	public ArrayList<MajorBean> getMajors(){
		return this.majors;
	}

	@Override
	public ModuleMajor toNativeObject(){
		ModuleMajor nativeObject = new ModuleMajor();
		nativeObject.SetModuleType(getModuleType());
		// A null or empty list skips setMajors. Null items are left out, so the native count can
		// be smaller than getMajors().size().
		if(getMajors()!=null && getMajors().size()>0){
			ArrayList<Major> majors = new ArrayList<Major>();
			for(int i=0;i<getMajors().size();i++){
				if(getMajors().get(i)!=null){
					majors.add(getMajors().get(i).toNativeObject());
				}
			}
			nativeObject.setMajors(majors);
		}
		return nativeObject;
	}
}
