/*
 * Student build of the feature factory: each override supplies the fragment, class or feature
 * object that a shared screen asks for. Fragment getters build a new instance on every call and
 * pass their inputs in an argument bundle under fixed string keys. getCourseTimelineFragment
 * chooses between two course screens at call time from the navigation menu registry. The settings
 * and feedback getters return null, so callers must handle an absent fragment.
 */
package com.melnofen.android.bbstudent.util;

import android.os.Bundle;

import com.melnofen.android.bbaptprograms.fragment.AptProgramsViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnassessments.fragment.AssessmentsViewPagerFragment;
import com.melnofen.android.bblearncalendar.fragment.CalendarContentViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.util.CourseFeatureImpl;
import com.melnofen.android.bblearngrades.fragment.GradesFragmentWithLoading;
import com.melnofen.android.bblearnprofile.fragment.ProfileViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.feature.CollaborateFeature;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;
import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading;
import com.melnofen.android.bbstudentshared.collaborate.util.CollaborateFeatureImpl;
import com.melnofen.android.bbstudentshared.feature.CourseFeature;
import com.melnofen.android.bbstudentshared.login.activity.LoginActivityStudent;
import com.melnofen.android.bbstudent.submissiondetail.service.SubmissionUploadService;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

public class StudentFeatureFactory extends FeatureFactoryStudentBase {

    @Override
    public LayerFragment getAssessmentsOverviewFragment(String courseId, String selectedAssessmentId, String selectedAssessmentTitle, int startPageNum) {
        // The page key is the same "extra_course_init_page_num" that StudentGcmIntentService puts
        // on notification intents, where it is 0 or 1. Null ids or titles are stored in the bundle
        // as null.
        AssessmentsViewPagerFragment fragment = new AssessmentsViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_course_id", courseId);
        bundle.putString("extra_test_assignment_id", selectedAssessmentId);
        bundle.putString("extra_test_assignment_title", selectedAssessmentTitle);
        bundle.putInt("extra_course_init_page_num", startPageNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class getSubmissionUploadService() {
        // Returns the service class rather than an instance, so starting it is left to the caller.
        return SubmissionUploadService.class;
    }

    @Override
    public CollaborateFeature getCollaborateFeatureImpl() {
        // A new feature object is created on every call, and nothing is cached.
        return new CollaborateFeatureImpl();
    }

    @Override
    public CourseFeature getCourseFeatureImpl() {
        return new CourseFeatureImpl();
    }

    @Override
    public Class getLoginActivity() {
        return LoginActivityStudent.class;
    }

    @Override
    public LayerFragment getStreamFragment() {
        // The stream reads its data provider by the "stream" component key.
        StreamFragmentWithLoading fragment = new StreamFragmentWithLoading();
        Bundle bundle = new Bundle();
        bundle.putString("component_id", "stream");
        bundle.putString("component_name", "stream");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LayerFragment getCourseTimelineFragment() {
        // The menu is checked on every call, so the result follows whatever is registered at that
        // moment. With no PROGRAMS entry this returns the plain course list. With one, it returns
        // the variant with an empty argument bundle.
        if (NavigationMenuItemsManager.getByType(FeatureType.PROGRAMS) == null) { // Apt feature is not enabled
            return new CourseListViewPagerFragmentWithLoading();
        } else {
            AptCourseListViewPagerFragmentWithLoading aptCourseListViewPagerFragment = new AptCourseListViewPagerFragmentWithLoading();
            Bundle bundle = new Bundle();
            aptCourseListViewPagerFragment.setArguments(bundle);
            return aptCourseListViewPagerFragment;
        }
    }

    @Override
    public LayerFragment getGradesFragment() {
        return new GradesFragmentWithLoading();
    }

    @Override
    public LayerFragment getCalendarFragment() {
        return new CalendarContentViewPagerFragmentWithLoading();
    }

    @Override
    public LayerFragment getProfileFragment() {
        // An empty bundle is still attached, so getArguments on the profile fragment returns a
        // Bundle rather than null. The same holds for the course timeline variant above.
        Bundle bundle = new Bundle();
        ProfileViewPagerFragmentWithLoading profileFragment = new ProfileViewPagerFragmentWithLoading();
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    @Override
    public LayerFragment getSettingsFragment() {
        // This build has no settings screen. It returns null, so a caller must check for null
        // before showing it.
        return null;
    }

    @Override
    public LayerFragment getFeedbackFragment() {
        // There is no feedback screen either, so this also returns null.
        return null;
    }

    @Override
    public LayerFragment getProgramListFragment() {
        // Builds the program list that the PROGRAMS drawer entry opens when this factory is the
        // one in use.
        return new AptProgramsViewPagerFragmentWithLoading();
    }
}
