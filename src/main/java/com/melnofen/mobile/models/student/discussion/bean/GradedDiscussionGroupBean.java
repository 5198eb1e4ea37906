/*
 * Converts a graded discussion group between the native GradedDiscussionGroup object and a plain
 * Java bean, in both directions. The constructor lets DiscussionGroupBean copy the inherited
 * fields first, then copies the grade, exemption flag, grade scales and due date. toNativeObject
 * builds a fresh native object from the inherited getters and this class's own fields. Nested
 * values such as the course, creator, threads, criteria, grade and each scale are converted
 * through their own beans' toNativeObject. Null references on the bean side are skipped rather
 * than passed to native setters.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.student.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.grade.GradeScale;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.models.student.grade.bean.GradeScaleBean;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class is used to represent a native object: GradedDiscussionGroup.
 */
public class GradedDiscussionGroupBean extends DiscussionGroupBean {

    /**
     * Stays null when the native object has no grade or its grade reports isNull; toNativeObject
     * then leaves the native grade unset.
     */
    private GradeBean grade;
    private boolean isExempt;
    /**
     * Starts empty so the constructor can append to it; setGradeScales may replace it with null,
     * which toNativeObject tolerates by skipping the scales.
     */
    private ArrayList<GradeScaleBean> gradeScales = new ArrayList<>();
    private long dueDate;

    public GradedDiscussionGroupBean() {
        super();
    }

    /**
     * A null native object, or one reporting isNull, returns right after super, leaving grade
     * null, isExempt false, gradeScales empty and dueDate zero.
     */
    public GradedDiscussionGroupBean(GradedDiscussionGroup groupObj) {
        super(groupObj);
        if(groupObj ==null || groupObj.isNull()) {
            return;
        }

        if(groupObj.GetGrade() != null && !groupObj.GetGrade().isNull()) {
            this.grade = new GradeBean(groupObj.GetGrade());
        }

        this.isExempt = groupObj.GetIsExempt();

        // The native scale collection is checked for presence and isNull before iterating, and
        // each native GradeScale is wrapped in its own GradeScaleBean in iteration order.
        if(groupObj.GetGradeScales() != null && !groupObj.GetGradeScales().isNull()) {
            Iterator iter = groupObj.getGradeScales().iterator();
            while(iter.hasNext()) {
                GradeScale origin = (GradeScale) iter.next();
                GradeScaleBean gradeScale = new GradeScaleBean(origin);
                this.gradeScales.add(gradeScale);
            }
        }

        this.dueDate = groupObj.GetDueDate();
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public void setIsExempt(boolean isExempt) {
        this.isExempt = isExempt;
    }

    public boolean isExempt() {
        return isExempt;
    }

    public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
        this.gradeScales = gradeScales;
    }

    public ArrayList<GradeScaleBean> getGradeScales() {
        return gradeScales;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public long getDueDate() {
        return dueDate;
    }

    @Override
    public GradedDiscussionGroup toNativeObject() {
        GradedDiscussionGroup nativeObj = new GradedDiscussionGroup();

        if(this.getId() != null) {
            nativeObj.SetId(this.getId());
        }

        if(this.getTitle() != null) {
            nativeObj.SetTitle(this.getTitle());
        }

        nativeObj.SetCreatedDate(this.getCreatedDate());

        nativeObj.SetCourseOutLineType(this.getCourseOutLineType());

        if(this.getViewUrl() != null) {
            nativeObj.SetViewUrl(this.getViewUrl());
        }

        if(this.getCourse() != null) {
            nativeObj.SetCourse(this.getCourse().toNativeObject());
        }

        if(this.getDiscussionGroupId() != null) {
            nativeObj.SetDiscussionGroupId(this.getDiscussionGroupId());
        }

        nativeObj.SetDiscussionThreadCount(this.getDiscussionThreadCount());

        if(this.getDescription() != null) {
            nativeObj.SetDescription(this.getDescription());
        }

        if(this.getCreator() != null) {
            nativeObj.SetCreator(this.getCreator().toNativeObject());
        }

        // Only non-empty lists are converted and null entries are dropped, so a bean list of three
        // with one null gives a native list of two; each entry must be a CourseOutlineObjectBean
        // or the cast throws.
        if(this.getDiscussionThreads() != null && this.getDiscussionThreads().size() > 0) {
            ArrayList<CourseOutlineObject> discussionThreads = new ArrayList<>();
            for(int index = 0; index < this.getDiscussionThreads().size(); index++) {
                if(this.getDiscussionThreads().get(index) != null) {
                    discussionThreads.add(((CourseOutlineObjectBean) this.getDiscussionThreads().get(index)).toNativeObject());
                }
            }
            nativeObj.setDiscussionThreads(discussionThreads);
        }

        if(this.getDiscussionGroupSetting() != null) {
            nativeObj.SetDiscussionGroupSetting(this.getDiscussionGroupSetting().toNativeObject());
        }

        // Same rule as the threads: null entries are dropped and each remaining entry must be a
        // GradeCriteriaBean.
        if(this.getGradeCriterias() != null && this.getGradeCriterias().size() > 0) {
            ArrayList<GradeCriteria> gradeCriterias = new ArrayList<>();
            for(int index = 0; index < this.getGradeCriterias().size(); index++) {
                if(this.getGradeCriterias().get(index) != null) {
                    gradeCriterias.add(((GradeCriteriaBean) this.getGradeCriterias().get(index)).toNativeObject());
                }
            }
            nativeObj.setGradeCriterias(gradeCriterias);
        }

        nativeObj.SetIsGraded(this.isGraded());

        if(this.getGrade() != null) {
            nativeObj.SetGrade(this.getGrade().toNativeObject());
        }

        nativeObj.SetIsExempt(this.isExempt());

        // An empty or null list leaves the native grade scales unset instead of setting an empty
        // list.
        if(this.getGradeScales() != null && this.getGradeScales().size() > 0) {
            ArrayList<GradeScale> gradeScales = new ArrayList<>();
            for(int index = 0; index < this.getGradeScales().size(); index++) {
                if(this.getGradeScales().get(index) != null) {
                    gradeScales.add(this.getGradeScales().get(index).toNativeObject());
                }
            }
            nativeObj.setGradeScales(gradeScales);
        }

        nativeObj.SetDueDate(this.getDueDate());

        return nativeObj;
    }
}
