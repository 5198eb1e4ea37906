/*
 * Mirrors a native ModuleJob as JobBean copies plus the module type. toNativeObject converts each
 * JobBean back and sets the native jobs through setJobs.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.Job;
import com.melnofen.mobile.models.apt.discover.ModuleJob;

import java.util.ArrayList;

public class ModuleJobBean extends DiscoverModuleBaseBean{
	public ModuleJobBean(){
		super();
		this.jobs = new ArrayList<JobBean>();
	}

	public ModuleJobBean(ModuleJob obj){
		super(obj);
		// jobs starts as an empty list in both constructors, so it is only null after
		// setJobs(null).
		this.jobs = new ArrayList<JobBean>();
		if(obj!=null && !obj.isNull()){
			if(obj.GetJobs()!=null && !obj.GetJobs().isNull()){
				for(Job objItem : obj.getJobs()){
					JobBean objItemBean = new JobBean(objItem);
					this.jobs.add(objItemBean);
				}
			}
		}
	}
	private ArrayList<JobBean> jobs;
	public void setJobs(ArrayList<JobBean> jobs){
		this.jobs = jobs;
	}
	public ArrayList<JobBean> getJobs(){
		return this.jobs;
	}

	@Override
	public ModuleJob toNativeObject(){
		ModuleJob nativeObject = new ModuleJob();
		nativeObject.SetModuleType(getModuleType());
		// An empty or null list never calls setJobs. Null items are skipped: five beans with one
		// null give four native jobs.
		if(getJobs()!=null && getJobs().size()>0){
			ArrayList<Job> jobs = new ArrayList<Job>();
			for(int i=0;i<getJobs().size();i++){
				if(getJobs().get(i)!=null){
					jobs.add(getJobs().get(i).toNativeObject());
				}
			}
			nativeObject.setJobs(jobs);
		}
		return nativeObject;
	}
}
