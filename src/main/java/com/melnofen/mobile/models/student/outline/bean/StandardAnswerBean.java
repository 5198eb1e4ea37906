/*
 * Holds an answer's blank index and its evaluation model as a bean and turns them back into a
 * native StandardAnswer. The constructor copies the index and wraps the evaluation model only when
 * one is present. toNativeObject reverses both steps into a fresh object.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.StandardAnswer;

/**
 * Encapsulates a StandardAnswer object.
 */
public class StandardAnswerBean {
    private int blankIndex;
    private AnswerEvaluationBean evaluationModel;

    public StandardAnswerBean()
    {
       super();
    }
    
    public StandardAnswerBean(StandardAnswer standardAnswer) {
        super();
        
        // A null or isNull source leaves blankIndex at 0 and evaluationModel null.
        if(standardAnswer == null || standardAnswer.isNull())
        {
            return;
        }           
        this.blankIndex = standardAnswer.GetBlankIndex();     
        
        
        // An evaluation model that is null or reports isNull is not wrapped, so evaluationModel
        // stays null.
        if(standardAnswer.GetEvaluationModel() != null && !standardAnswer.GetEvaluationModel().isNull())
        {
            evaluationModel = new AnswerEvaluationBean(standardAnswer.GetEvaluationModel());
        }
    }
    
    /**
     * Sets blank index.
     *
     * @param blankIndex the blank index
     */
    public void setBlankIndex(int blankIndex) {
        this.blankIndex = blankIndex;
    }
    
    /**
     * Gets blank index.
     *
     * @return the blank index
     */
    public int getBlankIndex() {
        return this.blankIndex;
    }
    
    /**
     * Sets evaluation model.
     *
     * @param evaluationModel the evaluation model
     */
    public void setEvaluationModel(AnswerEvaluationBean evaluationModel) {
        this.evaluationModel = evaluationModel;
    }
    
    /**
     * Gets evaluation model.
     *
     * @return the evaluation model
     */
    public AnswerEvaluationBean getEvaluationModel() {
        return this.evaluationModel;
    }
        
    public StandardAnswer toNativeObject()
    {

        StandardAnswer nativeObject =  new StandardAnswer();
        // The index is always written. The evaluation model is converted only when set, so a
        // missing one leaves the native object's default in place.
        nativeObject.SetBlankIndex(getBlankIndex());                                             
        if(getEvaluationModel() != null )
        {
            nativeObject.SetEvaluationModel(getEvaluationModel().toNativeObject());
        }                                             
        return nativeObject;
    }

}
