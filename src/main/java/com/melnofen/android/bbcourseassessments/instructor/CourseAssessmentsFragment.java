/*
 * Shows an instructor's list of gradable course assessments and routes taps on them to further
 * components. onCreate rebuilds the course id, title, organization flag and role from the
 * arguments or the saved state, then hands details to the presenter. onCreateView starts the load
 * and sets up the RecyclerView. The presenter later pushes results back through
 * updateCourseAssessment, the color bar methods and the loading hooks. onSaveInstanceState writes
 * the same Bundle keys that restoreState reads, so the two must stay in step.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourseassessments.R;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentDetails;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.bbcourseassessments.instructor.util.CourseAssessmentsUtil;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListContentItem;
import com.melnofen.android.gradelist.AppKitGradeListContentItem;
import com.melnofen.android.gradelist.CourseContentCallback;
import com.melnofen.android.gradelist.CourseContentUtil;
import com.melnofen.android.protocols.AssessmentOverviewProtocol;
import com.melnofen.android.protocols.CourseAssessments;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.widget.SectionDecoration;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import java.util.Objects;

import unnamed.AssessmentsRetryAction;
import unnamed.CourseAssessmentsNavListener;
import unnamed.DismissOnPrimaryTap;

public class CourseAssessmentsFragment
        extends ComponentFragment
        implements CourseAssessmentsViewPagerViewer,
        OnItemClickListener,
        CourseContentCallback {

    /**
     * Holds the course id, title and organization flag. It is created in onCreate and the same
     * object is given to the presenter, which reads it when loading.
     */
    public CourseAssessmentDetails details;
    /**
     * Role restored from the Bundle; it is passed on to content taps, to saved state and to the
     * assessment overview URI.
     */
    public RoleMembershipType roleMembershipType;
    /**
     * Assigned in onCreateView; updateCourseAssessment relies on it being set before any results
     * arrive.
     */
    public RecyclerView recyclerView;

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        return new AssessmentsRetryAction(this);
    }

    @Override
    public CourseAssessmentsPresenter createPresenter() {
        // Casts the data provider, so this fragment's provider must be a
        // CourseAssessmentsViewPagerDataProvider or this throws ClassCastException.
        return new CourseAssessmentsPresenter(this, ((CourseAssessmentsViewPagerDataProvider) getDataProvider()));
    }

    @Override
    public void hideCourseColorBar() {
        this.hideColorBar();
    }

    /**
     * Fills details and roleMembershipType from either the launch arguments or a saved Bundle.
     * Each requireNonNull throws NullPointerException when the protocol's parameter_2() returns
     * null, before the matching key is read.
     */
    public final void restoreState(Bundle bundle) {

        CourseAssessments courseAssessments = Protocol.obtain(CourseAssessments.class);
        Objects.requireNonNull(courseAssessments.parameter_2());
        details.setCourseId(bundle.getString("course_id"));
        Objects.requireNonNull(courseAssessments.parameter_2());
        details.setTitle(bundle.getString("title"));
        Objects.requireNonNull(courseAssessments.parameter_2());
        // Worked case: arguments holding the String "true" take the first branch. A Bundle from
        // onSaveInstanceState holds a boolean, so getString yields null, parseBoolean(null) is
        // false, and getBoolean supplies the saved value. A String "false" also falls through, and
        // getBoolean then returns false.
        boolean isOrganization;

        // The organization flag may be stored either as a String or as a boolean.
        if (Boolean.parseBoolean(bundle.getString("is_organization"))) {
            isOrganization = true;
        } else {
            Objects.requireNonNull(courseAssessments.parameter_2());
            isOrganization = bundle.getBoolean("is_organization");
        }

        // valueOf throws NullPointerException when the key is missing and IllegalArgumentException
        // for a name that is not a RoleMembershipType constant, so both kinds of Bundle must carry
        // it.
        roleMembershipType = RoleMembershipType.valueOf(
                bundle.getString(CourseAssessmentsComponent.PARAM_COURSE_ROLE_MEMBERSHIP));

        details.setIsOrganization(isOrganization);

    }

    @Override
    public void loadingFinished() {
        super.loadingFinished();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // details is created fresh before restoring so restoreState has an object to fill. A first
        // creation reads the fragment arguments; a recreation reads the state written by
        // onSaveInstanceState.
        details = new CourseAssessmentDetails();
        if (savedInstanceState == null) {
            restoreState(requireArguments());
        } else {
            restoreState(savedInstanceState);
        }
        ((CourseAssessmentsPresenter) mPresenter).init(details);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInst) {
        // This course title is replaced a few lines down by the grades back-button string, and
        // later by the course name from updateCourseAssessment.
        setTitle(details.getTitle());
        ((CourseAssessmentsPresenter) getPresenter()).isInstructorRole();
        ((CourseAssessmentsPresenter) getPresenter()).loadCourseAssessments();
        // Loading is started before the view exists. Results are observed on the main thread, so
        // they are delivered after this method returns and recyclerView has been assigned.
        View view = layoutInflater.inflate(R.layout.bb_course_assessment_container_item_list, viewGroup, false);

        recyclerView = view.findViewById(R.id.rv_course_grade_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setTitle(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_grades_back_button_title));
        getToolbar().addToolbarInteractionListener(new CourseAssessmentsNavListener(this));
        return view;
    }

    @Override
    public void onItemClick(@NonNull Item item, @NonNull View view) {
        // Composite list items and grade list items both carry a course id and a GradableContent
        // and are handled the same way; any other item type is ignored. The click goes to
        // CourseContentUtil with this fragment as its CourseContentCallback, together with the
        // organization flag and the role.
        if (item instanceof CourseAssessmentsCompositeListContentItem) {
            CourseAssessmentsCompositeListContentItem contentItem = (CourseAssessmentsCompositeListContentItem) item;
            String courseId = contentItem.getCourseId();
            GradableContent gContent = contentItem.getGradableContent();
            new CourseContentUtil(courseId, details.isOrganization(), this).
                    onInsContentClicked(gContent.getContentAttribute(), gContent.getGradableType(), roleMembershipType);
        } else if (item instanceof AppKitGradeListContentItem) {
            AppKitGradeListContentItem contentItem = (AppKitGradeListContentItem) item;
            String courseId = contentItem.getCourseId();
            GradableContent gContent = contentItem.getGradableContent();
            new CourseContentUtil(courseId, details.isOrganization(), this).
                    onInsContentClicked(gContent.getContentAttribute(), gContent.getGradableType(), roleMembershipType);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        CourseAssessments courseAssessments = Protocol.obtain(CourseAssessments.class);

        // Writes the same keys that restoreState reads. is_organization is stored as a boolean,
        // which restoreState picks up through its getBoolean branch.
        Objects.requireNonNull(courseAssessments.parameter_2());
        outState.putString("course_id", details.getCourseId());
        Objects.requireNonNull(courseAssessments.parameter_2());
        outState.putString("title", details.getTitle());
        Objects.requireNonNull(courseAssessments.parameter_2());
        outState.putBoolean("is_organization", details.isOrganization());

        // Stored as the enum name so that restoreState's valueOf call rebuilds the same constant.
        outState.putString(CourseAssessmentsComponent.PARAM_COURSE_ROLE_MEMBERSHIP,
                roleMembershipType.name());
    }

    @Override
    public void onStop() {
        ((CourseAssessmentsPresenter) mPresenter).closeRefreshCourseLoading();
        // Runs after closeRefreshCourseLoading has been requested and clears the loading state
        // before the fragment stops, whether or not a load is still running.
        loadingFinished();
        super.onStop();
    }

    @Override
    public void showCourseColorBar(int color) {
        this.showColorBar(color);
    }

    @Override
    public void showDialogSelector(boolean isWebOnly) {
        // The isWebOnly flag is not consulted; every call shows the web-only grading dialog.
        startWebOnlyDialog();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * Builds a component URI with one path segment named by AssessmentOverviewProtocol. The
     * segment carries course_id, column_id, title, is_organization and the role name, and the URI
     * is then started as a component.
     */
    public void startAssessmentOverview(String courseId, String columnId, String title) {
        AssessmentOverviewProtocol protocol = new AssessmentOverviewProtocol();
        ComponentURI.Builder componentURIBuilder = ComponentURI.obtain(false);
        ComponentURI.PathSegment.Builder pathSegmentBuilder = ComponentURI.PathSegment.obtain(protocol.name());
        Objects.requireNonNull(protocol.parameter_2());
        pathSegmentBuilder = pathSegmentBuilder.parameter("course_id", courseId);
        Objects.requireNonNull(protocol.parameter_2());
        pathSegmentBuilder = pathSegmentBuilder.parameter("column_id", columnId);
        Objects.requireNonNull(protocol.parameter_2());
        pathSegmentBuilder = pathSegmentBuilder.parameter("title", title);

        Objects.requireNonNull(protocol.parameter_2());
        // The boolean becomes text by string concatenation; for example, false gives "false".
        pathSegmentBuilder = pathSegmentBuilder.parameter("is_organization",
                details.isOrganization() + "");

        pathSegmentBuilder = pathSegmentBuilder.parameter(CourseAssessmentsComponent.PARAM_COURSE_ROLE_MEMBERSHIP,
                roleMembershipType.name());

        componentURIBuilder.append(pathSegmentBuilder.build());
        String url = componentURIBuilder.build();

        // An empty built URL starts nothing.
        if (!StringUtil.isEmpty(url)) {
            startComponent(url);
        }
    }

    @Override
    public void startNewComponent(String url, String courseId, RoleMembershipType roleMembershipType, boolean isOrganization) {
        // Only url is used; the course id, role and organization arguments are ignored.
        startComponent(url);
    }

    public void startWebOnlyDialog() {
        // The title is the web-only grading string and the message is the dialog content string.
        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0,
                getString(R.string.bbcourse_assessments_item_web_only_grading),
                getString(R.string.bbcourse_assessments_web_only_grading_dialog_content)

                , null);
        dialog.setAlertDialogListener(new DismissOnPrimaryTap(dialog));
        // requireFragmentManager throws IllegalStateException if the fragment is not attached.
        dialog.show(requireFragmentManager(), "Navigation");
    }

    @Override
    public void updateCourseAssessment(CourseAssessmentsData data) {
        this.setTitle(data.getCourseName());
        // A fresh GroupAdapter is installed on every update, so the initial load and the later
        // refresh each replace the whole list.
        GroupAdapter groupAdapter = new GroupAdapter<>();
        recyclerView.setAdapter(groupAdapter);
        // The count check stops repeated updates from stacking one SectionDecoration per call on
        // the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SectionDecoration());
        }
        groupAdapter.clear();
        // requireActivity throws IllegalStateException if the fragment has been detached when
        // results arrive.
        groupAdapter.add(CourseAssessmentsUtil.convertCourseAssessment(data, requireActivity()));
        // Registering this fragment routes item taps to onItemClick.
        groupAdapter.setOnItemClickListener(this);

    }
}
