/*
 * A multiple-answer question with its list of options; the constructor tags it with build type 13
 * so its serialized form names this subclass.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import java.util.List;

public class MultipleAnswerQuestion extends Question {

    public List<QuestionOption> options;

    public MultipleAnswerQuestion() {
        setBuildType(QUESTION_TYPE_MUTIPLE_ANSWER);
    }

    public List<QuestionOption> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }
}
