/*
 * A student's written answer to an essay question, holding the typed text and stamped with the
 * essay question's type id.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class EssayResponse extends Response {

    public String content;

    public EssayResponse() {
        setBuildType(Question.QUESTION_TYPE_ESSAY);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
