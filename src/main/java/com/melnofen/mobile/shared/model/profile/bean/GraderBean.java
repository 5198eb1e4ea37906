/*
 * Extends ProfileBean with three Grader values, a primary flag and two long office-hour values,
 * and converts them to and from a Grader object. In both directions the Grader goes to the
 * ProfileBean side first, and only then are the three local fields handled.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Grader;

/**
 * Grader Class 
 */
public class GraderBean extends ProfileBean {

	// Grader Metadata

	private boolean isPrimary;

	private long startOfOfficeHour;

	private long endOfOfficeHour;

	
	// Getters and Setters

	public boolean isPrimary()
	{
	    return isPrimary;
	}

	public void setIsPrimary(boolean isPrimary)
	{
	    this.isPrimary = isPrimary;
	}

	public long getStartOfOfficeHour()
	{
	    return startOfOfficeHour;
	}

	public void setStartOfOfficeHour(long startOfOfficeHour)
	{
	    this.startOfOfficeHour = startOfOfficeHour;
	}

	public long getEndOfOfficeHour()
	{
	    return endOfOfficeHour;
	}

	public void setEndOfOfficeHour(long endOfOfficeHour)
	{
	    this.endOfOfficeHour = endOfOfficeHour;
	}


	// Constructors

	public GraderBean()
	{
		
	}
	
	public GraderBean(Grader nativeObject)
	{
		// The superclass constructor always receives the argument, even a null one. The check
		// below guards only the Grader fields, which then stay false and 0.
		super(nativeObject);
		// Get Field Grader
		if(nativeObject != null && !nativeObject.isNull()){
			 isPrimary = nativeObject.GetIsPrimary();

			 startOfOfficeHour = nativeObject.GetStartOfOfficeHour();

			 endOfOfficeHour = nativeObject.GetEndOfOfficeHour();

		
		}
	}
	
	
	// Convert methods

	@Override
	public Grader toNativeObject()
	{
		Grader obj = new Grader();
		convertToNativeObject(obj);
		return obj;
	}
	
	public void convertToNativeObject(Grader nativeObject)
	{
		// Superclass values are written first, then the three Grader values, which are always
		// written, 0 included for unset office hours.
		super.convertToNativeObject(nativeObject);
		 // Set Field Grader

		 nativeObject.SetIsPrimary(isPrimary());

		 nativeObject.SetStartOfOfficeHour(getStartOfOfficeHour());

		 nativeObject.SetEndOfOfficeHour(getEndOfOfficeHour());


	}
	

}
