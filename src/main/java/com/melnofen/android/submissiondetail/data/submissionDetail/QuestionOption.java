package com.melnofen.android.submissiondetail.data.submissionDetail;

/**
 * One answer option. The index is the label shown before it (its display sequence). The key is what selected and correct answers are matched against; the value
 * is the text shown.
 */
public class QuestionOption {

    public String index;

    public String key;

    public String value;

    public String getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
