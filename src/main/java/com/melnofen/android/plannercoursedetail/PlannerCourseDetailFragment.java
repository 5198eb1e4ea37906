/*
 * Hosts the course detail screen by creating a presenter bound to the data provider and handing it
 * the content view, a course id and a course name. On first creation those values come from the
 * fragment arguments in onViewCreated. After recreation they come from the saved state in
 * onViewStateRestored, and onSaveInstanceState fills that state from the presenter under the same
 * keys. Every presenter call is guarded by a check that logs and skips the call when the presenter
 * is null.
 */
package com.melnofen.android.plannercoursedetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.plannercoursedetail.view.PlannerCourseDetailContentView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

import unnamed.CourseDetailNavigation;
import unnamed.PlannerCourseDetailPresenter;
import unnamed.PlannerCourseDetailViewer;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PlannerCourseDetailFragment extends ComponentFragment<PlannerCourseDetailPresenter> implements PlannerCourseDetailViewer {
    private static final String TAG = "PlannerCourseDetailFragment";
    private ContentViewer contentViewer;

    @Override
    protected PlannerCourseDetailPresenter createPresenter() {
        // Throws ClassCastException if the data provider is not a PlannerCourseDetailDataProvider.
        PlannerCourseDetailDataProvider dp = (PlannerCourseDetailDataProvider) getDataProvider();
        return new PlannerCourseDetailPresenter(this, dp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbplanner_course_detail_fragment, container, false);
    }

    //region LifeCycle:ViewCreated

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarHomeButton();
        // The layout view must be a PlannerCourseDetailContentView. It is stored as a
        // ContentViewer because that is the type the presenter receives.
        contentViewer = (PlannerCourseDetailContentView) view.findViewById(R.id.bbplanner_course_detail_content);
        // Exactly one of this branch and the one in onViewStateRestored runs for each view
        // creation, so the course is set up and loaded once.
        if (savedInstanceState == null) {
            restoreCourseDetail(getArguments(), contentViewer);
        }
    }

    private void setupToolbarHomeButton() {
        ImageView homeRightButton = (ImageView) getToolbar().findViewById(R.id.bb_toolbar_action_iv);
        homeRightButton.setImageResource(R.drawable.planner_course_details_home);
        homeRightButton.setContentDescription(getString(R.string.bbplanner_course_detail_page_ax_home));
        homeRightButton.setVisibility(View.VISIBLE);
        homeRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startComponent(CourseDetailNavigation.homeComponent());
            }
        });
    }
    //endregion

    //region LifeCycle:ViewStateRestored

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // contentViewer was assigned in onViewCreated, which runs before this callback.
            restoreCourseDetail(savedInstanceState, contentViewer);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!isPresenterMissing()) {
            saveInstanceState(outState);
        }
    }

    private void saveInstanceState(Bundle outState) {
        // These keys must match the ones read in requestCourseDetail, so the saved state and the
        // fragment arguments share one format.
        outState.putString("course_id", mPresenter.getCourseId());
        outState.putString("course_name", mPresenter.getCourseName());
    }    //endregion

    //region Functions:restoreCourseDetail

    private void restoreCourseDetail(@NonNull Bundle bundle, ContentViewer contentViewer) {
        // The course must be set up before loading, since loadCourseDetail works on the course id
        // and viewer passed in setupCourse.
        requestCourseDetail(bundle, contentViewer);
        loadPresenterData();
    }

    private void requestCourseDetail(@NonNull Bundle bundle, ContentViewer contentViewer) {
        // Checked despite @NonNull because getArguments() returns null when the fragment was
        // created without arguments.
        if (bundle == null) {
            Logr.error(TAG, "args should not be NULL");
            return;
        }
        if (isPresenterMissing()) return;
        String courseId = bundle.getString("course_id");
        String courseName = bundle.getString("course_name");
        Logr.debug(TAG, "courseId: " + courseId + ", courseName" + courseName);
        mPresenter.setupCourse(courseId, courseName, contentViewer);
    }

    private void loadPresenterData() {
        if (isPresenterMissing()) return;
        mPresenter.loadCourseDetail();
    }
    //endregion

    //region Helper Functions

    private boolean isPresenterMissing() {
        boolean presenterMissing = (mPresenter == null);
        if (presenterMissing) {
            Logr.error(TAG, "mPresenter should not be NULL");
        }
        return presenterMissing;
    }
    //endregion

    @Override
    public boolean isViewAvailable() {
        // Availability means the fragment is added to its activity, not that its view exists.
        boolean attached = this.isAdded();
        if (!attached) {
            Logr.debug(TAG, "view is NOT available now");
        }
        return attached;
    }

    @Override
    public boolean isRtl() {
        return BbRtlUtil.isRtl(getActivity());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    protected String getScreenTag() {
        // Reuses the component name, so the screen tag matches the name the component is
        // registered under.
        return PlannerCourseDetailComponent.COMPONENT_NAME;
    }
}
