/*
 * Provides a student feature factory whose two features are no-op implementations and whose
 * fragment, activity and service getters all return null. Each Impl call builds a new no-op
 * object. Callers of this factory must handle null from every fragment and Class lookup.
 */
package com.melnofen.android.bbstudentshared.util;

import com.melnofen.android.bblearnshared.feature.CollaborateFeature;
import com.melnofen.android.bblearnshared.feature.NoOpCollaborateFeature;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbstudentshared.feature.CourseFeature;
import com.melnofen.android.bbstudentshared.feature.NoOpCourseFeature;

/**
 * FeatureFactory for the Student App Vertical that provides no-op features and no fragments
 */
public class NoOpStudentFeatureFactory extends FeatureFactoryStudentBase {

    @Override
    public CourseFeature getCourseFeatureImpl() {
        return new NoOpCourseFeature();
    }

    @Override
    protected CollaborateFeature getCollaborateFeatureImpl() {
        return new NoOpCollaborateFeature();
    }

    @Override
    public LayerFragment getStreamFragment() {
        return null;
    }

    @Override
    public LayerFragment getCourseTimelineFragment() {
        return null;
    }

    @Override
    public LayerFragment getGradesFragment() {
        return null;
    }

    @Override
    public LayerFragment getCalendarFragment() {
        return null;
    }

    @Override
    public Class getSubmissionUploadService() {
        return null;
    }

    /**
     * All four arguments are ignored, and there is no assessments fragment to return.
     */
    @Override
    public LayerFragment getAssessmentsOverviewFragment(String userId, String cId, String contentsId, int outlineType) {
        return null;
    }

    @Override
    public Class getLoginActivity() {
        // Returns null like the other Class getters, so there is no login screen to start.
        return null;
    }

    @Override
    public LayerFragment getProfileFragment() {
        return null;
    }

    @Override
    public LayerFragment getSettingsFragment() {
        return null;
    }

    @Override
    public LayerFragment getFeedbackFragment() {
        return null;
    }

    @Override
    public LayerFragment getProgramListFragment() {
        return null;
    }

}
