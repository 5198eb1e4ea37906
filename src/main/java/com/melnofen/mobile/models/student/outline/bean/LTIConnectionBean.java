/*
 * Maps an LTI connection outline item to a bean and back. It adds a launch URL, a load-detail
 * flag, a description and a due date to the graded fields of its parent. The constructor lets the
 * parent copy the shared and grade fields before it reads the four extra ones. toNativeObject
 * repeats the parent's mapping around a new LTIConnection and then writes the extra fields.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.grade.GradeScale;
import com.melnofen.mobile.models.student.outline.LTIConnection;

import java.util.ArrayList;

/**
 * Encapsulates a LTIConnection object.
 */
public class LTIConnectionBean extends GradableCourseOutlineObjectBean {
    /**
     * Null when the source was null or reported isNull, and toNativeObject then leaves the native
     * launch URL unset.
     */
    private String launchUrl;
    private boolean needLoadDetail;
    private String description ;
    /**
     * Stored as a raw long exactly as the source gives it. It is 0 for a bean built from a null
     * source or one where the date was never set.
     */
    private long dueDate;


    public LTIConnectionBean()
    {
       super();
    }
    
    public LTIConnectionBean(LTIConnection ltiConnectionBean) {
        super(ltiConnectionBean);
        
        // Returning here keeps the four extra fields at their defaults (null, false, null, 0),
        // while the parent has already filled in what it could.
        if(ltiConnectionBean == null || ltiConnectionBean.isNull())
        {
            return;
        }           
        this.launchUrl = ltiConnectionBean.GetLaunchUrl();     
        this.needLoadDetail = ltiConnectionBean.GetNeedLoadDetail();     
        this.description = ltiConnectionBean.GetDescription();     
        this.dueDate = ltiConnectionBean.GetDueDate();
    }
    
    /**
     * Sets launch url.
     *
     * @param launchUrl the launch url
     */
    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }
    
    /**
     * Gets launch url.
     *
     * @return the launch url
     */
    public String getLaunchUrl() {
        return this.launchUrl;
    }
    
    /**
     * Sets need load detail.
     *
     * @param needLoadDetail the need load detail
     */
    public void setNeedLoadDetail(boolean needLoadDetail) {
        this.needLoadDetail = needLoadDetail;
    }
    
    /**
     * Indicate whether the LTIConnection object need to load detail.
     *
     * @return need load detail
     */
    public boolean isNeedLoadDetail() {
        return this.needLoadDetail;
    }
    
    /**
     * Sets description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * Gets description.
     *
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }
    
    /**
     * Sets due date.
     *
     * @param dueDate the due date
     */
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }
    
    /**
     * Gets due date.
     *
     * @return the due date
     */
    public long getDueDate() {
        return this.dueDate;
    }
        
    /* (non-Javadoc)
    * @see com.melnofen.mobile.models.student.outline.bean.GradableCourseOutlineObjectBean#toNativeObject()
    */
    @Override
    public LTIConnection toNativeObject()
    {
        // Written out in full instead of calling the parent's toNativeObject, which would return a
        // GradableCourseOutlineObject rather than an LTIConnection. Keep the two mappings in step.
        LTIConnection nativeObject =  new LTIConnection();
        if(getId() != null )
        {
            nativeObject.SetId(getId());
        }                                             
        if(getTitle() != null )
        {
            nativeObject.SetTitle(getTitle());
        }                                             
        nativeObject.SetCreatedDate(getCreatedDate());
        nativeObject.SetCourseOutLineType(getCourseOutLineType());
        if(getViewUrl() != null )
        {
            nativeObject.SetViewUrl(getViewUrl());
        }                                             
        if(getCourse() != null )
        {
            nativeObject.SetCourse(getCourse().toNativeObject());
        }                                             
        if(getGrade() != null )
        {
            nativeObject.SetGrade(getGrade().toNativeObject());
        }                                             
        // Only a non-empty list is converted, and null entries are skipped.
        if(getGradeScales() != null && getGradeScales().size() > 0)
        {
            ArrayList<GradeScale> gradeScaleList = new ArrayList<GradeScale>();
            for (int gradeScaleInd = 0 ; gradeScaleInd < getGradeScales().size() ;gradeScaleInd++ ) {
                if(getGradeScales().get(gradeScaleInd) != null)
                {
                    gradeScaleList.add(getGradeScales().get(gradeScaleInd).toNativeObject());   
                }
            }
            nativeObject.setGradeScales(gradeScaleList);
        }                                             
        nativeObject.SetIsExempt(isExempt());
        nativeObject.SetIsGraded(isGraded());
        // The two strings are copied only when non-null, while the flag and the due date are
        // always written. An unset due date therefore reaches the native object as 0.
        if(getLaunchUrl() != null )
        {
            nativeObject.SetLaunchUrl(getLaunchUrl());
        }                                             
        nativeObject.SetNeedLoadDetail(isNeedLoadDetail());
        if(getDescription() != null )
        {
            nativeObject.SetDescription(getDescription());
        }                                             
        nativeObject.SetDueDate(getDueDate());
        return nativeObject;
    }
}
