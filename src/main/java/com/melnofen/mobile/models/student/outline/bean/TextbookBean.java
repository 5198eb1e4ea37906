/*
 * Converts a textbook outline item between its native form and a Java bean that adds an author
 * name to the fields kept by CourseOutlineObjectBean. The constructor lets the parent copy the
 * shared fields and then reads the author. toNativeObject builds a new native textbook from the
 * bean's current values.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.Textbook;

public class TextbookBean extends CourseOutlineObjectBean {
    private String authorName;

    public TextbookBean() {
    }

    /**
     * Construct bean from Textbook
     *
     * @param textbook Textbook object
     */
    public TextbookBean(Textbook textbook) {
        super(textbook);
        if (textbook != null && !textbook.isNull()) {
            this.authorName = textbook.GetAuthorName();
        }
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * Return native object of Textbook
     *
     * @return Textbook object
     */
    @Override
    public Textbook toNativeObject() {
        Textbook textbook = new Textbook();
        // Null reference fields are skipped rather than passed, so the new native object keeps its
        // own defaults for them. Created date and outline type are copied without a check.
        if (this.getId() != null) {
            textbook.SetId(this.getId());
        }

        if (this.getTitle() != null) {
            textbook.SetTitle(this.getTitle());
        }

        textbook.SetCreatedDate(this.getCreatedDate());
        textbook.SetCourseOutLineType(this.getCourseOutLineType());

        if (this.getViewUrl() != null) {
            textbook.SetViewUrl(this.getViewUrl());
        }

        if (this.getCourse() != null) {
            textbook.SetCourse(this.getCourse().toNativeObject());
        }

        if (this.getAuthorName() != null) {
            textbook.SetAuthorName(this.getAuthorName());
        }
        return textbook;
    }
}
