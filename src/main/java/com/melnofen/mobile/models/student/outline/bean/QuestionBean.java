package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.Question;

/**
 * Encapsulates a Question object.
 */
public class QuestionBean {
    private String id;
    private String title;
    private String text;
    private double score;
    private double totalScore;
    private boolean isCorrect;

    public QuestionBean()
    {
       super();
    }
    
    /**
     * A null or null-flagged source leaves id, title and text null, both scores 0.0 and isCorrect
     * false.
     */
    public QuestionBean(Question question) {
        super();
        
        if(question == null || question.isNull())
        {
            return;
        }           
        this.id = question.GetId();     
        this.title = question.GetTitle();     
        this.text = question.GetText();     
        // score and totalScore are copied as separate doubles. Nothing here checks that score
        // stays within totalScore.
        this.score = question.GetScore();     
        this.totalScore = question.GetTotalScore();     
        this.isCorrect = question.GetIsCorrect();
    }
    
    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return this.id;
    }
    
    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }
    
    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return this.title;
    }
    
    /**
     * Sets text.
     *
     * @param text the text
     */
    public void setText(String text) {
        this.text = text;
    }
    
    /**
     * Gets text.
     *
     * @return the text
     */
    public String getText() {
        return this.text;
    }
    
    /**
     * Sets score.
     *
     * @param score the score
     */
    public void setScore(double score) {
        this.score = score;
    }
    
    /**
     * Gets score.
     *
     * @return the score
     */
    public double getScore() {
        return this.score;
    }
    
    /**
     * Sets total score.
     *
     * @param totalScore the total score
     */
    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }
    
    /**
     * Gets total score.
     *
     * @return the total score
     */
    public double getTotalScore() {
        return this.totalScore;
    }
    
    /**
     * Sets whether or not this is correct.
     *
     * @param isCorrect is correct
     */
    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }
    
    /**
     * Gets whether or not this is correct.
     *
     * @return whether or not this is correct
     */
    public boolean isCorrect() {
        return this.isCorrect;
    }
        
    public Question toNativeObject()
    {

        Question nativeObject =  new Question();
        // Only the three strings are null-checked. The scores and the flag are always copied, so a
        // bean built from nothing converts to a Question with scores 0.0 and isCorrect false.
        if(getId() != null )
        {
            nativeObject.SetId(getId());
        }                                             
        if(getTitle() != null )
        {
            nativeObject.SetTitle(getTitle());
        }                                             
        if(getText() != null )
        {
            nativeObject.SetText(getText());
        }                                             
        nativeObject.SetScore(getScore());
        nativeObject.SetTotalScore(getTotalScore());
        nativeObject.SetIsCorrect(isCorrect());
        return nativeObject;
    }

}
