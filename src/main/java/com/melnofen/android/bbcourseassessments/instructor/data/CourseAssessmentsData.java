/*
 * Holds one course's assessment lists for the instructor assessments screen, split into four
 * groups (needs attention, posted, not yet submitted, unsupported), along with the course id, name
 * and color. The class implements Message and keeps its state in public fields that the getters
 * and setters read and write directly, with no copying. CourseAssessmentsUtil reads the lists to
 * build the screen, and it also changes count fields on the GradableContent items inside them.
 */
package com.melnofen.android.bbcourseassessments.instructor.data;

import com.melnofen.android.appkit.dataprovider.Message;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;

import java.util.List;

public class CourseAssessmentsData implements Message {
    /**
     * Each list is kept by reference: a caller that edits a list after setting it, or edits a list
     * it got back from a getter, changes the data this object holds.
     */
    public List<GradableContent> itemsOfNeedsAttention;
    public List<GradableContent> itemsOfPosted;
    public List<GradableContent> itemsOfNotYetSubmited;
    public List<GradableContent> itemsOfUnsupported;
    public String courseColor;
    public String courseName;
    /**
     * The course id is passed to every list item that CourseAssessmentsUtil builds, so each row
     * can tell which course it belongs to.
     */
    public String courseId;


    public CourseAssessmentsData() {
    }

    public String getCourseColor() {
        return this.courseColor;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public List<GradableContent> getItemsOfNeedsAttention() {
        return this.itemsOfNeedsAttention;
    }

    public List<GradableContent> getItemsOfNotYetSubmited() {
        return this.itemsOfNotYetSubmited;
    }

    public List<GradableContent> getItemsOfPosted() {
        return this.itemsOfPosted;
    }

    public List<GradableContent> getItemsOfUnsupported() {
        return this.itemsOfUnsupported;
    }

    public void setCourseColor(String courseColor) {
        this.courseColor = courseColor;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setItemsOfNeedsAttention(List<GradableContent> itemsOfNeedsAttention) {
        this.itemsOfNeedsAttention = itemsOfNeedsAttention;
    }

    public void setItemsOfNotYetSubmited(List<GradableContent> itemsOfNotYetSubmited) {
        this.itemsOfNotYetSubmited = itemsOfNotYetSubmited;
    }

    public void setItemsOfPosted(List<GradableContent> itemsOfPosted) {
        this.itemsOfPosted = itemsOfPosted;
    }

    public void setItemsOfUnsupported(List<GradableContent> itemsOfUnsupported) {
        this.itemsOfUnsupported = itemsOfUnsupported;
    }
}
