/*
 * Holds one period's grades response: a title and an int period, the GradesBeanModel entries, and
 * two filter lists, one of BbKitFilterModel and one of GradesFilterModel for the timeline.
 * isDefault starts false.
 */
package com.melnofen.android.bbgrades.student.data;

import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;

import java.util.ArrayList;
import java.util.List;

public class GradesResponseModel 
{
    public boolean isDefault = false;
    public int localPeriod;
	public String localTitle;
	/**
	 * grades and both filter lists are raw types, and the typed getters return them by unchecked
	 * conversion, so element types are never checked at this point.
	 */
	public ArrayList grades;
	public List bbkitFilterModels;
	public List timelineFilterModels;

	public List<BbKitFilterModel> getBbkitFilterModels() {
		return bbkitFilterModels;
	}

	public void setBbkitFilterModels(List<BbKitFilterModel> bbkitFilterModels) {
		this.bbkitFilterModels = bbkitFilterModels;
	}

	public boolean isDefault()
	{
		return isDefault;
	}
	
    public void setDefault(boolean isDefault)
	{
		this.isDefault = isDefault;
	}

	public String getLocalTitle() 
	{
		return localTitle;
	}

	public void setLocalTitle(String localTitle)
	{
		this.localTitle = localTitle;
	}

	public int getLocalPeriod() 
	{
		return localPeriod;
	}

	public void setLocalPeriod(int localPeriod) 
	{
		this.localPeriod = localPeriod;
	}
    
	public void setGrades(ArrayList grades) 
	{
		this.grades = grades;
	}

	public ArrayList<GradesBeanModel> getGrades() 
	{
		return grades;
	}

	public List<GradesFilterModel> getTimelineFilterModels() {
		return timelineFilterModels;
	}

	public void setTimelineFilterModels(List<GradesFilterModel> timelineFilterModels) {
		this.timelineFilterModels = timelineFilterModels;
	}
}
