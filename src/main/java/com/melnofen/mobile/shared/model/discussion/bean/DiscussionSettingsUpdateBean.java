/*
 * Carries a discussion settings update between the native DiscussionSettingsUpdate and a plain
 * bean. It holds a title, availability, posting and grading options, a description, change flags,
 * a due date and an optional grade. The constructor copies every field and wraps the grade in a
 * GradeBean. convertToNativeObject writes the fields back into a caller-supplied object, and
 * toNativeObject does so into a fresh one. Numeric fields pass through unchanged, with no range
 * checks in either direction.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionSettingsUpdate;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;

/**
 * Bean for DiscussionSettingsUpdate
 */
public class DiscussionSettingsUpdateBean {

    private String title;
    private boolean isAvailable;
    private int displayoncourseContent;
    private boolean needPostFirstToViewOtherPosts;
    private int allowForumGrading;
    private String description;
    private boolean removeCA;
    private boolean changeAllowGrading;
    private boolean changeDisplayOnContent;
    /**
     * Passed through as a long in both directions. It is zero when the native source was null or
     * null-marked, or when it was never set.
     */
    private long dueDate;
    /**
     * Null unless the native grade was present and not null-marked, or a grade was set later.
     * convertToNativeObject skips it when it is null.
     */
    private GradeBean grade;

    /**
     * Default Constructor
     */
    public DiscussionSettingsUpdateBean() {
    }

    /**
     * A null or null-marked argument leaves every field at its default: null title, description
     * and grade, false flags, and zero for the numbers and the due date.
     */
    public DiscussionSettingsUpdateBean(DiscussionSettingsUpdate discussionSettingsUpdate){
        if(discussionSettingsUpdate!=null && !discussionSettingsUpdate.isNull()) {
            this.title = discussionSettingsUpdate.GetTitle();
            this.isAvailable = discussionSettingsUpdate.GetIsAvailable();
            this.displayoncourseContent = discussionSettingsUpdate.GetDisplayoncourseContent();
            this.needPostFirstToViewOtherPosts = discussionSettingsUpdate.GetNeedPostFirstToViewOtherPosts();
            this.allowForumGrading = discussionSettingsUpdate.GetAllowForumGrading();
            this.description = discussionSettingsUpdate.GetDescription();
            this.removeCA = discussionSettingsUpdate.GetRemoveCA();
            this.changeAllowGrading = discussionSettingsUpdate.GetChangeAllowGrading();
            this.changeDisplayOnContent = discussionSettingsUpdate.GetChangeDisplayOnContent();
            this.dueDate = discussionSettingsUpdate.GetDueDate();
            if(discussionSettingsUpdate.GetGrade()!=null && !discussionSettingsUpdate.GetGrade().isNull()){
                this.grade = new GradeBean(discussionSettingsUpdate.GetGrade());
            }
        }
    }

    /**
     * The target must be non-null. Title, description and grade are written only when non-null, so
     * a null leaves the target's value, while every flag, number and the due date are always
     * written. Example: converting a default bean onto a target that has a title keeps that title,
     * but isAvailable is set to false and the due date to 0.
     */
    public void convertToNativeObject(DiscussionSettingsUpdate nativeObject) {
        if(getTitle()!=null){
            nativeObject.SetTitle(getTitle());
        }
        nativeObject.SetIsAvailable(isAvailable());
        nativeObject.SetDisplayoncourseContent(getDisplayoncourseContent());
        nativeObject.SetNeedPostFirstToViewOtherPosts(isNeedPostFirstToViewOtherPosts());
        nativeObject.SetAllowForumGrading(getAllowForumGrading());
        if(getDescription()!=null){
            nativeObject.SetDescription(getDescription());
        }
        nativeObject.SetRemoveCA(isRemoveCA());
        nativeObject.SetChangeAllowGrading(isChangeAllowGrading());
        nativeObject.SetChangeDisplayOnContent(isChangeDisplayOnContent());
        nativeObject.SetDueDate(getDueDate());
        if(getGrade()!=null){
            nativeObject.SetGrade(getGrade().toNativeObject());
        }
    }

    /**
     * Filling a new object means a null title, description or grade keeps the default of a fresh
     * DiscussionSettingsUpdate.
     */
    public DiscussionSettingsUpdate toNativeObject() {
        DiscussionSettingsUpdate nativeObject = new DiscussionSettingsUpdate();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean available) {
        isAvailable = available;
    }

    public int getDisplayoncourseContent() {
        return displayoncourseContent;
    }

    public void setDisplayoncourseContent(int displayoncourseContent) {
        this.displayoncourseContent = displayoncourseContent;
    }

    public boolean isNeedPostFirstToViewOtherPosts() {
        return needPostFirstToViewOtherPosts;
    }

    public void setNeedPostFirstToViewOtherPosts(boolean needPostFirstToViewOtherPosts) {
        this.needPostFirstToViewOtherPosts = needPostFirstToViewOtherPosts;
    }

    public int getAllowForumGrading() {
        return allowForumGrading;
    }

    public void setAllowForumGrading(int allowForumGrading) {
        this.allowForumGrading = allowForumGrading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRemoveCA() {
        return removeCA;
    }

    public void setRemoveCA(boolean removeCA) {
        this.removeCA = removeCA;
    }

    public boolean isChangeAllowGrading() {
        return changeAllowGrading;
    }

    public void setChangeAllowGrading(boolean changeAllowGrading) {
        this.changeAllowGrading = changeAllowGrading;
    }

    public boolean isChangeDisplayOnContent() {
        return changeDisplayOnContent;
    }

    public void setChangeDisplayOnContent(boolean changeDisplayOnContent) {
        this.changeDisplayOnContent = changeDisplayOnContent;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }
}
