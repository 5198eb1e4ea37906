/*
 * Extends the profile bean with a primary flag and office-hour start and end values. They are
 * copied from a native TeachingAssistant after the superclass constructor runs and written back
 * after the superclass conversion.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.TeachingAssistant;

public class TeachingAssistantBean extends ProfileBean {
	private boolean isPrimary;
	private long endOfOfficeHour, startOfOfficeHour;
	
	public TeachingAssistantBean(){
		super();
	}
	
	public TeachingAssistantBean(TeachingAssistant teachingAssistant){
		// The superclass constructor must run first, so it receives the argument before the null
		// check; a null or isNull assistant leaves isPrimary false and both office-hour values 0.
		super(teachingAssistant);
		if (teachingAssistant == null || teachingAssistant.isNull()){
			return;
		}
		
		this.isPrimary = teachingAssistant.GetIsPrimary();
		this.startOfOfficeHour = teachingAssistant.GetStartOfOfficeHour();
		this.endOfOfficeHour = teachingAssistant.GetEndOfOfficeHour();
	}
	
	/**
	 * Overrides toNativeObject with the narrower TeachingAssistant return type, building a new one
	 * and filling it through the method below.
	 */
	@Override
	public TeachingAssistant toNativeObject(){
		TeachingAssistant teachingAssistant = new TeachingAssistant();
		this.convertToNativeObject(teachingAssistant);
		return teachingAssistant;
	}
	
    /**
     * All three fields are primitives and are always written, with no null guards. The values pass
     * through unchanged, and nothing checks that the start comes before the end.
     */
    public void convertToNativeObject(TeachingAssistant teachingAssistant)
    {
        super.convertToNativeObject(teachingAssistant);
        teachingAssistant.SetIsPrimary(isPrimary());
        teachingAssistant.SetStartOfOfficeHour(getStartOfOfficeHour());
        teachingAssistant.SetEndOfOfficeHour(getEndOfOfficeHour());
    }
    
    public long getEndOfOfficeHour()
    {
        return endOfOfficeHour;
    }
    
    public long getStartOfOfficeHour()
    {
        return startOfOfficeHour;
    }
    
    public boolean isPrimary()
    {
        return isPrimary;
    }
    
    public void setEndOfOfficeHour(long endOfOfficeHour)
    {
        this.endOfOfficeHour = endOfOfficeHour;
    }
    
    public void setIsPrimary(boolean isPrimary)
    {
        this.isPrimary = isPrimary;
    }
    
    public void setStartOfOfficeHour(long startOfOfficeHour)
    {
        this.startOfOfficeHour = startOfOfficeHour;
    }
}
