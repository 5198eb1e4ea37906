/*
 * Converts a textbook manual outline item between its native form and a Java bean. It follows the
 * same layout as TextbookBean, adding an author name to the fields of CourseOutlineObjectBean. The
 * parent constructor copies the shared fields before the author is read, and toNativeObject builds
 * a new native manual from the current bean values.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.TextbookManual;

public class TextbookManualBean extends CourseOutlineObjectBean {
    private String authorName;

    public TextbookManualBean() {
    }

    /**
     * Construct bean from TextbookManual
     *
     * @param textbookManual TextbookManual object
     */
    public TextbookManualBean(TextbookManual textbookManual) {
        super(textbookManual);
        // A null reference or a null native object leaves authorName null, while the parent
        // constructor still receives the argument as given.
        if (textbookManual != null && !textbookManual.isNull()) {
            this.authorName = textbookManual.GetAuthorName();
        }
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * Return native object of TextbookManual
     *
     * @return TextbookManual object
     */
    @Override
    public TextbookManual toNativeObject() {
        TextbookManual textbookManual = new TextbookManual();
        if (this.getId() != null) {
            textbookManual.SetId(this.getId());
        }

        if (this.getTitle() != null) {
            textbookManual.SetTitle(this.getTitle());
        }

        textbookManual.SetCreatedDate(this.getCreatedDate());
        textbookManual.SetCourseOutLineType(this.getCourseOutLineType());

        if (this.getViewUrl() != null) {
            textbookManual.SetViewUrl(this.getViewUrl());
        }

        if (this.getCourse() != null) {
            // The nested course bean converts itself through its own toNativeObject. When no
            // course is set, SetCourse is never called.
            textbookManual.SetCourse(this.getCourse().toNativeObject());
        }

        if (this.getAuthorName() != null) {
            textbookManual.SetAuthorName(this.getAuthorName());
        }
        return textbookManual;
    }
}
