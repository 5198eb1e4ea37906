/*
 * Row model for the curriculum list, extending the kit's list item data with the fields that
 * CurriculumItemDataUtil fills. These are a row type, display and accessibility text, credit
 * strings, flags and the source course. The only constructor takes the type, so every instance
 * starts with one.
 */
package com.melnofen.android.curriculum.viewdata;

import com.melnofen.android.curriculum.model.Course;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class CurriculumItemData extends BbKitListItemData {
    private CurriculumItemType curriculumItemType;
    private String name;
    /**
     * Accessibility counterpart of name; the builders copy name for category rows and use a
     * resource text with both years for the header.
     */
    private String axName;
    private String credits;
    /**
     * Read by ListItemViewExt as the credit view's content description; category rows leave it
     * null.
     */
    private String axCredits;
    /**
     * Set only on the first non-null group's row, and only on phones.
     */
    private boolean firstCategory;
    private boolean clickable;
    /**
     * Set to true only for category rows built on phones.
     */
    private boolean showCR;
    /**
     * Set only on course and elective rows; header and category rows leave it null.
     */
    private Course course;

    public CurriculumItemType getCurriculumItemType() {
        return curriculumItemType;
    }

    public void setCurriculumItemType(CurriculumItemType curriculumItemType) {
        this.curriculumItemType = curriculumItemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAxName() {
        return axName;
    }

    public void setAxName(String axName) {
        this.axName = axName;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getAxCredits() {
        return axCredits;
    }

    public void setAxCredits(String axCredits) {
        this.axCredits = axCredits;
    }

    public boolean isFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(boolean firstCategory) {
        this.firstCategory = firstCategory;
    }

    public CurriculumItemData(CurriculumItemType curriculumItemType) {
        this.curriculumItemType = curriculumItemType;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isShowCR() {
        return showCR;
    }

    public void setShowCR(boolean showcr) {
        this.showCR = showcr;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }
}
