/*
 * Lists the threads of one discussion group and lets the user open a thread or, for plain
 * discussion groups, start a new one. The course id, discussion id and outline type come from the
 * arguments in onCreate. A GetDiscussionCallback is also registered there with the courses service
 * for both the fetch and refresh actions, and it is removed in onDestroy. fetchData requests the
 * discussion; the first response fills the list, hides the loading view, may show the create
 * button and then asks for a refresh, whose response updates the title and list again. Tapping a
 * row plays a fade animation, and the thread layer opens only when that animation ends.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.DiscussionThreadAdapter;
import com.melnofen.android.bblearncourses.util.DiscussionHelper;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.service.CoursesService;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;
import java.util.List;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;

public class DiscussionGroupFragment extends LayerFragmentWithLoading
                    implements View.OnClickListener, AdapterView.OnItemClickListener, BbCustomAnimationHelper.IBbCustomAnimatedViewListener{

    /**
     * Argument key for the outline type; a missing value reads as 0 through Bundle.getInt.
     */
    public static String EXTRA_COURSE_OUTLINE_TYPE = "course_outline_type" ;
    protected String mCourseId;
    protected String mDiscussionId;
    protected CoursesService mCoursesService;
    protected int mCourseOutlineType;

    /**
     * Backing list handed to the thread adapter in onViewCreated; it starts empty.
     */
    private List<CourseOutlineObjectBean> courseOutlineItems;
    private DiscussionThreadAdapter threadAdapter;

    private View fragmentView;
    private View streamView;
    private View createButton;
    private TextView headerTitle;
    private ListView listView;

    /**
     * The row picked in onItemClick, held until its fade animation ends and openThread can run.
     */
    private DiscussionThreadBean selectedThread;
    //region Object Life Cycle Management
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional at this point, but fetchData and handleDiscussionResponse call
        // hashCode() on mDiscussionId, so extra_discussion_id must be present.
        Bundle args = getArguments();
        if (args != null) {
            mCourseId = args.getString("extra_course_id");
            mDiscussionId = args.getString("extra_discussion_id");
            mCourseOutlineType = args.getInt(EXTRA_COURSE_OUTLINE_TYPE);
        }

        // Created here, before onViewCreated passes it to the adapter, so the adapter never
        // receives null.
        courseOutlineItems = new ArrayList<>();
        initCourseService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragmentView = inflater.inflate(R.layout.discussion_group_fragment, container, false);
        streamView = fragmentView.findViewById(R.id.stream_view);

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView)view.findViewById(R.id.list);

        addCreateButton();
        threadAdapter = new DiscussionThreadAdapter(getActivity(), R.layout.course_discussion_item, courseOutlineItems);
        listView.setAdapter(threadAdapter);
        listView.setOnItemClickListener(this);
    }

    protected void initCourseService() {
        mCoursesService = ServiceManagerBase.getInstance().get(CoursesService.class);

        // One callback instance serves both actions; its id goes with each request, and its
        // success handler tells fetch from refresh by the refresh flag.
        mGetDiscussionCallback = new DiscussionGroupFragment.GetDiscussionCallback(this);
        mCoursesService.addHandler(CoursesServiceCallbackActions.GET_DISCUSSION_BY_ID, mGetDiscussionCallback);
        mCoursesService.addHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_BY_ID, mGetDiscussionCallback);
    }

    //endregion
    //region LayerFragmentWithLoading implementation
    @Override
    public void fetchData() {
        super.fetchData();
        // The discussion id's hash doubles as the client id, so the initial fetch and the later
        // refresh carry the same value.
        mCoursesService.getDiscussionById(mGetDiscussionCallback.getId(),
                mCourseId, mDiscussionId, mCourseOutlineType, mDiscussionId.hashCode());
    }

    @Override
    public View getContentView(){
        return listView;
    }

    @Override
    public boolean isWithoutCacheData() {
        // True until the adapter exists and holds rows, for example before onViewCreated has run.
        return threadAdapter == null || threadAdapter.isEmpty();
    }

    @Override
    public void populateHeaderView(View headerView) {
        super.populateHeaderView(headerView);
        // Kept so that refresh responses can set the title; updateTitle skips the update while
        // this is still null.
        headerTitle = (TextView)headerView.findViewById(R.id.layer_header_title);
    }

    @Override
    public void onDestroy() {
        // Both registrations made in initCourseService are removed before super.onDestroy(), so
        // the service stops calling back into this fragment.
        mCoursesService.removeHandler(CoursesServiceCallbackActions.GET_DISCUSSION_BY_ID, mGetDiscussionCallback);
        mCoursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_BY_ID, mGetDiscussionCallback);
        super.onDestroy();
    }
    //endregion

    protected DiscussionGroupFragment.GetDiscussionCallback mGetDiscussionCallback;

    /**
     * Reached only for refresh responses. Detailed content of any other type becomes null;
     * updateTitle then leaves the title unchanged, and the list update still runs with null.
     */
    void handleRefreshedDiscussion(DiscussionResponse discussionResponse, long requestId) {
        DiscussionGroupBean discussionContent = !(discussionResponse.getDetailedContentBean() instanceof DiscussionGroupBean) ?
                null : (DiscussionGroupBean)discussionResponse.getDetailedContentBean();

        updateTitle(discussionContent);
        DiscussionHelper.updateListView(getActivity(), listView, streamView, discussionContent);
    }

    /**
     * Handles the first, non-refresh response, then chains a refresh with the same client id, so
     * the list and title are updated a second time through handleRefreshedDiscussion.
     */
    final void handleDiscussionResponse(DiscussionResponse discussionResponse, long requestId) {
        DiscussionGroupBean discussionGroup = null;
        if(discussionResponse.getDetailedContentBean() instanceof DiscussionGroupBean)
            discussionGroup = (DiscussionGroupBean)discussionResponse.getDetailedContentBean();

        DiscussionHelper.updateListView(getActivity(), listView, streamView, discussionGroup);
        mLoadingView.slideOut(true);
        // The reset happens before showCreateButton, which may then give the list a bottom margin
        // equal to the button height.
        setContentMarginBottom(0);
        showCreateButton(discussionGroup);

        mCoursesService.refreshDiscussionById(mGetDiscussionCallback.getId(),
                mCourseId, mDiscussionId, mCourseOutlineType, null, null, mDiscussionId.hashCode());
    }

    /**
     * Called only on refresh, so the header title stays as the header set it until the refresh
     * response arrives.
     */
    private void updateTitle(DiscussionGroupBean discussionContent) {
        if(headerTitle != null && discussionContent != null) {
            headerTitle.setText(discussionContent.getTitle());
        }
    }

    private void addCreateButton() {
        // Builds the button only when the outline type equals DISCUSSION_GROUP; every other type,
        // including the graded group, returns early and leaves createButton null.
        if (mCourseOutlineType != StudentConstantEnum.CourseOutlineType.DISCUSSION_GROUP.value() ||
                mCourseOutlineType == StudentConstantEnum.CourseOutlineType.GRADED_DISCUSSION_GROUP.value()) {
            return;
        }

        // Inflated without a parent and added to streamView, which must be a RelativeLayout for
        // the cast and the ALIGN_PARENT_BOTTOM rule to apply.
        createButton = LayoutInflater.from(getActivity()).inflate(R.layout.shared_bottom_create_button, null);
        ((TextView)createButton).setText(R.string.student_course_discussions_start_discussion_title);

        RelativeLayout.LayoutParams createButtonParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        createButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        createButton.setLayoutParams(createButtonParams);
        // Starts invisible and is measured now, so showCreateButton can read its measured height
        // once a response allows new threads.
        createButton.setVisibility(View.INVISIBLE);
        createButton.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((RelativeLayout)streamView).addView(createButton);

        createButton.setClickable(true);
        createButton.setOnClickListener(this);
    }

    private void showCreateButton(DiscussionGroupBean discussionGroupBean) {
        // Needs a group whose settings allow new threads and a button built by addCreateButton;
        // otherwise nothing changes.
        if(discussionGroupBean == null || !discussionGroupBean.getDiscussionGroupSetting().isAllowCreateNewThread())
            return;

        if(createButton != null) {
            createButton.setVisibility(View.VISIBLE);
            if(listView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams)listView.getLayoutParams()).bottomMargin = createButton.getMeasuredHeight();
                listView.requestLayout();
            }
        }
    }

    private void startNewDiscussion() {
        // Opens the compose layer as a modal, for result, under the START_DISCUSSION ordinal; this
        // group's discussion id is passed as the folder id.
        DiscussionBaseEditFragment startDiscussionFragment = new StartDiscussionFragment();

        Bundle bundle = new Bundle();
        bundle.putString("extra_course_id", mCourseId);
        bundle.putString("extra_discussion_folder_id", mDiscussionId);
        bundle.putString("extra_layer_title", getString(R.string.student_course_discussions_start_discussion_title));
        bundle.putBoolean("EXTRA_IS_MODAL", true);
        startDiscussionFragment.setArguments(bundle);
        NavigationActivityStudent.getLayerConductor().addLayerForResult(startDiscussionFragment, FeatureFactoryStudentBase.FeatureRequestCode.START_DISCUSSION.ordinal());
    }

    @Override
    public void onClick(View view) {
        // Only the create button's id is handled; it is the only view this fragment registers as a
        // click source.
        if (view.getId() == R.id.bottom_create_btn) {
            startNewDiscussion();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions below the header count are header rows and are ignored. The item is read
        // through listView's own adapter rather than threadAdapter, so positions that include
        // headers map to the right row.
        if (position >= listView.getHeaderViewsCount()) {
            // Each row view must be a BbCustomAnimationViewCircleFade. The row gets this fragment
            // as its listener and the fade-in type, and the thread opens from onAnimatedEnd, not
            // here.
            BbCustomAnimationViewCircleFade fade = (BbCustomAnimationViewCircleFade) view;
            fade.setAnimatedViewListener(this);
            fade.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
            selectedThread = (DiscussionThreadBean) listView.getAdapter().getItem(position);

        }
    }

    private void openThread(DiscussionThreadBean discussionThreadBean) {
        DiscussionThreadFragment fragment = new DiscussionThreadFragment();

        Bundle bundle = new Bundle();
        bundle.putString("extra_course_id", mCourseId);
        bundle.putString("extra_discussion_id", discussionThreadBean.getDiscussionId());
        bundle.putString("extra_discussion_title", discussionThreadBean.getTitle());
        // The thread layer is flagged as opened from the seed post, and the whole thread bean
        // travels in the bundle alongside its id and title.
        bundle.putBoolean("extra_is_seed_post", true);
        BundleUtil.saveIntoBundle(bundle, "extra_discussion_thread", discussionThreadBean);
        fragment.setArguments(bundle);
        NavigationActivityBase.getLayerConductor().addLayer(fragment);
    }
    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType type) {

    }

    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType type) {
        // Only the end of a fade-in opens a thread, and only once a row has been selected;
        // selectedThread is not reset afterwards.
        switch (type) {
            case TYPE_FADE_IN:
                if (selectedThread != null)
                    openThread(selectedThread);
                break;
        }
    }

    /*-----------------------------------------------------------------------------------------
      |                                Callback
      ------------------------------------------------------------------------------------------*/
    public static class GetDiscussionCallback extends ServiceCallbackSimpleAdapter<DiscussionGroupFragment, DiscussionResponse> {
        /**
         * Stores the fragment through addContext; each handler receives it back as self.
         */
        GetDiscussionCallback(DiscussionGroupFragment contextDiscussionGroup) {
            addContext(contextDiscussionGroup);
        }

        @Override
        public void onHandleResponseSuccess(DiscussionGroupFragment self, DiscussionResponse result, boolean refresh, long clientId) {
            // The refresh flag picks the handler: refresh responses only update the title and
            // list, while the first response also finishes loading and triggers the refresh.
            if (refresh) {
                self.handleRefreshedDiscussion(result, clientId);
            }else {
                self.handleDiscussionResponse(result, clientId);
            }
        }

        @Override
        public void onHandleResponseError(DiscussionGroupFragment self, DiscussionResponse result, int errorCode, String errorMessage, boolean refresh, long clientId) {
            // Errors from fetch and refresh alike go to onResponseError in the loading base class.
            self.onResponseError(errorCode, errorMessage);
        }
    }
}
