/*
 * A multiple-choice question with its list of options; the constructor tags it with build type 12
 * so its serialized form names this subclass.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import java.util.List;

public class MultipleChoiceQuestion extends Question {

    public List<QuestionOption> options;

    public MultipleChoiceQuestion() {
        setBuildType(QUESTION_TYPE_MUTIPLE_CHOICE);
    }

    public List<QuestionOption> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }
}
