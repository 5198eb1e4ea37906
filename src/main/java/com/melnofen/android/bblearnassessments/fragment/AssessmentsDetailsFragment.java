/*
 * Shows the details of one test or assignment in a course. onCreate reads the course and item ids
 * from the arguments and registers one callback for both the fetch and refresh actions. fetchData
 * then asks the service for the course work. The public static accessors give that callback access
 * to private state: it can store the bean, read and set the stale flag, reach the loading view and
 * trigger showDetails. Handler registration in onCreate and removal in onDestroy must stay paired.
 * The stale flag survives recreation through the saved-state bundle.
 */
package com.melnofen.android.bblearnassessments.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.util.AssessmentsBeanUtil;
import com.melnofen.android.bblearnassessments.util.AssessmentsDetailsHelper;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.AssessmentsService;
import com.melnofen.android.bbstudentshared.service.TestsAssignmentsServiceCallbackActions;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;

import unnamed.AssessmentsDetailsServiceCallback;

/**
 * Listens for clicks on the header's close icon, which populateHeaderView wires to this fragment.
 */
public class AssessmentsDetailsFragment extends LayerFragmentWithLoading implements View.OnClickListener
{
    /**
     * courseId and testAssignmentId come from the arguments; both stay null if no arguments were
     * given, and fetchData passes them as they are.
     */
    private String courseId;
    private String testAssignmentId;

    private String testAssignmentTitle;
    private int testAssignmentType;
    /**
     * Null until setCourseWorkBean stores a result; isWithoutCacheData treats a null bean as
     * having no data.
     */
    private CourseWorkBean courseWorkBean;
    private String courseTitle;

    private ViewGroup rootView;
    private ViewGroup scrollContainer;
    /**
     * The activity captured in onCreate, later given to each AssessmentsDetailsHelper.
     */
    private Context context;

    private AssessmentsService assessmentsService;
    private AssessmentsDetailsServiceCallback serviceCallback;
    /**
     * Replaced on every showDetails call, and null until the first one; onDestroy and showDetails
     * close its dialog.
     */
    private AssessmentsDetailsHelper detailsHelper;

    /**
     * True on a fresh create and restored from saved state otherwise; read and written through the
     * static isStale and setStale.
     */
    private boolean isStale;

    // Accessors used by the service callback
    public static CourseWorkBean setCourseWorkBean(AssessmentsDetailsFragment fragment, CourseWorkBean courseWorkBean)
    {
        // Returns the stored value, so a caller can assign the bean and use it in one expression.
        fragment.courseWorkBean = courseWorkBean;
        return courseWorkBean;
    }

    /**
     * Same effect as updateContentMarginBottom; both forward to the inherited
     * setContentMarginBottom.
     */
    public static void adjustContentMarginBottom(AssessmentsDetailsFragment fragment, int marginBottom)
    {
        fragment.setContentMarginBottom(marginBottom);
    }

    public static boolean isStale(AssessmentsDetailsFragment fragment)
    {
        return fragment.isStale;
    }

    public static boolean setStale(AssessmentsDetailsFragment fragment, boolean isStale)
    {
        // Returns the new value, as setCourseWorkBean does.
        fragment.isStale = isStale;
        return isStale;
    }

    public static AssessmentsDetailsServiceCallback getServiceCallback(AssessmentsDetailsFragment fragment)
    {
        return fragment.serviceCallback;
    }

    public static void updateContentMarginBottom(AssessmentsDetailsFragment fragment, int marginBottom)
    {
        fragment.setContentMarginBottom(marginBottom);
    }

    public static String getCourseId(AssessmentsDetailsFragment fragment)
    {
        return fragment.courseId;
    }

    public static String getTestAssignmentId(AssessmentsDetailsFragment fragment)
    {
        return fragment.testAssignmentId;
    }

    public static AssessmentsService getAssessmentsService(AssessmentsDetailsFragment fragment)
    {
        return fragment.assessmentsService;
    }

    public static BbBottomSlidingLoadingView getLoadingView(AssessmentsDetailsFragment fragment)
    {
        // getLoadingView, fetchLoadingView, obtainLoadingView and loadingViewOf all return the
        // same inherited mLoadingView field.
        return fragment.mLoadingView;
    }

    public static BbBottomSlidingLoadingView fetchLoadingView(AssessmentsDetailsFragment fragment)
    {
        return fragment.mLoadingView;
    }

    public static void showDetailsOf(AssessmentsDetailsFragment fragment)
    {
        // Rebuilds the details from the current courseWorkBean, so the bean should be set first.
        fragment.showDetails();
    }

