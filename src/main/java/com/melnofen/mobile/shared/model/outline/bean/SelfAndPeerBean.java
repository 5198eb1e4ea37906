/*
 * Java copy of a native SelfAndPeer, with no fields of its own. Reading from native is left
 * entirely to the GradableCourseOutlineObjectBean constructor. toNativeObject goes the other way:
 * it creates a new native SelfAndPeer and writes the inherited outline and grading fields into it
 * one by one.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.outline.SelfAndPeer;

import java.util.ArrayList;

/**
 * Encapsulates a SelfAndPeer object.
 */
public class SelfAndPeerBean extends GradableCourseOutlineObjectBean {

    public SelfAndPeerBean()
    {
       super();
    }
    
    /**
     * Every field is read by the superclass constructor. A null reference, or a wrapper over a
     * null pointer, returns with the inherited defaults.
     */
    public SelfAndPeerBean(SelfAndPeer selfAndPeerBean) {
        super(selfAndPeerBean);
        
        if(selfAndPeerBean == null || selfAndPeerBean.isNull())
        {
            return;
        }
        
        
    }
                                                                           
        
    /* (non-Javadoc)
    * @see com.melnofen.mobile.models.student.outline.bean.GradableCourseOutlineObjectBean#toNativeObject()
    */
    @Override
    public SelfAndPeer toNativeObject()
    {
        // Strings and nested beans are set only when non-null. The created date, outline type,
        // exempt flag and graded flag are always written.
        SelfAndPeer nativeObject =  new SelfAndPeer();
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
        // Grade scales are sent only if the list has at least one entry. Null entries are dropped,
        // so [a, null, b] reaches native as two scales, a then b.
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
        return nativeObject;
    }
}
