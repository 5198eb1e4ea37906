/*
 * Copies a native ModuleDemand's single demand into a DemandBean alongside the module type, and
 * rebuilds the native module in toNativeObject.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.ModuleDemand;

public class ModuleDemandBean extends DiscoverModuleBaseBean{
	public ModuleDemandBean(){
		super();
		
	}

	public ModuleDemandBean(ModuleDemand obj){
		super(obj);
		
		// demand stays null when the native module or its demand is missing.
		if(obj!=null && !obj.isNull()){
			if(obj.GetDemand()!=null && !obj.GetDemand().isNull()){
				this.demand = new DemandBean(obj.GetDemand());
			}
		}
	}
	private DemandBean demand;
	public void setDemand(DemandBean demand){
		this.demand = demand;
	}
	public DemandBean getDemand(){
		return this.demand;
	}

	@Override
	public ModuleDemand toNativeObject(){
		ModuleDemand nativeObject = new ModuleDemand();
		nativeObject.SetModuleType(getModuleType());
		// A null demand leaves the native demand unset.
		if(getDemand()!=null){
			nativeObject.SetDemand(getDemand().toNativeObject());
		}
		return nativeObject;
	}
}
