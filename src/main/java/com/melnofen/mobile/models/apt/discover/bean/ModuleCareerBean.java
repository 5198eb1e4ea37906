/*
 * Mirrors a native ModuleCareer as a list of CareerBean copies plus the inherited module type.
 * toNativeObject rebuilds the native module, with careers passed as an ArrayList to its
 * setCareers.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.Career;
import com.melnofen.mobile.models.apt.discover.ModuleCareer;

import java.util.ArrayList;

public class ModuleCareerBean extends DiscoverModuleBaseBean{
	public ModuleCareerBean(){
		super();
		this.careers = new ArrayList<CareerBean>();
	}

	/**
	 * careers is never null after either constructor; it is empty when the native module or its
	 * career vector is missing.
	 */
	public ModuleCareerBean(ModuleCareer obj){
		super(obj);
		this.careers = new ArrayList<CareerBean>();
		if(obj!=null && !obj.isNull()){
			// Each career in getCareers becomes a CareerBean, in native order.
			if(obj.GetCareers()!=null && !obj.GetCareers().isNull()){
				for(Career objItem : obj.getCareers()){
					CareerBean objItemBean = new CareerBean(objItem);
					this.careers.add(objItemBean);
				}
			}
		}
	}
	private ArrayList<CareerBean> careers;
	public void setCareers(ArrayList<CareerBean> careers){
		this.careers = careers;
	}
	public ArrayList<CareerBean> getCareers(){
		return this.careers;
	}

	@Override
	public ModuleCareer toNativeObject(){
		ModuleCareer nativeObject = new ModuleCareer();
		nativeObject.SetModuleType(getModuleType());
		// A null or empty list skips setCareers, leaving the native default. Null entries are
		// dropped, so [a, null, b] yields two native careers.
		if(getCareers()!=null && getCareers().size()>0){
			ArrayList<Career> careers = new ArrayList<Career>();
			for(int i=0;i<getCareers().size();i++){
				if(getCareers().get(i)!=null){
					careers.add(getCareers().get(i).toNativeObject());
				}
			}
			nativeObject.setCareers(careers);
		}
		return nativeObject;
	}
}
