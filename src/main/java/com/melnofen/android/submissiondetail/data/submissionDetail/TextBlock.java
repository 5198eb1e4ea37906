/*
 * A question-body block of text. It is stamped with block type id 1, so a reader can restore it as
 * a TextBlock.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class TextBlock extends Block {

    public String text;

    public TextBlock() {
        setBuildType(BLOCK_TYPE_TEXT);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
