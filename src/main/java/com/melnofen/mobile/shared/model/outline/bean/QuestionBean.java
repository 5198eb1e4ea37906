/*
 * Mirrors a native Question as a bean, including its nested answers, options, attachment, blocks
 * and grade. The constructor copies the scalar fields and unwraps each StringWrapper in the two
 * answer-id lists into a plain string. It wraps each nested native element in its bean type:
 * StandardAnswerBean, BlankFilledAnswerBean, AnswerOptionBean, QuestionBlockBean, AttachmentBean
 * or GradeBean. toNativeObject creates a Question and fills it through convertToNativeObject,
 * which turns each bean back with its own toNativeObject.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.outline.AnswerOption;
import com.melnofen.mobile.models.student.outline.BlankFilledAnswer;
import com.melnofen.mobile.shared.model.outline.Question;
import com.melnofen.mobile.shared.model.outline.QuestionBlock;
import com.melnofen.mobile.models.student.outline.StandardAnswer;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import com.melnofen.mobile.models.student.outline.bean.StandardAnswerBean;

public class QuestionBean {
    private String id;
    private String title;
    private String text;
    private double score;
    private double totalScore;
    private boolean isCorrect;
    /**
     * An integer code passed through unchanged in both directions; this class does not interpret
     * it.
     */
    private int type;
    /**
     * The single-id and multi-id answer fields are kept side by side and copied in each direction;
     * neither is derived from the other.
     */
    private String selectedAnswerId;
    private String correctAnswerId;
    private String filledAnswer;
    /**
     * The list fields start empty rather than null, so the constructor can append to them and
     * convertToNativeObject sees size 0 when nothing was copied. Setters may still replace them
     * with null.
     */
    private ArrayList<String> selectedAnswerIds = new ArrayList<String>();
    private ArrayList<String> correctAnswerIds = new ArrayList<String>();
    private ArrayList<StandardAnswerBean> correctAnswers = new ArrayList<StandardAnswerBean>();
    private ArrayList<BlankFilledAnswerBean> filledAnswers = new ArrayList<BlankFilledAnswerBean>();
    private ArrayList<AnswerOptionBean> answerOptions = new ArrayList<AnswerOptionBean>();
    private String feedback;
    private AttachmentBean attachment;
    private ArrayList<QuestionBlockBean> blocks = new ArrayList<QuestionBlockBean>();
    private GradeBean grade;

    /**
     * Leaves null strings, zero scores, false, type 0 and empty lists, for callers that fill the
     * bean through setters.
     */
    public QuestionBean() {}

    public QuestionBean(Question question) {
        // A null native question, or one whose isNull() is true, skips all copying, so the bean
        // keeps the defaults of the no-argument constructor.
        if (question != null && !question.isNull()) {
            this.id = question.GetId();
            this.title = question.GetTitle();
            this.text = question.GetText();
            this.score = question.GetScore();
            this.totalScore = question.GetTotalScore();
            this.isCorrect = question.GetIsCorrect();
            this.type = question.GetType();
            this.selectedAnswerId = question.GetSelectedAnswerId();
            this.correctAnswerId = question.GetCorrectAnswerId();
            this.filledAnswer = question.GetFilledAnswer();
            // A list is copied only when the native list object is non-null and not isNull().
            // Elements are appended in source order, so the bean lists keep the native ordering.
            if (question.GetSelectedAnswerIds() != null && !question.GetSelectedAnswerIds().isNull()) {
                for(StringWrapper tempNative : question.getSelectedAnswerIds()) {
                    // Each wrapped value is copied into a new String object, so the bean list
                    // holds plain strings and no wrappers.
                    String tempString = new String(tempNative.GetString());

                    this.selectedAnswerIds.add(tempString);
                }
            }
            if (question.GetCorrectAnswerIds() != null && !question.GetCorrectAnswerIds().isNull()) {
                for(StringWrapper tempNative : question.getCorrectAnswerIds()) {
                    String tempString = new String(tempNative.GetString());

                    this.correctAnswerIds.add(tempString);
                }
            }
            // Every native element is passed to its bean constructor and appended, one bean per
            // element, so the bean list has the same length as the source.
            if (question.GetCorrectAnswers() != null && !question.GetCorrectAnswers().isNull()) {
                for(StandardAnswer tempNative: question.getCorrectAnswers()) {
                    StandardAnswerBean tempObj = new StandardAnswerBean(tempNative);
                    this.correctAnswers.add(tempObj);
                }
            }
            if (question.GetFilledAnswers() != null && !question.GetFilledAnswers().isNull()) {
                for(BlankFilledAnswer tempNative: question.getFilledAnswers()) {
                    BlankFilledAnswerBean tempObj = new BlankFilledAnswerBean(tempNative);
                    this.filledAnswers.add(tempObj);
                }
            }
            if (question.GetAnswerOptions() != null && !question.GetAnswerOptions().isNull()) {
                for(AnswerOption tempNative: question.getAnswerOptions()) {
                    AnswerOptionBean tempObj = new AnswerOptionBean(tempNative);
                    this.answerOptions.add(tempObj);
                }
            }
            // feedback, like the single answer ids and filledAnswer, is copied even when null;
            // nulls are only filtered on the way back.
            this.feedback = question.GetFeedback();
            // The attachment is wrapped only when present and not isNull(); otherwise it stays
            // null and convertToNativeObject leaves the native attachment unset.
            if (question.GetAttachment() != null && !question.GetAttachment().isNull()) {
                this.attachment = new AttachmentBean(question.GetAttachment());
            }
            if (question.GetBlocks() != null && !question.GetBlocks().isNull()) {
                for(QuestionBlock tempNative: question.getBlocks()) {
                    QuestionBlockBean tempObj = new QuestionBlockBean(tempNative);
                    this.blocks.add(tempObj);
                }
            }
            // Same guard for the grade: without a usable native grade it stays null and is skipped
            // on the way back.
            if (question.GetGrade() != null && !question.GetGrade().isNull()) {
                this.grade = new GradeBean(question.GetGrade());
            }
        }
    }

    /**
     * Always returns a new Question; this bean is only read.
     */
    public Question toNativeObject() {

        Question nativeObject = new Question();

        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * Fields are written in the same order the constructor reads them. String and object fields
     * are written only when non-null, so a null leaves the target's existing value in place.
     */
    public void convertToNativeObject(Question nativeObject) {

        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        if (this.getTitle() != null) {
            nativeObject.SetTitle(this.getTitle());
        }
        if (this.getText() != null) {
            nativeObject.SetText(this.getText());
        }
        // These four primitives have no null state and are always written. A bean built from a
        // null question therefore writes score 0, totalScore 0, isCorrect false and type 0.
        nativeObject.SetScore(this.getScore());
        nativeObject.SetTotalScore(this.getTotalScore());
        nativeObject.SetIsCorrect(this.isCorrect());
        nativeObject.SetType(this.getType());
        if (this.getSelectedAnswerId() != null) {
            nativeObject.SetSelectedAnswerId(this.getSelectedAnswerId());
        }
        if (this.getCorrectAnswerId() != null) {
            nativeObject.SetCorrectAnswerId(this.getCorrectAnswerId());
        }
        if (this.getFilledAnswer() != null) {
            nativeObject.SetFilledAnswer(this.getFilledAnswer());
        }

        // The two id string lists are handed to the native setters directly, with no size or null
        // check and no per-element conversion, unlike the bean lists below.
        nativeObject.setSelectedAnswerIds(this.getSelectedAnswerIds());
        nativeObject.setCorrectAnswerIds(this.getCorrectAnswerIds());

        // Each bean list is converted only when it is non-null and non-empty, so an empty list
        // leaves the native list unset rather than setting it empty. Null entries are skipped:
        // three answers with one null become two native answers.
        if (this.getCorrectAnswers() != null && this.getCorrectAnswers().size() > 0) {
            ArrayList<StandardAnswer> nativeStandardAnswers = new ArrayList<StandardAnswer>();
            for(int i = 0; i < this.getCorrectAnswers().size(); ++ i) {
                if (this.getCorrectAnswers().get(i) != null) {
                    nativeStandardAnswers.add(this.getCorrectAnswers().get(i).toNativeObject());
                }
            }

            nativeObject.setCorrectAnswers(nativeStandardAnswers);
        }
        // Filled-in answers convert through BlankFilledAnswerBean.toNativeObject, giving one
        // native answer per non-null bean in list order.
        if (this.getFilledAnswers() != null && this.getFilledAnswers().size() > 0) {
            ArrayList<BlankFilledAnswer> nativeBlankFilledAnswers = new ArrayList<BlankFilledAnswer>();
            for(int i = 0; i < this.getFilledAnswers().size(); ++ i) {
                if (this.getFilledAnswers().get(i) != null) {
                    nativeBlankFilledAnswers.add(this.getFilledAnswers().get(i).toNativeObject());
                }
            }

            nativeObject.setFilledAnswers(nativeBlankFilledAnswers);
        }
        // Answer options follow the same rule, giving one native AnswerOption per non-null
        // AnswerOptionBean.
        if (this.getAnswerOptions() != null && this.getAnswerOptions().size() > 0) {
            ArrayList<AnswerOption> nativeAnswerOptions = new ArrayList<AnswerOption>();
            for(int i = 0; i < this.getAnswerOptions().size(); ++ i) {
                if (this.getAnswerOptions().get(i) != null) {
                    nativeAnswerOptions.add(this.getAnswerOptions().get(i).toNativeObject());
                }
            }

            nativeObject.setAnswerOptions(nativeAnswerOptions);
        }
        if (this.getFeedback() != null) {
            nativeObject.SetFeedback(this.getFeedback());
        }
        if (this.getAttachment() != null) {
            nativeObject.SetAttachment(this.getAttachment().toNativeObject());
        }
        // Blocks convert through QuestionBlockBean.toNativeObject, which also carries each block's
        // attachment across.
        if (this.getBlocks() != null && this.getBlocks().size() > 0) {
            ArrayList<QuestionBlock> nativeQuestionBlocks = new ArrayList<QuestionBlock>();
            for(int i = 0; i < this.getBlocks().size(); ++ i) {
                if (this.getBlocks().get(i) != null) {
                    nativeQuestionBlocks.add(this.getBlocks().get(i).toNativeObject());
                }
            }

            nativeObject.setBlocks(nativeQuestionBlocks);
        }
        // The grade is written last, and only when present.
        if (this.getGrade() != null) {
            nativeObject.SetGrade(this.getGrade().toNativeObject());
        }
    }

    public ArrayList<AnswerOptionBean> getAnswerOptions() {
        return this.answerOptions;
    }

    public AttachmentBean getAttachment() {
        return this.attachment;
    }

    public ArrayList<QuestionBlockBean> getBlocks() {
        return this.blocks;
    }

    public String getCorrectAnswerId() {
        return this.correctAnswerId;
    }

    public ArrayList<String> getCorrectAnswerIds() {
        return this.correctAnswerIds;
    }

    public ArrayList<StandardAnswerBean> getCorrectAnswers() {
        return this.correctAnswers;
    }

    public String getFeedback() {
        return this.feedback;
    }

    public String getFilledAnswer() {
        return this.filledAnswer;
    }

    public ArrayList<BlankFilledAnswerBean> getFilledAnswers() {
        return this.filledAnswers;
    }

    public GradeBean getGrade() {
        return this.grade;
    }

    public String getId() {
        return this.id;
    }

    public double getScore() {
        return this.score;
    }

    public String getSelectedAnswerId() {
        return this.selectedAnswerId;
    }

    public ArrayList<String> getSelectedAnswerIds() {
        return this.selectedAnswerIds;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public double getTotalScore() {
        return this.totalScore;
    }

    public int getType() {
        return this.type;
    }

    public boolean isCorrect() {
        return this.isCorrect;
    }

    public void setAnswerOptions(ArrayList<AnswerOptionBean> answerOptions) {
        this.answerOptions = answerOptions;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public void setBlocks(ArrayList<QuestionBlockBean> blocks) {
        this.blocks = blocks;
    }

    public void setCorrectAnswerId(String correctAnswerId) {
        this.correctAnswerId = correctAnswerId;
    }

    public void setCorrectAnswerIds(ArrayList<String> correctAnswerIds) {
        this.correctAnswerIds = correctAnswerIds;
    }

    public void setCorrectAnswers(ArrayList<StandardAnswerBean> correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFilledAnswer(String filledAnswer) {
        this.filledAnswer = filledAnswer;
    }

    public void setFilledAnswers(ArrayList<BlankFilledAnswerBean> filledAnswers) {
        this.filledAnswers = filledAnswers;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSelectedAnswerId(String selectedAnswerId) {
        this.selectedAnswerId = selectedAnswerId;
    }

    public void setSelectedAnswerIds(ArrayList<String> selectedAnswerIds) {
        this.selectedAnswerIds = selectedAnswerIds;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setType(int type) {
        this.type = type;
    }
}
