/*
 * Wraps a graded course outline item as a plain bean and converts it back. The constructor lets
 * the parent copy the shared fields, then wraps the grade and each grade scale in their own beans
 * and copies the exempt and graded flags. toNativeObject reverses this into a fresh
 * GradableCourseOutlineObject. The Journal, LTI connection, Other and SelfAndPeer beans extend
 * this class and repeat the same mapping in their own toNativeObject.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.grade.GradeScale;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.grade.bean.GradeScaleBean;
import com.melnofen.mobile.models.student.outline.GradableCourseOutlineObject;

import java.util.ArrayList;

/**
 * Encapsulates a GradableCourseOutlineObject object.
 */
public class GradableCourseOutlineObjectBean extends CourseOutlineObjectBean {
    /**
     * Stays null when the source has no grade or its grade reports isNull, and toNativeObject then
     * leaves the native grade unset.
     */
    private GradeBean grade;
    /**
     * Both constructors start this as an empty list, so it is null only if a caller passes null to
     * setGradeScales.
     */
    private ArrayList<GradeScaleBean> gradeScales;
    private boolean isExempt;
    private boolean isGraded;

    public GradableCourseOutlineObjectBean()
    {
        gradeScales = new ArrayList<GradeScaleBean>();
    }

    public GradableCourseOutlineObjectBean(GradableCourseOutlineObject gradableCourseOutlineObjectBean) {
        super(gradableCourseOutlineObjectBean);
        gradeScales = new ArrayList<GradeScaleBean>();
        // A null or isNull source leaves the bean at its defaults: no grade, an empty scale list
        // and both flags false. The parent constructor has already run with the same argument.
        if(gradableCourseOutlineObjectBean == null || gradableCourseOutlineObjectBean.isNull())
        {
            return;
        }

        // Checked for null first and then for isNull, so an empty native grade is not wrapped.
        if(gradableCourseOutlineObjectBean.GetGrade() != null && !gradableCourseOutlineObjectBean.GetGrade().isNull())
        {
            grade = new GradeBean(gradableCourseOutlineObjectBean.GetGrade());
        }
        
        if(gradableCourseOutlineObjectBean.GetGradeScales() != null && !gradableCourseOutlineObjectBean.GetGradeScales().isNull())
        {
            // Each native scale becomes a new GradeScaleBean and is appended, in iteration order,
            // to the empty list created above.
            for(GradeScale gradeScale : gradableCourseOutlineObjectBean.getGradeScales())
            {
                GradeScaleBean gcb = new GradeScaleBean(gradeScale);
                gradeScales.add(gcb);
            }
        }
        this.isExempt = gradableCourseOutlineObjectBean.GetIsExempt();     
        this.isGraded = gradableCourseOutlineObjectBean.GetIsGraded();
    }
    
    /**
     * Sets Grade bean.
     *
     * @param grade the grade
     */
    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }
    
    /**
     * Gets grade bean.
     *
     * @return the grade
     */
    public GradeBean getGrade() {
        return this.grade;
    }        

    /**
     * Sets grade scales.
     *
     * @param gradeScales the grade scales
     */
    public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
        this.gradeScales = gradeScales;
    }
    
    /**
     * Gets grade scales.
     *
     * @return the grade scales
     */
    public ArrayList<GradeScaleBean> getGradeScales() {
        // Returns the bean's own list, not a copy, so items a caller adds or removes are picked up
        // by the next toNativeObject call.
        return this.gradeScales;
    }

    /**
     * Sets whether or not this CourseOutlineObject is exempt.
     *
     * @param isExempt is exempt
     */
    public void setIsExempt(boolean isExempt) {
        this.isExempt = isExempt;
    }

    /**
     * Gets whether or not this CourseOutlineObject is exempt.
     *
     * @return whether or not this CourseOutlineObject is exempt
     */
    public boolean isExempt() {
        return this.isExempt;
    }

    /**
     * Sets whether or not this CourseOutlineObject is graded.
     *
     * @param isGraded is graded
     */
    public void setIsGraded(boolean isGraded) {
        this.isGraded = isGraded;
    }

    /**
     * Gets whether or not this CourseOutlineObject is graded.
     *
     * @return whether or not this CourseOutlineObject is graded
     */
    public boolean isGraded() {
        return this.isGraded;
    }
        
    /* (non-Javadoc)
    * @see com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean#toNativeObject()
    */
    @Override
    public GradableCourseOutlineObject toNativeObject()
    {
        // Builds a new native object on every call rather than updating an existing one.
        GradableCourseOutlineObject nativeObject =  new GradableCourseOutlineObject();
        // Reference fields are copied only when set, so a null leaves the native object's own
        // value in place. Created date and outline type are copied unchanged.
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
        // A null or empty list skips setGradeScales entirely, so the native object keeps its own
        // scales.
        if(getGradeScales() != null && getGradeScales().size() > 0)
        {
            ArrayList<GradeScale> gradeScaleList = new ArrayList<GradeScale>();
            for (int gradeScaleInd = 0 ; gradeScaleInd < getGradeScales().size() ;gradeScaleInd++ )    
            {
                // Null entries are dropped rather than converted. For example, a list holding a
                // scale, null and another scale yields a native list of two.
                if(getGradeScales().get(gradeScaleInd) != null)
                {
                    gradeScaleList.add(getGradeScales().get(gradeScaleInd).toNativeObject());   
                }
            }
            nativeObject.setGradeScales(gradeScaleList);
        }                                             
        // The flags are always copied, so a bean built from a null source writes false for both.
        nativeObject.SetIsExempt(isExempt());
        nativeObject.SetIsGraded(isGraded());
        return nativeObject;
    }

}
