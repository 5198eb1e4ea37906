/*
 * Copies an alert's id, category label and enabled flag between a native StudentPerformanceAlert
 * and this bean, in both directions.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.StudentPerformanceAlert;

public class StudentPerformanceAlertBean {
	private String categoryLabel, id;
	private boolean isEnabled;
	
	public StudentPerformanceAlertBean(){
		
	}
	
	public StudentPerformanceAlertBean(StudentPerformanceAlert alert){
		// On null or isNull input the bean keeps id and categoryLabel null and isEnabled false.
		if (alert == null || alert.isNull()){
			return;
		}
		
		this.id = alert.GetId();
		this.isEnabled = alert.GetIsEnabled();
		this.categoryLabel = alert.GetCategoryLabel();
	}
	
    /**
     * The two strings are written only when non-null, so the target otherwise keeps its own
     * values; isEnabled is always written, so a default bean sends false.
     */
    public void convertToNativeObject(StudentPerformanceAlert nativeObject)
    {
        if (getId() != null)
            nativeObject.SetId(getId());
        nativeObject.SetIsEnabled(isEnabled());
        if (getCategoryLabel() != null)
            nativeObject.SetCategoryLabel(getCategoryLabel());
    }
    
    public String getCategoryLabel()
    {
        return categoryLabel;
    }
    
    public String getId()
    {
        return id;
    }
    
    public boolean isEnabled()
    {
        return isEnabled;
    }
    
    public void setCategoryLabel(String categoryLabel)
    {
        this.categoryLabel = categoryLabel;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public void setIsEnabled(boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }
    
    /**
     * Builds a fresh alert and fills it through convertToNativeObject.
     */
    public StudentPerformanceAlert toNativeObject()
    {
    	StudentPerformanceAlert alert = new StudentPerformanceAlert();
        convertToNativeObject(alert);
        return alert;
    }
}
