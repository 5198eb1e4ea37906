/*
 * Mirrors a native GradedDiscussionThread as a Java bean and converts it back. The constructor
 * lets DiscussionThreadBean copy the inherited fields, then copies the grading and availability
 * fields, wrapping the grade and each grade scale in their own beans. toNativeObject rebuilds a
 * fresh native thread field by field from the inherited getters and this class's own fields. It
 * recurses through toNativeObject on nested beans such as the course, creator, comments, seed
 * post, group, permissions, criteria, grade and scales. Absent references are skipped, while
 * primitive values are always written.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionPost;
import com.melnofen.mobile.models.student.discussion.GradedDiscussionThread;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.grade.GradeScale;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.models.student.grade.bean.GradeScaleBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class is used to represent a native object: GradedDiscussionThread.
 */
public class GradedDiscussionThreadBean extends DiscussionThreadBean {

    /**
     * The date, time-limit and availability longs are copied verbatim from the native getters and
     * back; no unit conversion happens in this class.
     */
    private long dueDate;
    private boolean allowLateSubmissions;
    private long timeLimit;
    private boolean forceComplete;
    private long draftSavedDate;
    /**
     * Null when the native thread has no grade or its grade reports isNull; toNativeObject then
     * leaves the native grade unset.
     */
    private GradeBean grade;
    private long availableStartDate;
    private long availableEndDate;
    private long availableDate;
    private boolean isExempt;
    /**
     * Starts empty so the constructor can append to it; if replaced with null through
     * setGradeScales, toNativeObject skips the scales.
     */
    private ArrayList<GradeScaleBean> gradeScales = new ArrayList<>();

    public GradedDiscussionThreadBean() {
        super();
    }

