/*
 * Groups plans under a name and an int type, and converts the group to and from PlanGroup,
 * delegating each plan to PlanBean.
 */
package com.melnofen.mobile.planner.model.plan.bean;

import com.melnofen.mobile.planner.model.plan.Plan;
import com.melnofen.mobile.planner.model.plan.PlanGroup;

import java.util.ArrayList;

public class PlanGroupBean {

	private String groupName;
	
	private int groupType;
	
	private ArrayList<PlanBean> plans = new ArrayList<PlanBean>();
	
	public PlanGroupBean() {
		
	}
	
	public String getGroupName() {
		return groupName;
	}

	public int getGroupType() {
		return groupType;
	}

	public ArrayList<PlanBean> getPlans() {
		return plans;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public void setPlans(ArrayList<PlanBean> plans) {
		this.plans = plans;
	}
	
	public PlanGroup toNativeObject(){
		
		PlanGroup output = new PlanGroup();
		
		// Plans are set on the output only when the list is non-empty. Null entries are dropped,
		// so the output can be shorter than the bean's list.
		if(getPlans() != null && getPlans().size() > 0){
			ArrayList<Plan> targetPlans = new ArrayList<Plan>();
			for(int i=0;i<getPlans().size();i++){
				if(getPlans().get(i) != null){
					targetPlans.add(getPlans().get(i).toNativeObject());
				}
			}
			output.setPlans(targetPlans);
		}
		
		output.SetGroupName(getGroupName());
		
		output.SetGroupType(getGroupType());
		
		return output;
	}
	
	public PlanGroupBean(PlanGroup input){
		
		// Null or isNull input leaves an empty plan list, a null name and type zero.
		if(input == null || input.isNull()){
			return;
		}
		
		if(input.GetPlans() != null && !input.GetPlans().isNull()){
			PlanBean tempPlan;
			// Each plan is wrapped as it comes, so a null entry becomes an empty PlanBean instead
			// of being skipped.
			for(Plan plan : input.getPlans()){
				tempPlan = new PlanBean(plan);
				this.plans.add(tempPlan);
			}
		}
		
		this.groupName = input.GetGroupName();
		
		this.groupType = input.GetGroupType();
	}
}
