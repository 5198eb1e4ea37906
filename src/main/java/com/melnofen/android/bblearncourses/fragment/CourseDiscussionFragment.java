/*
 * Shows the discussion threads of one course folder in a list and lets the user open a modal layer
 * to start a new thread. The folder bean comes from the fragment arguments in onCreateView.
 * onViewCreated then adds an empty-state header when there are no threads, attaches the create
 * button and binds a DiscussionThreadAdapter to the list held in discussions. A
 * DiscussionListHandler is registered with the course service for both discussion-list actions.
 * EventBus events for deleted threads, new threads and course batch loads trigger refreshes or
 * toggle the empty view, and static accessors expose the list and adapter to outside code.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.FolderListViewContext;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.CourseFolderContainerAdapter;
import com.melnofen.android.bblearncourses.adapter.DiscussionThreadAdapter;
import com.melnofen.android.bblearncourses.event.GetCourseBatchEvent;
import com.melnofen.android.bblearncourses.event.RefreshCourseBatchEvent;
import com.melnofen.android.bblearncourses.event.StartNewThreadEvent;
import com.melnofen.android.bblearncourses.event.ThreadDeletedEvent;
import com.melnofen.android.bblearncourses.util.DiscussionHelper;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionFolderBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.DiscussionListHandler;

public class CourseDiscussionFragment extends CourseBaseFragment {

    public static final String EXTRA_COURSE_ID      = "extra_course_id";
    public static final String EXTRA_DISCUSSION_FOLDER  = "extra_discussion_folder";

    /**
     * Read from the arguments in onCreateView; while it is null, no thread list, parent id or
     * create button is set up there.
     */
    private DiscussionFolderBean discussionFolder;

    /**
     * Backing list handed to threadAdapter; onViewCreated replaces it with an empty ArrayList when
     * it starts empty, so the adapter is built with a non-null list.
     */
    private List<CourseOutlineObjectBean> discussions;

    private DiscussionThreadAdapter threadAdapter;

    /**
     * Folder id passed to the start-discussion layer; the folder having a parent id is also what
     * makes the create button appear.
     */
    private String parentFolderId;

    /**
     * Created in initCourseService and registered for both list actions; its id tags the list
     * request made when a new thread is started at the root level.
     */
    private DiscussionListHandler discussionHandler;

    /**
     * Only built when the folder has a parent id; otherwise it stays null and
     * initFolderListViewContainer skips it.
     */
    private TextView createButton;
    /**
     * Non-null only when the list started empty; the GetCourseBatchEvent subscriber toggles its
     * visibility later.
     */
    private View noContentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's folder adapter is switched to discussion mode once super.onCreate has
        // run.
        mFolderContainerAdapter.setAdapterType(CourseFolderContainerAdapter.AdapterType.DISCUSSION);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration lasts from attach to detach, so the @Subscribe methods below receive events
        // only while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, discussionFolder keeps its current value, which is null for a new
        // instance.
        if (bundle != null) {
            discussionFolder = BundleUtil.getFromBundle(bundle, EXTRA_DISCUSSION_FOLDER, DiscussionFolderBean.class);
        }

        if (discussionFolder != null) {
            discussions = discussionFolder.getDiscussions();
            parentFolderId = discussionFolder.getParentFolderId();

            // The create button is generated against the folder container only when the folder has
            // a parent id, the same id later given to the start-discussion layer.
            if (discussionFolder.getParentFolderId() != null) {
                createButton = DiscussionHelper.generateCreateButton(getActivity(), mFolderListViewContainer);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // With no threads, an empty-state view is built from course_no_content with a
        // discussion-specific icon, title and subtitle.
        if (CollectionUtil.isEmpty(discussions)) {
            noContentView = inflater.inflate(R.layout.course_no_content, mListView, false);
            ImageView emptyImage = (ImageView)noContentView.findViewById(R.id.no_outline_content_icon);
            TextView emptyTitle = (TextView)noContentView.findViewById(R.id.no_outline_content_display_message);
            TextView emptySubTitle = (TextView)noContentView.findViewById(R.id.no_outline_content_sub_message);

            emptyImage.setImageResource(R.drawable.course_empty_discussions);
            emptyTitle.setText(R.string.student_course_discussions_panel_empty_title);
            emptySubTitle.setText(R.string.student_course_discussions_panel_empty_desc);

            // If a sticky GetCourseBatchEvent is already present, the empty view starts hidden and
            // only the subscriber below can show it again.
            GetCourseBatchEvent getCourseBatchEvent = EventBus.getDefault().getStickyEvent(GetCourseBatchEvent.class);
            if (getCourseBatchEvent != null) {
                noContentView.setVisibility(View.GONE);
            }

            // Added as a header before setAdapter is called, which older ListView versions
            // require; the fresh ArrayList gives the adapter a non-null list.
            mListView.addHeaderView(noContentView);
            discussions = new ArrayList<>();
        }

        // Attaches the create button, if one was built, before the adapter is bound.
        initFolderListViewContainer();

        threadAdapter = new DiscussionThreadAdapter(getActivity(), R.layout.course_discussion_item, discussions);
        mListView.setAdapter(threadAdapter);

        // Runs last, so any saved folder navigation is reapplied after the list and adapter are in
        // place.
        restoreFolderContext(savedInstanceState);
    }

    private void initFolderListViewContainer() {
        if (createButton != null) {
            DiscussionHelper.addCreateButton(createButton, mFolderListViewContainer, mListView, this);
        }
    }

    private void hideFolderList() {
        // Opens the start-discussion screen as a modal layer for result. The argument keys are
        // string literals and must match what that fragment reads. The request code is the ordinal
        // of START_DISCUSSION, so reordering that enum changes the code the result is matched on.
        DiscussionBaseEditFragment discussionFragment = new StartDiscussionFragment();
        Bundle args = new Bundle();
        args.putString("extra_course_id", mCourseId);
        args.putString("extra_discussion_folder_id", parentFolderId);
        args.putString("extra_layer_title", getString(R.string.student_course_discussions_start_discussion_title));
        args.putBoolean("EXTRA_IS_MODAL", true);
        discussionFragment.setArguments(args);

        NavigationActivityStudent.getLayerConductor()
                .addLayerForResult(discussionFragment, FeatureFactoryStudentBase.FeatureRequestCode.START_DISCUSSION.ordinal());
    }

    @Override
    protected void initCourseService() {
        super.initCourseService();
        // One handler instance serves both the GET and REFRESH list actions, so onDestroy has to
        // remove it from both.
        discussionHandler = new DiscussionListHandler(this, null);
        mCoursesService.addHandler(CoursesServiceCallbackActions.GET_DISCUSSION_LIST, discussionHandler);
        mCoursesService.addHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_LIST, discussionHandler);
    }

    @Override
    public void onDestroy() {
        // Removed as the same pair that initCourseService added, before the base class's own
        // teardown.
        mCoursesService.removeHandler(CoursesServiceCallbackActions.GET_DISCUSSION_LIST, discussionHandler);
        mCoursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_LIST, discussionHandler);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only the bottom create button is handled here; every click has already been passed to
        // the base class above.
        if (v.getId() == R.id.bottom_create_btn) {
            hideFolderList();
        }
    }

    @Override
    public void fetchInFolderData(FolderListViewContext context, boolean useProgress) {
        // The top folder is refreshed first; when useProgress is false, the folder adapter is also
        // put into its loading state.
        refreshTopFolderData(context);
        if (!useProgress) {
            mFolderContainerAdapter.startLoading();
        }
    }

    /**
     * Static accessors give outside code the private thread list and adapter; setDiscussions
     * returns the list it stored.
     */
    public static List getDiscussions(CourseDiscussionFragment courseDiscussionFragment) {
        return courseDiscussionFragment.discussions;
    }

    public static List setDiscussions(CourseDiscussionFragment courseDiscussionFragment, List discussions) {
        courseDiscussionFragment.discussions = discussions;
        return discussions;
    }

    public static DiscussionThreadAdapter getThreadAdapter(CourseDiscussionFragment courseDiscussionFragment) {
        return courseDiscussionFragment.threadAdapter;
    }

    @Subscribe
    public void onEventMainThread(ThreadDeletedEvent event) {
        Logr.debug(this.getClass().getSimpleName() + " on event: " + event.getClass().getSimpleName());

        // With more than one folder context stacked, only the top context is reloaded; with one or
        // none, a RefreshCourseBatchEvent is posted so the whole course batch refreshes.
        if (getContainer().getFolderListViewContexts().size() > 1) {
            refreshTopFolderData(getContainer().getFolderListViewContexts().peek());
        } else {
            EventBus.getDefault().post(new RefreshCourseBatchEvent());
        }
    }

    @Subscribe
    public void onEventMainThread(StartNewThreadEvent event) {
        Logr.debug(this.getClass().getSimpleName() + " on event: " + event.getClass().getSimpleName());

        // Nothing happens without a folder container. With exactly one context, the list is
        // re-requested through the service under the handler's id; otherwise the top context is
        // refreshed.
        if (mFolderListViewContainer != null) {
            FolderListViewContext topFolderListViewContext = mFolderListViewContainer.getFolderListViewContexts().peek();
            if (mFolderListViewContainer.getFolderListViewContexts().size() == 1) {
                mCoursesService.getDiscussionList(discussionHandler.getId(), mCourseId);
            } else {
                refreshTopFolderData(topFolderListViewContext);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(GetCourseBatchEvent courseBatchEvent) {
        // Acts only when the empty view exists. A null loading-finish value hides it. Otherwise it
        // is shown if discussions is still empty, so a finished batch with zero threads makes it
        // visible again after onViewCreated hid it.
        if (noContentView != null) {
            if (courseBatchEvent.getLoadingFinish() == null) {
                noContentView.setVisibility(View.GONE);
            } else if (CollectionUtil.isEmpty(discussions)) {
                noContentView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public BbCustomAnimationView getFadeAnimationViewFromItem(View view) {
        // Each row must hold a circle-fade view with this id, or the cast fails.
        return (BbCustomAnimationViewCircleFade)view.findViewById(R.id.outline_root_animation_view);
    }

}
