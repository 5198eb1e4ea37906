/*
 * Mirrors the textbook bean for a native TextbookManual: it keeps an author name alongside the
 * shared outline fields and converts back by filling a newly allocated TextbookManual.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.TextbookManual;

public class TextbookManualBean extends CourseOutlineObjectBean {
    private String authorName;

    public TextbookManualBean() {
        super();
    }

    public TextbookManualBean(TextbookManual textbook) {
        super(textbook);

        // A null or isNull source leaves authorName null; the superclass constructor still
        // receives the source.
        if (textbook != null && !textbook.isNull()) {
            this.authorName = textbook.GetAuthorName();
        }
    }

    @Override
    public TextbookManual toNativeObject() {
        TextbookManual textbook = new TextbookManual();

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

        // The course bean is turned into a native object through its own toNativeObject before it
        // is attached.
        if (getCourse() != null) {
            textbook.SetCourse(getCourse().toNativeObject());
        }

        // A null author name is never passed to the native setter.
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
