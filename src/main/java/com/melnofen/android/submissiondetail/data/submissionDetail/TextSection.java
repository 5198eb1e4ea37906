/*
 * A submission section that holds a text body. Both constructors set section type id 1; the
 * one-argument constructor does so by calling this() first.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class TextSection extends Section {

    public String body;

    public TextSection() {
        setBuildType(SECTION_TYPE_TEXT);
    }

    public TextSection(String body) {
        this();
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
