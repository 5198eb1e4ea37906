package com.melnofen.android.submissiondetail.data.submissionDetail;

public class EssayQuestion extends Question {

    public EssayQuestion() {
        // Type id 11 lets a reader restore this object as EssayQuestion.
        setBuildType(QUESTION_TYPE_ESSAY);
    }
}
