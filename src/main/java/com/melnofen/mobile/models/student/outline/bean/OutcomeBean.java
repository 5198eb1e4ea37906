package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.Outcome;

/**
 * Encapsulates a Outcome object.
 */
public class OutcomeBean {
    private String text;
    private int outcomeType;

    public OutcomeBean()
    {
       super();
    }
    
    /**
     * Not part of the outline hierarchy, so super() runs Object's constructor. A null or
     * null-flagged source leaves text null and outcomeType 0.
     */
    public OutcomeBean(Outcome outcome) {
        super();
        
        if(outcome == null || outcome.isNull())
        {
            return;
        }           
        this.text = outcome.GetText();     
        this.outcomeType = outcome.GetOutcomeType();
    }
    
    /**
     * Sets text.
     *
     * @param text the text
     */
    public void setText(String text) {
        this.text = text;
    }
    
    /**
     * Gets text.
     *
     * @return the text
     */
    public String getText() {
        return this.text;
    }
    
    /**
     * Sets outcome type.
     *
     * @param outcomeType the outcome type
     */
    public void setOutcomeType(int outcomeType) {
        this.outcomeType = outcomeType;
    }
    
    /**
     * Gets outcome type.
     *
     * @return the outcome type
     */
    public int getOutcomeType() {
        return this.outcomeType;
    }
        
    public Outcome toNativeObject()
    {

        Outcome nativeObject =  new Outcome();
        // A null text is not passed on; outcomeType is always copied.
        if(getText() != null )
        {
            nativeObject.SetText(getText());
        }                                             
        nativeObject.SetOutcomeType(getOutcomeType());
        return nativeObject;
    }

}
