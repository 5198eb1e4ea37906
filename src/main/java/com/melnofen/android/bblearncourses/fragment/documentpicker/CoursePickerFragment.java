/*
 * Lists courses to pick a document source from, with a button to choose a device file instead and
 * a close button. When the view is created, it binds an adapter to the courses list, wires the
 * error, failed-page and loading views, and requests all course timelines from CoursesService. One
 * CoursesCallbackHandler is registered for both the get and refresh timeline actions. A list tap
 * starts a fade-in animation on the row, records the selected course and blocks further taps until
 * the click state is reset.
 */
package com.melnofen.android.bblearncourses.fragment.documentpicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bbkit.view.BbLoadingFailedPage;
import com.melnofen.android.bbkit.view.button.BbAnimatedButton;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.CoursePickerAdapter;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.CoursesService;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseDeviceFileClickListener;
import unnamed.CloseButtonClickListener;
import unnamed.CoursesCallbackHandler;
import unnamed.DelayedItemClickRunnable;
import unnamed.ErrorViewListener;
import unnamed.AnimatedViewListener;
import unnamed.FailedPageClickCallback;
import unnamed.LoadingFinishedListener;

public class CoursePickerFragment extends ListFragment implements CallbackCancelable {

    public BbBottomSlidingLoadingView loadingView;
    private BbBottomSlidingErrorView errorView;
    public  CoursesService coursesService;
    /**
     * This starts as SC_OK in onCreate, and showErrorView reads it to pick the banner style, so it
     * must be set before that call.
     */
    public Constants.SDKResponseStatusEnum responseStatus;

    public List<CourseBean> courses;
    public CoursePickerAdapter adapter;
    /**
     * Set true on a tap so that later taps are ignored until updateItemClickState sets it back.
     */
    public boolean itemClickInProgress = false;

    public CourseBean selectedCourse;

    public View emptyView;

    public boolean courseTimelineStale;
    public BbLoadingFailedPage failedPage;

    private CoursesCallbackHandler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courses = new ArrayList<CourseBean>();
        coursesService =  ServiceManagerBase.getInstance().get(CoursesService.class);
        handler = new CoursesCallbackHandler(this);
        // Both actions share the same handler, and onDestroy removes both registrations, so
        // registration and removal must stay paired.
        coursesService.addHandler(CoursesServiceCallbackActions.GET_ALL_COURSE_TIMELINES, handler);
        coursesService.addHandler(CoursesServiceCallbackActions.REFRESH_ALL_COURSE_TIMELINES, handler);

        responseStatus = Constants.SDKResponseStatusEnum.SC_OK;
        // This is true on a first start. After recreation it keeps whatever onSaveInstanceState
        // stored, and a missing key reads as false.
        courseTimelineStale = savedInstanceState == null || savedInstanceState.getBoolean("course_timeline_is_stale");
    }

    @Override
    public void onDestroy() {
        coursesService.removeHandler(CoursesServiceCallbackActions.GET_ALL_COURSE_TIMELINES, handler);
        coursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_ALL_COURSE_TIMELINES, handler);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.course_picker_fragment_layout, null);

        emptyView = root.findViewById(R.id.collab_course_list_empty_view);

        ImageButton closeImageButton = (ImageButton) root.findViewById(R.id.collab_course_list_button_close);
        closeImageButton.setOnClickListener(new CloseButtonClickListener(this));

        BbAnimatedButton pickFileButton = (BbAnimatedButton) root.findViewById(R.id.collab_course_list_choose_device_file_btn);
        pickFileButton.setOnClickListener(new ChooseDeviceFileClickListener(this));

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CoursePickerAdapter(getActivity(), courses);
        setListAdapter(adapter);
        initViews(view);
        // initViews must run first, because fetchData calls into the failed page, error view and
        // loading view that it looks up.
        fetchData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("course_timeline_is_stale", courseTimelineStale);
    }

    private void initViews(View view) {
        errorView = (BbBottomSlidingErrorView) view.findViewById(R.id.bottom_error);
        errorView.setListener(new ErrorViewListener(this));

        failedPage = (BbLoadingFailedPage) view.findViewById(R.id.failed_page);
        failedPage.setClickedCallback(new FailedPageClickCallback(this));

        loadingView = (BbBottomSlidingLoadingView) view.findViewById(R.id.loading_view);
        loadingView.setLoadingFinishedListener(new LoadingFinishedListener(this));
    }


    /**
     * Hides any shown error views, shows the loading view and requests all course timelines.
     */
    public void fetchData() {
        if (failedPage.isShow()) {
            failedPage.slideOut();
        }
        if (errorView.isShow()) {
            errorView.slideOut();
        }
        // Any visible failed page or error banner slides out first, so that only the loading view
        // is on screen during the request.
        loadingView.slideIn();


        // The request passes the id of the handler registered in onCreate for this action.
        coursesService.getAllCourseTimelines(handler.getId());
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Taps are ignored when the list is empty, when an earlier tap is still marked in
        // progress, or when the tapped row has no item.
        if (l.getAdapter().isEmpty() || itemClickInProgress || l.getAdapter().getItem(position) == null) {
            return;
        }

        BbCustomAnimationViewCircleFade container =  (BbCustomAnimationViewCircleFade) v.findViewById(R.id.collab_course_list_item_layout);
        container.setAnimatedViewListener(new AnimatedViewListener(this));
        container.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);

        selectedCourse = adapter.getItem(position);
        // The flag is set immediately rather than delayed, so the guard above blocks further taps
        // from this point on.
        updateItemClickState(true, false);

    }

    /**
     * With isDelay false, the flag is set on the spot. With isDelay true, a
     * DelayedItemClickRunnable carrying the new state is posted on a Handler bound to the current
     * thread's looper to run 300 ms later, and this method leaves the flag unchanged.
     */
    public void updateItemClickState(boolean state, boolean isDelay) {
        if (isDelay) {
            Handler handler = new Handler();
            handler.postDelayed(new DelayedItemClickRunnable(this, state), 300);
        } else{
            itemClickInProgress = state;
        }
    }

    public void showErrorView() {
        // Maps the last response status to a banner style. SC_NETWORK_ERROR shows the network
        // style, while SC_INVALID_JSON, SC_REQUEST_ERROR and SC_SERVER_ERROR share the server
        // style. Every other status, including the initial SC_OK, falls back to the loading style.
        switch (responseStatus) {
            case SC_NETWORK_ERROR: {
                errorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.NETWORK_ERROR);
                break;
            }
            case SC_INVALID_JSON:
            case SC_REQUEST_ERROR:
            case SC_SERVER_ERROR: {
                errorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.SERVER_ERROR);
                break;
            }
            default: {
                errorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.LOADING_ERROR);
                break;
            }
        }
        errorView.slideIn();
    }
    public void returnLocalFilePickerRequest() {
        final Intent intent = new Intent();

        // Result code asking the caller to open the local file picker
        getActivity().setResult(777456, intent);
        getActivity().finish();

    }


    @Override
    public boolean shouldCancelCallbacks() {
        // Returns true when the fragment is not added to an activity or has been detached.
        return !isAdded() || isDetached();
    }

}
