/*
 * Carries a native Feedback's nested feedback request, as a PostFeedbackRequestBean, and its file
 * string in Java fields, converting the nested part in both directions.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.Feedback;

public class FeedbackBean {
    private PostFeedbackRequestBean feedback;
    private String file;

    public FeedbackBean() {

    }

    public FeedbackBean(Feedback feedback) {
        if (feedback != null && !feedback.isNull()) {
            // A nested feedback that is absent or isNull() leaves the field null rather than an
            // empty bean.
            if (feedback.GetFeedback() != null && !feedback.GetFeedback().isNull()) {
                this.feedback = new PostFeedbackRequestBean(feedback.GetFeedback());
            }
            this.file = feedback.GetFile();
        }
    }

    /**
     * Either field, when null, is skipped so the target keeps its own value; the nested request
     * becomes a new native object through its own toNativeObject.
     */
    public void convertToNativeObject(Feedback feedback) {
        if (this.getFeedback() != null) {
            feedback.SetFeedback(this.getFeedback().toNativeObject());
        }
        if (this.getFile() != null) {
            feedback.SetFile(this.getFile());
        }
    }

    public PostFeedbackRequestBean getFeedback()
    {
        return this.feedback;
    }

    public String getFile()
    {
        return this.file;
    }

    public void setFeedback( PostFeedbackRequestBean feedback )
    {
        this.feedback = feedback;
    }

    public void setFile( String file )
    {
        this.file = file;
    }

    public Feedback toNativeObject() {
        Feedback feedback = new Feedback();
        this.convertToNativeObject(feedback);
        return feedback;
    }
}
