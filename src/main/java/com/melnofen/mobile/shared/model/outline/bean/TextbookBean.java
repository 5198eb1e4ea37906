/*
 * Wraps a native Textbook as a Java bean that adds an author name to the shared outline fields.
 * toNativeObject builds a new native Textbook from those values.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Textbook;

public class TextbookBean extends CourseOutlineObjectBean {
    private String authorName;

    public TextbookBean() {
        super();
    }

    public TextbookBean(Textbook textbook) {
        super(textbook);

        // authorName stays null when the source is null or isNull.
        if (textbook != null && !textbook.isNull()) {
            this.authorName = textbook.GetAuthorName();
        }
    }

    @Override
    public Textbook toNativeObject() {
        Textbook textbook = new Textbook();

        // Id, title, view URL, course and author are copied only when non-null, so such fields are
        // left unset on the new object; created date and outline type are always written.
        if (getId() != null) {
            textbook.SetId(getId());
        }

        if (getTitle() != null) {
            textbook.SetTitle(getTitle());
        }

        textbook.SetCreatedDate(getCreatedDate());
        textbook.SetCourseOutLineType(getCourseOutLineType());

        if (getViewUrl() != null) {
            textbook.SetViewUrl(getViewUrl());
        }

        if (getCourse() != null) {
            textbook.SetCourse(getCourse().toNativeObject());
        }

        if (getAuthorName() != null) {
            textbook.SetAuthorName(getAuthorName());
        }

        return textbook;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
