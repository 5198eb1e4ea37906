/*
 * A submission section that pairs one question with two answers. It is stamped with section type
 * id 3, so a reader restores it as a QuestionSection.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

/**
 * A question with the student's answer (response) and the correct answer (standard response).
 */
public class QuestionSection extends Section {

    public Question question;

    /**
     * The student's answer. Its type id names the question kind it answers, for example 11 for an
     * essay.
     */
    public Response response;

    /**
     * The correct answer, held apart from the student's own response so the two can be shown
     * together.
     */
    public Response standardResponse;

    public QuestionSection() {
        setBuildType(SECTION_TYPE_QUESTION);
    }

    public Question getQuestion() {
        return question;
    }

    public Response getResponse() {
        return response;
    }

    public Response getStandardResponse() {
        return standardResponse;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setStandardResponse(Response standardResponse) {
        this.standardResponse = standardResponse;
    }
}
