/*
 * Ties the feedback viewer to its data provider through BbPresenter and adds no behavior of its
 * own.
 */
package com.melnofen.android.assessmentfeedback;

import com.melnofen.android.appkit.BbPresenter;

public class AssessmentFeedbackPresenter extends BbPresenter<AssessmentFeedbackViewer, AssessmentFeedbackDataProvider> {

    public AssessmentFeedbackPresenter(AssessmentFeedbackViewer viewer, AssessmentFeedbackDataProvider dataProvider) {
        super(viewer, dataProvider);
    }
}
