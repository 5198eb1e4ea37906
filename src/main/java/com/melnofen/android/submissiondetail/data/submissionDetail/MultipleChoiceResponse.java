/*
 * A student's answer to a multiple-choice question. It stores the key of the picked option, which
 * is matched against QuestionOption keys, and it carries that question kind's type id.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class MultipleChoiceResponse extends Response {

    public String optionKey;

    public MultipleChoiceResponse() {
        setBuildType(Question.QUESTION_TYPE_MUTIPLE_CHOICE);
    }

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }
}
