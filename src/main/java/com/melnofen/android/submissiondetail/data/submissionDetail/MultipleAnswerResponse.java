/*
 * A response holding a list of option key strings, tagged in its constructor with the
 * multiple-answer question type id, 13.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import java.util.List;

public class MultipleAnswerResponse extends Response {

    public List<String> optionKeys;

    public MultipleAnswerResponse() {
        setBuildType(Question.QUESTION_TYPE_MUTIPLE_ANSWER);
    }

    public List<String> getOptionKeys() {
        return optionKeys;
    }

    public void setOptionKeys(List<String> optionKeys) {
        this.optionKeys = optionKeys;
    }
}
