package com.melnofen.android.submissiondetail.data.submissionDetail;

public class TextSection extends Section {

    public String text;

    public TextSection() {
        setBuildType(SECTION_TYPE_TEXT);
    }

    public TextSection(String text) {
        this();
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
