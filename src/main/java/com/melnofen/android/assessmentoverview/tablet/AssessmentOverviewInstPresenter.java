package com.melnofen.android.assessmentoverview.tablet;

import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBasePresenter;

/**
 * Presenter of the tablet assessment overview; loading, posting and grading go through the base.
 */
public class AssessmentOverviewInstPresenter extends AssessmentOverviewBasePresenter<AssessmentOverviewInstViewer, AssessmentOverviewDataProvider> {

    public AssessmentOverviewInstPresenter(AssessmentOverviewInstViewer viewer, AssessmentOverviewDataProvider dataProvider) {
        super(viewer, dataProvider);
    }
}
