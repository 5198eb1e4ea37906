/*
 * Carries a native ModulePeople's entries as PeopleBean copies plus the module type.
 * toNativeObject rebuilds the native module, converting each bean with PeopleBean.toNativeObject
 * and passing the list to ModulePeople.setPeoples.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.ModulePeople;
import com.melnofen.mobile.models.apt.discover.People;

import java.util.ArrayList;

public class ModulePeopleBean extends DiscoverModuleBaseBean{
	public ModulePeopleBean(){
		super();
		this.peoples = new ArrayList<PeopleBean>();
	}

	public ModulePeopleBean(ModulePeople obj){
		super(obj);
		// peoples is always a list after construction; without a native vector it stays empty.
		this.peoples = new ArrayList<PeopleBean>();
		if(obj!=null && !obj.isNull()){
			if(obj.GetPeoples()!=null && !obj.GetPeoples().isNull()){
				for(People objItem : obj.getPeoples()){
					PeopleBean objItemBean = new PeopleBean(objItem);
					this.peoples.add(objItemBean);
				}
			}
		}
	}
	private ArrayList<PeopleBean> peoples;
	public void setPeoples(ArrayList<PeopleBean> peoples){
		this.peoples = peoples;
	}
	public ArrayList<PeopleBean> getPeoples(){
		return this.peoples;
	}

	@Override
	public ModulePeople toNativeObject(){
		ModulePeople nativeObject = new ModulePeople();
		nativeObject.SetModuleType(getModuleType());
		// Null beans are skipped. With [p1, null], one native People is copied in; an empty list
		// makes no setPeoples call.
		if(getPeoples()!=null && getPeoples().size()>0){
			ArrayList<People> peoples = new ArrayList<People>();
			for(int i=0;i<getPeoples().size();i++){
				if(getPeoples().get(i)!=null){
					peoples.add(getPeoples().get(i).toNativeObject());
				}
			}
			nativeObject.setPeoples(peoples);
		}
		return nativeObject;
	}
}