    /**
     * After super copies the inherited fields, a null native object or one reporting isNull
     * returns early, so every long stays zero, every boolean false, grade null and gradeScales
     * empty.
     */
    public GradedDiscussionThreadBean(GradedDiscussionThread threadObj) {
        super(threadObj);
        if(threadObj == null || threadObj.isNull()) {
            return;
        }

        this.dueDate = threadObj.GetDueDate();
        this.allowLateSubmissions = threadObj.GetAllowLateSubmissions();
        this.timeLimit = threadObj.GetTimeLimit();
        this.forceComplete = threadObj.GetForceComplete();
        this.draftSavedDate = threadObj.GetDraftSavedDate();

        // The grade is wrapped only when present and not isNull, which keeps the bean's null
        // meaning "no grade".
        if(threadObj.GetGrade() != null && !threadObj.GetGrade().isNull()) {
            this.grade = new GradeBean(threadObj.GetGrade());
        }

        this.availableStartDate = threadObj.GetAvailableStartDate();
        this.availableEndDate = threadObj.GetAvailableEndDate();
        this.availableDate = threadObj.GetAvailableDate();
        this.isExempt = threadObj.GetIsExempt();

        // Presence and isNull are checked on the native collection before iterating; each native
        // GradeScale becomes one GradeScaleBean, in iteration order.
        if(threadObj.GetGradeScales() != null && !threadObj.GetGradeScales().isNull()) {
            Iterator iter = threadObj.getGradeScales().iterator();
            while(iter.hasNext()) {
                GradeScale origin = (GradeScale) iter.next();
                GradeScaleBean gradeScale = new GradeScaleBean(origin);
                this.gradeScales.add(gradeScale);
            }
        }
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setAllowLateSubmissions(boolean allowLateSubmissions) {
        this.allowLateSubmissions = allowLateSubmissions;
    }

    public boolean isAllowLateSubmissions() {
        return allowLateSubmissions;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public void setForceComplete(boolean forceComplete) {
        this.forceComplete = forceComplete;
    }

    public boolean isForceComplete() {
        return forceComplete;
    }

    public void setDraftSavedDate(long draftSavedDate) {
        this.draftSavedDate = draftSavedDate;
    }

    public long getDraftSavedDate() {
        return draftSavedDate;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public void setAvailableStartDate(long availableStartDate) {
        this.availableStartDate = availableStartDate;
    }

    public long getAvailableStartDate() {
        return availableStartDate;
    }

    public void setAvailableEndDate(long availableEndDate) {
        this.availableEndDate = availableEndDate;
    }

    public long getAvailableEndDate() {
        return availableEndDate;
    }

    public void setAvailableDate(long availableDate) {
        this.availableDate = availableDate;
    }

    public long getAvailableDate() {
        return availableDate;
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

    @Override
    public GradedDiscussionThread toNativeObject() {
        GradedDiscussionThread nativeObj = new GradedDiscussionThread();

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

        if(this.getDiscussionId() != null) {
            nativeObj.SetDiscussionId(this.getDiscussionId());
        }

        if(this.getCreator() != null) {
            nativeObj.SetCreator(this.getCreator().toNativeObject());
        }

        // Only a non-empty comment list is converted; null entries are dropped, and each remaining
        // entry must be a DiscussionPostBean or the cast throws.
        if(this.getComments() != null && this.getComments().size() > 0) {
            ArrayList<DiscussionPost> comments = new ArrayList<>();
            for(int index = 0; index < this.getComments().size(); index++) {
                if(this.getComments().get(index) != null) {
                    comments.add(((DiscussionPostBean) this.getComments().get(index)).toNativeObject());
                }
            }

            nativeObj.setComments(comments);
        }

        if(this.getSeedPost() != null) {
            nativeObj.SetSeedPost(this.getSeedPost().toNativeObject());
        }

        // These counts and flags are copied as they are, so a bean built from a null native object
        // writes zeros and false.
        nativeObj.SetUnreadCommentCount(this.getUnreadCommentCount());

        nativeObj.SetFresh(this.isFresh());

        nativeObj.SetSelfCommentCount(this.getSelfCommentCount());

        nativeObj.SetGraderRole(this.getGraderRole());

        if(this.getDiscussionGroup() != null) {
            nativeObj.SetDiscussionGroup(this.getDiscussionGroup().toNativeObject());
        }

        nativeObj.SetIsLocked(this.isLocked());

        nativeObj.SetSelfCreated(this.isSelfCreated());

        nativeObj.SetIsGraded(this.isGraded());

        nativeObj.SetTotalCommentCount(this.getTotalCommentCount());

        nativeObj.SetStatus(this.getStatus());

        // Criteria follow the comment rule: an empty list sets nothing, null entries are dropped,
        // and each other entry must be a GradeCriteriaBean.
        if(this.getGradeCriterias() != null && this.getGradeCriterias().size() > 0) {
            ArrayList<GradeCriteria> gradeCriterias = new ArrayList<>();
            for(int index = 0; index < this.getGradeCriterias().size(); index++) {
                if(this.getGradeCriterias().get(index) != null) {
                    gradeCriterias.add(((GradeCriteriaBean) this.getGradeCriterias().get(index)).toNativeObject());
                }
            }

            nativeObj.setGradeCriterias(gradeCriterias);
        }

        nativeObj.SetIsAnonymous(this.isAnonymous());

        if(this.getPermissions() != null) {
            nativeObj.SetPermissions(this.getPermissions().toNativeObject());
        }

        // This class's own scalar fields are written last, after every inherited field; each is
        // copied without a check, so unset values arrive as zero or false.
        nativeObj.SetDueDate(this.getDueDate());
        nativeObj.SetAllowLateSubmissions(this.isAllowLateSubmissions());
        nativeObj.SetTimeLimit(this.getTimeLimit());
        nativeObj.SetForceComplete(this.isForceComplete());
        nativeObj.SetDraftSavedDate(this.getDraftSavedDate());

        // A null grade leaves the native grade unset rather than writing a null.
        if(this.getGrade() != null) {
            nativeObj.SetGrade(this.getGrade().toNativeObject());
        }

        nativeObj.SetAvailableStartDate(this.getAvailableStartDate());
        nativeObj.SetAvailableEndDate(this.getAvailableEndDate());
        nativeObj.SetAvailableDate(this.getAvailableDate());
        nativeObj.SetIsExempt(this.isExempt());

        // An empty or null scale list leaves the native scales unset; otherwise null entries are
        // dropped, so two scales plus one null give a native list of two.
        if(this.getGradeScales() != null && this.getGradeScales().size() > 0) {
            ArrayList<GradeScale> gradeScales = new ArrayList<>();
            for(int index = 0; index < this.getGradeScales().size(); index++) {
                if(this.getGradeScales().get(index) != null) {
                    gradeScales.add(this.getGradeScales().get(index).toNativeObject());
                }
            }

            nativeObj.setGradeScales(gradeScales);
        }

        return nativeObj;
    }
}
