/*
 * Abstract base for assessment questions, holding a question id, title, grade and list of content
 * blocks. It inherits the build type id from AssessmentBuildType. MultipleChoiceQuestion and
 * MultipleAnswerQuestion set 12 or 13 in their constructors, so deserialized data can be mapped to
 * the matching subclass by that id.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.List;

public abstract class Question extends AssessmentBuildType {

    // Type id. Do NOT change once assign.
    // If getBuildType() return QUESTION_TYPE_MUTIPLE_CHOICE , read as MultipleChoiceQuestion
    //                           return QUESTION_TYPE_MUTIPLE_ANSWER , read as MultipleAnswerQuestion
    public static final int QUESTION_TYPE_ESSAY = 11;
    public static final int QUESTION_TYPE_MUTIPLE_CHOICE = 12;
    public static final int QUESTION_TYPE_MUTIPLE_ANSWER = 13;

    /**
     * Grade for this one question; Submission keeps a separate grade for the whole submission.
     */
    public Grade grade;

    public List<Block> blocks;

    public String questionId;

    public String title;

    public List<Block> getBlocks() {
        return blocks;
    }

    public Grade getGrade() {
        return grade;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
