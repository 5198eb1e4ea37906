/*
 * Holds a Java-side copy of a native Demand (name, status and an optional location) and converts
 * back with toNativeObject. The location is wrapped in a JobLocationBean.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.Demand;

public class DemandBean{
	public DemandBean(){
		
	}

	/**
	 * With a null or null-address demand, all fields keep their defaults: null name, status 0,
	 * null location.
	 */
	public DemandBean(Demand demand){
		if(demand!=null && !demand.isNull()){
			this.name = demand.GetName();
			this.status = demand.GetStatus();
			// A missing or null native location leaves location null.
			if(demand.GetLocation()!=null && !demand.GetLocation().isNull()){
				this.location = new JobLocationBean(demand.GetLocation());
			}
		}
	}

	private String name;
	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return this.name;
	}
	private int status;
	public void setStatus(int status){
		this.status = status;
	}
	public int getStatus(){
		return this.status;
	}
	private JobLocationBean location;
	public void setLocation(JobLocationBean location){
		this.location = location;
	}
	public JobLocationBean getLocation(){
		return this.location;
	}

	/**
	 * A fresh native Demand is built each time. The location is converted only when it is set;
	 * otherwise the native default is kept.
	 */
	public Demand toNativeObject(){
		Demand nativeObject = new Demand();
		nativeObject.SetName(getName());
		nativeObject.SetStatus(getStatus());
		if(getLocation()!=null){
			nativeObject.SetLocation(getLocation().toNativeObject());
		}
		return nativeObject;
	}
}