    public static BbBottomSlidingLoadingView obtainLoadingView(AssessmentsDetailsFragment fragment)
    {
        return fragment.mLoadingView;
    }

    public static BbBottomSlidingLoadingView loadingViewOf(AssessmentsDetailsFragment fragment)
    {
        return fragment.mLoadingView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null)
        {
            // When a key is absent, getString yields null. getInt yields 0, so the type falls back
            // to 0.
            courseId = args.getString("extra_course_id");
            courseTitle = args.getString("extra_course_title");
            testAssignmentId = args.getString("extra_test_assignment_id");
            testAssignmentTitle = args.getString("extra_test_assignment_title");
            testAssignmentType = args.getInt("extra_test_assignment_type");
        }
        else
        {
            Logr.error("No test assignment id sent in through args to " + this.getClass().getSimpleName());
        }

        if (savedInstanceState != null)
        {
            // Uses the same key as onSaveInstanceState, so a recreated fragment keeps its previous
            // stale state.
            isStale = savedInstanceState.getBoolean("course_test_assignment_is_stale");
        }
        else
        {
            // A new fragment starts stale, so its first data is treated as needing refresh.
            isStale = true;
        }

        context = getActivity();
        // Done in onCreate so the handlers exist before fetchData sends any request.
        registerServiceCallbacks();
    }

    private void registerServiceCallbacks()
    {
        assessmentsService = ServiceManagerBase.getInstance().get(AssessmentsService.class);
        // One callback instance serves both actions; its id is sent with each request in
        // fetchData.
        serviceCallback = new AssessmentsDetailsServiceCallback(this, null);
        assessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.GET_COURSE_WORK_BY_ID, serviceCallback);
        assessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.REFRESH_COURSE_WORK_BY_ID, serviceCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated with no parent; the fragment framework attaches the returned view to the
        // container.
        rootView = (ViewGroup) inflater.inflate(R.layout.assessments_details_fragment_layout, null);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads back.
        outState.putBoolean("course_test_assignment_is_stale", isStale);
    }

    @Override
    public void onDestroy()
    {
        // Mirrors registerServiceCallbacks, with the same two actions and the same callback
        // instance.
        assessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.GET_COURSE_WORK_BY_ID, serviceCallback);
        assessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.REFRESH_COURSE_WORK_BY_ID, serviceCallback);
        // The helper is null if showDetails never ran, so the guard is needed before closing its
        // dialog.
        if (detailsHelper != null)
        {
            detailsHelper.closeForceCompletionDialog();
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        populateHeaderView(view);

        // getContentView returns this container, so it is null until onViewCreated has run.
        scrollContainer = (ViewGroup) view.findViewById(R.id.details_information_scroll_container);
    }

    @Override
    public void populateHeaderView(View view)
    {
        super.populateHeaderView(view);

        TextView title = (TextView) view.findViewById(R.id.layer_header_title);
        title.setText(getString(R.string.assessments_details_information_page_title));

        BbTintImageView leftIcon = (BbTintImageView) view.findViewById(R.id.layer_header_icon_left);
        leftIcon.setOnClickListener(this);
        leftIcon.setImageResource(R.drawable.shared_icon_close);
        // Tinted with a selector built from three colors, so the icon's color follows its view
        // state.
        leftIcon.setColorFilter(ColorUtil.getSelector(this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.magenta), this.getResources().getColor(R.color.white)));
        leftIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v)
    {
        // The left header icon is the only view this fragment registers as a click source.
        if (v.getId() == R.id.layer_header_icon_left)
        {
            this.finish();
        }
    }

    @Override
    public View getContentView()
    {
        return scrollContainer;
    }

    @Override
    public boolean isWithoutCacheData()
    {
        // A bean that exists but has a null id also counts as no data, as if nothing were cached.
        return courseWorkBean == null || courseWorkBean.getId() == null;
    }

    @Override
    public String getFailedPageMessage()
    {
        return AssessmentsBeanUtil.getLoadingFailedMessage(getActivity());
    }

    @Override
    public void fetchData()
    {
        super.fetchData();
        // Needs onCreate to have run first: the service, callback and ids all come from there.
        assessmentsService.getCourseWorkById(serviceCallback.getId(), courseId, testAssignmentId);
    }

    private void showDetails()
    {
        // Closes any dialog the old helper opened before the helper is replaced, so it is not left
        // on screen.
        if (detailsHelper != null)
        {
            detailsHelper.closeForceCompletionDialog();
        }

        detailsHelper = new AssessmentsDetailsHelper(context, scrollContainer, false);
        // Fills the container using the latest bean and the course title from the arguments.
        detailsHelper.fillData(courseWorkBean, courseTitle);
    }
}
