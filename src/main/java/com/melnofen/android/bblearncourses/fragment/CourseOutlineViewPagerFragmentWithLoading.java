/*
 * Shows one course as swipeable pages (content outline, grades and, when enabled, discussion) and
 * loads their data in one batch through the courses service. onCreate reads the course id, title
 * and start page from the arguments and registers a batch callback for both the get and refresh
 * actions; fetchData posts a sticky in-progress event and then requests the batch. updateViewPager
 * pushes the shared BatchCourseData into the adapter, whose pages are rebuilt on each data change.
 * EventBus events turn swiping on or off, trigger refreshes, and move the header title up or down
 * as folders open inside the outline page.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper;
import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.event.GetCourseBatchEvent;
import com.melnofen.android.bblearncourses.event.RefreshCourseBatchEvent;
import com.melnofen.android.bblearncourses.event.ViewPagerSlideEvent;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.fragment.ViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.layer.LayerConductorPhone;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.view.BbSlideControlViewPager;
import com.melnofen.android.bbstudentshared.adapter.CarouselViewPagerAdapterBase;
import com.melnofen.android.bbstudentshared.event.OpenFolderEvent;
import com.melnofen.android.bbstudentshared.service.CoursesService;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.BbFeatureUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CourseBatchCallback;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionFolderBean;
import androidx.fragment.app.FragmentManager;
import com.melnofen.android.bblearncourses.R.string;
import com.melnofen.android.bblearnshared.util.BundleUtil;

/**
 * The page set is fixed by pageCount, and pages are indexed by the COURSE_OUTLINE_PAGE constants,
 * which must match the switch cases in the adapter.
 */
public class CourseOutlineViewPagerFragmentWithLoading extends ViewPagerFragmentWithLoading {
    /**
     * Page positions serve as both ViewPager indices and adapter switch keys; position 2 exists
     * only when pageCount is 3.
     */
    public static final int COURSE_OUTLINE_PAGE_CONTENT = 0;
    public static final int COURSE_OUTLINE_PAGE_GRADES = 1;
    public static final int COURSE_OUTLINE_PAGE_DISCUSSION = 2;
    protected CoursesService mCourseService;
    /**
     * Holder for the three batch results; initViewPager replaces it with a fresh empty instance,
     * so a recreated view starts with no beans until they are set again.
     */
    public CourseOutlineViewPagerFragmentWithLoading.BatchCourseData mBatchCourseData = new CourseOutlineViewPagerFragmentWithLoading.BatchCourseData();
    public String mCourseId;
    protected String mCourseTitle;
    /**
     * Requested start page from the arguments, 0 (content) when absent; it is mapped through
     * getDefaultStartIndex before the pager uses it.
     */
    public int mCourseOutlineInitPageNum = 0;
    /**
     * True until a non-refresh updateViewPager call clears it; while true, a refresh update asks
     * the service for the batch again. It survives recreation through the saved instance state.
     */
    public boolean mCourseOutlineIsStale;
    /**
     * Header subtitle captured when the root folder opens with the title raised; it is reused as
     * the header title when a later non-root folder event has an empty name.
     */
    protected String mSubTitle = null;
    /**
     * Created in initService and registered for both batch actions; its id goes with every service
     * request made here.
     */
    private CourseBatchCallback batchCallback;
    /**
     * Last sticky loading event posted by doFetchData, kept so it can be removed from the bus when
     * loading finishes or on detach.
     */
    private GetCourseBatchEvent batchEvent;
    /**
     * Together with titleWasUp, decides isCurrentFragmentTitleUp while the outline page has a
     * folder open; root open and close events set it.
     */
    private boolean folderOpen = false;
    /**
     * Whether the header title should count as raised while a folder is open; every
     * OpenFolderEvent that passes the outline-page check updates it.
     */
    private boolean titleWasUp = false;
    /**
     * Set in populateHeaderView and null before that, which is why updateViewPager checks it
     * before changing the title.
     */
    private TextView headerTitleView;

    // The discussion page is only shown when the feature is enabled
    int pageCount = BbFeatureUtil.isDiscussionEnabled() ? 3 : 2;


    /**
     * Must run before any fetch or refresh, because doFetchData and the event handlers dereference
     * mCourseService and batchCallback. One callback instance serves both actions, so
     * destroyService can remove the same object from each.
     */
    public void initService() {
        mCourseService = ServiceManagerBase.getInstance().get(CoursesService.class);
        batchCallback = new CourseBatchCallback(this, null);
        mCourseService.addHandler(CoursesServiceCallbackActions.GET_COURSE_BATCH_BY_ID, batchCallback);
        mCourseService.addHandler(CoursesServiceCallbackActions.REFRESH_COURSE_BATCH_BY_ID, batchCallback);
    }

    /**
     * Undoes initService when onDestroy runs, so the service stops holding the callback that was
     * built with this fragment.
     */
    public void destroyService() {
        mCourseService.removeHandler(CoursesServiceCallbackActions.GET_COURSE_BATCH_BY_ID, batchCallback);
        mCourseService.removeHandler(CoursesServiceCallbackActions.REFRESH_COURSE_BATCH_BY_ID, batchCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initArguments(savedInstanceState);
        initService();
    }

    /**
     * Missing arguments leave the id and title null and the start page 0, and only log an error. A
     * fresh start marks the data stale so the first refresh update fetches it; after recreation
     * the saved value is used.
     */
    public void initArguments(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mCourseId = args.getString("extra_course_id");
            mCourseTitle = args.getString("EXTRA_TITLE");
            mCourseOutlineInitPageNum = args.getInt("extra_course_init_page_num");
        } else {
            Logr.error("No course id or title sent in through args to " + this.getClass().getSimpleName());
        }

        if (savedInstanceState != null) {
            mCourseOutlineIsStale = savedInstanceState.getBoolean("course_outline_is_stale");
        } else {
            mCourseOutlineIsStale = true;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Pairs with unregister in onDetach; the @Subscribe handlers receive events only between
        // these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The sticky in-progress event is cleared first, so subscribers that register later do not
        // receive this fragment's outdated loading state.
        removeStickyBatchEvent();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        destroyService();
        super.onDestroy();
    }

    @Override
    public boolean isBaseLayer() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only staleness is persisted; the batch beans are not, so after recreation
        // isWithoutCacheData reports no cache until they are set again.
        outState.putBoolean("course_outline_is_stale", mCourseOutlineIsStale);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View retView = inflater.inflate(R.layout.course_outline_view_pager, container, false);

        // init ViewPager
        initViewPager(retView, savedInstanceState);

        return retView;
    }

    /**
     * Creates an empty BatchCourseData and an adapter that copies its still-null beans, gives the
     * pager an id from getViewPagerId, then jumps to the start index the carousel base derives
     * from mCourseOutlineInitPageNum.
     */
    public void initViewPager(View view, Bundle savedInstanceState) {
        mBbViewPager = (BbViewPager) view.findViewById(R.id.pager);

        mBatchCourseData = new CourseOutlineViewPagerFragmentWithLoading.BatchCourseData();
        mBaseAdapter = new CourseOutlineViewPagerFragmentWithLoading.CarouselCourseOutlinePagerAdapter(this, getFragmentManager(), mBatchCourseData);
        mBbViewPager.setId(getViewPagerId(savedInstanceState));
        mBbViewPager.setAdapter(mBaseAdapter);
        mBbViewPager.setCurrentItem(((CarouselViewPagerAdapterBase) mBaseAdapter).getDefaultStartIndex(mCourseOutlineInitPageNum));
    }

    @Override
    public void fetchData() {
        super.fetchData();

        doFetchData();
    }

    /**
     * Posts a sticky event to mark loading as in progress, then asks the service for the batch.
     * Because the event is sticky, subscribers that register later still receive it;
     * onLoadingFinish or onDetach removes it.
     */
    public void doFetchData() {
        // A null loading-finish value marks the in-progress state, unlike the true or false that
        // onLoadingFinish posts.
        batchEvent = new GetCourseBatchEvent().setLoadingFinish(null);
        EventBus.getDefault().postSticky(batchEvent);
        mCourseService.getCourseBatchById(batchCallback.getId(), mCourseId);
    }

    @Subscribe
    public void onEventMainThread(ViewPagerSlideEvent event) {
        Logr.debug(getClass().getSimpleName() + " on event: " + event.getClass().getSimpleName());
        // Only a BbSlideControlViewPager can toggle sliding; any other pager type ignores the
        // event.
        if (mBbViewPager instanceof BbSlideControlViewPager) {
            ((BbSlideControlViewPager)mBbViewPager).setSlidingEnabled(event.isEnableSlide());
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshCourseBatchEvent event) {
        Logr.debug(getClass().getSimpleName() + " on event: " + event.getClass().getSimpleName());
        // Always refreshes the whole batch for this course; unlike updateViewPager, it does not
        // check mCourseOutlineIsStale.
        mCourseService.refreshCourseBatchById(batchCallback.getId(), mCourseId);
    }

    @Subscribe
    public void onEventMainThread(OpenFolderEvent event) {
        Logr.debug(getClass().getSimpleName() + " on event: " + event.getClass().getSimpleName());

        // Folder events are handled only while the outline page is current.
        if (!(getCurrentFragment() instanceof CourseOutlineFragment)) {
            return;
        }

        boolean titleUp;
        final String title = event.getParentFolderName();

        final View titleView = mLayerHeader.findViewById(R.id.layer_header_title);
        // A scale below 1 on the title means it is raised: scaleX 0.8 gives titleUp true, and 1.0
        // gives false.
        if (titleView.getScaleX() < 1.0f) {
            titleUp = true;
        } else {
            titleUp = false;
        }

        BbHeaderAnimationHelper.HeaderAnimatorParameter hideParam;
        BbHeaderAnimationHelper.HeaderAnimatorParameter showParam;

        // Root events only record state and run no animation: opening saves folderOpen, the raised
        // state and, if raised, the left subtitle text; closing clears folderOpen.
        if (event.isRoot()) {
            if (event.isOpen()) {
                folderOpen = true;
                titleWasUp = titleUp;
                mSubTitle = titleUp
                        ? mLayerHeader.getHeaderSubtitleLeft().getText().toString()
                        : "";
            } else {
                folderOpen = false;
            }
            return;
        }

        // A named folder shows its name and moves the header up; showParam is null when the title
        // is already up, so only the hide animation runs.
        if (!StringUtil.isEmpty(title)) {
            titleWasUp = true;

            updateHeaderTitle(title, null);

            showParam = titleUp ? null : new BbHeaderAnimationHelper.HeaderAnimatorParameter(
                    BbHeaderAnimationHelper.HeaderTranslateDirection.up);
            hideParam = new BbHeaderAnimationHelper.HeaderAnimatorParameter(
                    BbHeaderAnimationHelper.HeaderTranslateDirection.up);

            mLayerHeader.animateLayerHeader(showParam, hideParam, null);
        } else {
            // An unnamed folder falls back to the subtitle saved on root open and animates up in
            // the same way.
            if (!StringUtil.isEmpty(mSubTitle)) {
                titleWasUp = true;

                updateHeaderTitle(mSubTitle, null);

                showParam = titleUp ? null : new BbHeaderAnimationHelper.HeaderAnimatorParameter(
                        BbHeaderAnimationHelper.HeaderTranslateDirection.up);
                hideParam = new BbHeaderAnimationHelper.HeaderAnimatorParameter(
                        BbHeaderAnimationHelper.HeaderTranslateDirection.up);

                mLayerHeader.animateLayerHeader(showParam, hideParam, null);
            } else {
                // With no name and no saved subtitle, the title is cleared and the header moves
                // down; the show animation runs only if the title was up.
                titleWasUp = false;
                updateHeaderTitle(null, null);

                showParam = titleUp ? new BbHeaderAnimationHelper.HeaderAnimatorParameter(
                        BbHeaderAnimationHelper.HeaderTranslateDirection.down) : null;
                hideParam = new BbHeaderAnimationHelper.HeaderAnimatorParameter(
                        BbHeaderAnimationHelper.HeaderTranslateDirection.down);

                mLayerHeader.animateLayerHeader(showParam, hideParam, null);
            }
        }
    }

    @Override
    protected boolean isCurrentFragmentTitleUp() {
        // && binds tighter than ?:, so titleWasUp is used only when the outline page is current
        // and a folder is open; otherwise the base class decides.
        return getCurrentFragment() instanceof CourseOutlineFragment && folderOpen ?
                titleWasUp : super.isCurrentFragmentTitleUp();
    }

    @Override
    public View getContentView() {
        return mBbViewPager;
    }

    @Override
    public boolean isWithoutCacheData() {
        // Cache counts as present only once the outline bean has a non-null id; the grades and
        // discussion beans are not checked.
        return mBatchCourseData == null || mBatchCourseData.getOutlineCourse() == null || mBatchCourseData.getOutlineCourse().getId() == null;
    }

    @Override
    public boolean shouldAnimateEnabled() {
        // Missing arguments give false, and the flag also defaults to false when unset.
        return getArguments() == null ? false : getArguments().getBoolean("extra_default_animation");
    }

    @Override
    public Collection<Animator> getEnterAnimation(View view) {
        // The custom entry animation is built only when arguments exist and the default-animation
        // flag is false; otherwise null is returned.
        if (getArguments() == null || getArguments().getBoolean("extra_default_animation")) {
            return null;
        }

        // The view is moved down first so createSlideInAnimator captures HOSTING_VIEW_HEIGHT as
        // its starting y.
        view.setY(LayerConductorPhone.HOSTING_VIEW_HEIGHT);

        // The header background fades from the course color (0 if that argument is missing) to the
        // standard header color over 1200 ms, while the view slides up and the menu slides away
        // over 300 ms each.
        int sourceColor = getArguments().getInt("extra_course_color");
        int targetColor = getResources().getColor(R.color.layer_header_background);

        final Collection<Animator> animatorCollection = new ArrayList<>();
        animatorCollection.add(createBackgroundColorAnimator(sourceColor, targetColor, view.findViewById(R.id.layer_header), 1200));
        animatorCollection.add(createSlideInAnimator(view));
        animatorCollection.add(createMenuSlideOutAnimator());
        return animatorCollection;
    }

    private ObjectAnimator createSlideInAnimator(View view) {
        // Animates y from the current position to 0; AccelerateInterpolator starts slowly and
        // speeds up.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "y", view.getY(), 0f);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        return objectAnimator;
    }

    private ObjectAnimator createMenuSlideOutAnimator() {
        // Requires the host activity to be a NavigationActivityBase; the menu moves from its
        // current y to minus HOSTING_VIEW_HEIGHT.
        View menuContainer = ((NavigationActivityBase) getActivity()).getMenuContainerView();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(menuContainer, "y", menuContainer.getY(), -LayerConductorPhone.HOSTING_VIEW_HEIGHT);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        return objectAnimator;
    }

    private ValueAnimator createBackgroundColorAnimator(int source, int terminal, View view, int duration) {
        ValueAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", source, terminal);
        animator.setDuration(duration);
        // ArgbEvaluator interpolates each color channel separately; plain int interpolation would
        // pass through unrelated colors.
        animator.setEvaluator(new ArgbEvaluator());
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }

    @Override
    public boolean isTopBounceAnimationEnabled() {
        return false;
    }

    @Override
    public boolean onBackKey() {
        Fragment currentFrag = getCurrentFragment();
        // The back key goes to the current page first when that page implements IBackKeyListener,
        // and its result is returned as is; the base handling runs only for other pages.
        return currentFrag instanceof IBackKeyListener ?
                ((IBackKeyListener) currentFrag).onBackKey() : super.onBackKey();
    }

    @Override
    public void populateHeaderView(View view) {
        super.populateHeaderView(view);
        // Kept so updateViewPager can later replace the argument title with the loaded outline
        // course name.
        headerTitleView = (TextView) view.findViewById(R.id.layer_header_title);
        headerTitleView.setText(mCourseTitle);
    }

    @Override
    public void notifyListPagerDataChangedImpl() {
        // A pager with no adapter gets a new one built from the current batch; otherwise the
        // existing adapter copies the new beans and refreshes.
        if (mBbViewPager.getAdapter() == null) {
            mBaseAdapter = new CourseOutlineViewPagerFragmentWithLoading.CarouselCourseOutlinePagerAdapter(this, getFragmentManager(), mBatchCourseData);
            mBbViewPager.setAdapter(mBaseAdapter);
        } else {
            mBaseAdapter.dataUpdated(mBatchCourseData);
        }
    }

    /**
     * With isRefresh true, stale data triggers a service refresh and fresh data just hides the
     * loading view; pages are refreshed unless every bean is null. With isRefresh false, the data
     * is marked fresh, silence is turned on, loading is hidden and pages are refreshed. A loaded
     * outline course name then replaces the header title.
     */
    public void updateViewPager(boolean isRefresh) {
        if (isRefresh) {
            if (mCourseOutlineIsStale) {
                mCourseService.refreshCourseBatchById(batchCallback.getId(), mCourseId);
            } else {
                if (mLoadingView != null) {
                    mLoadingView.slideOut(true);
                    setContentMarginBottom(0);
                }
            }
            // When nothing has loaded, this returns early and skips both the page refresh and the
            // title update below.
            if (mBatchCourseData == null || (mBatchCourseData.getDiscussionFolder() == null
                    && mBatchCourseData.getGradedCourse() == null && mBatchCourseData.getOutlineCourse() == null)) {
                return;
            }
            notifyListPagerDataChanged();
        } else {
            mCourseOutlineIsStale = false;
            setSilence(true);
            if (mLoadingView != null) {
                mLoadingView.slideOut(true);
                setContentMarginBottom(0);
            }
            notifyListPagerDataChanged();
        }
        if (mBatchCourseData != null && mBatchCourseData.getOutlineCourse() != null) {
            mCourseTitle = mBatchCourseData.getOutlineCourse().getName();
            if (headerTitleView != null) {
                headerTitleView.setText(mCourseTitle);
            }
        }
    }

    @Override
    public void onLoadingFinish(boolean success) {
        // The sticky in-progress event is removed and a non-sticky event carrying the result is
        // posted, so only current subscribers receive the outcome.
        super.onLoadingFinish(success);
        removeStickyBatchEvent();
        EventBus.getDefault()
                .post(new GetCourseBatchEvent().setLoadingFinish(success));
    }

    private void removeStickyBatchEvent() {
        if (batchEvent != null) {
            EventBus.getDefault().removeStickyEvent(batchEvent);
        }
    }

    /**
     * The constructor is protected and the class is final, so only code in this package can create
     * one.
     */
    public final static class BatchCourseData {
        private CourseBean outlineCourse;//content and outline
        private CourseBean gradedCourse;//grades
        private DiscussionFolderBean discussionFolder;//discussion

        protected BatchCourseData() {
        }

        public CourseBean getOutlineCourse() {
            return outlineCourse;
        }

        public void setOutlineCourse(CourseBean outlineCourse) {
            this.outlineCourse = outlineCourse;
        }

        public CourseBean getGradedCourse() {
            return gradedCourse;
        }

        public void setGradedCourse(CourseBean gradedCourse) {
            this.gradedCourse = gradedCourse;
        }

        public DiscussionFolderBean getDiscussionFolder() {
            return discussionFolder;
        }

        public void setDiscussionFolder(DiscussionFolderBean discussionFolder) {
            this.discussionFolder = discussionFolder;
        }
    }

    /**
     * Copies the three bean references when constructed and again in dataUpdated, so changes to a
     * BatchCourseData reach the pages only through those calls.
     */
    public static class CarouselCourseOutlinePagerAdapter extends CarouselViewPagerAdapterBase {
        final CourseOutlineViewPagerFragmentWithLoading pagerFragment;

        private CourseBean outlineCourse;//content and outline
        private CourseBean gradedCourse;//grades
        private DiscussionFolderBean discussionFolder;//discussion

        public CarouselCourseOutlinePagerAdapter(CourseOutlineViewPagerFragmentWithLoading fragment, FragmentManager fm, CourseOutlineViewPagerFragmentWithLoading.BatchCourseData batchCourseData) {
            super(fm, fragment);
            this.pagerFragment = fragment;
            outlineCourse = batchCourseData.getOutlineCourse();
            gradedCourse = batchCourseData.getGradedCourse();
            discussionFolder = batchCourseData.getDiscussionFolder();
        }

        @Override
        public Fragment getItemImpl(int position) {
            // A position outside 0 to 2 matches no case and returns a plain Fragment with no
            // arguments.
            Fragment f = new Fragment();
            Bundle bundle = new Bundle();
            switch (position) {
                case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_CONTENT:
                    f = new CourseOutlineFragment();
                    bundle.putInt("extra_section_index", position);
                    // The section name is taken from getPageTitle, so each page's name matches its
                    // tab label.
                    bundle.putString("extra_section_name", getPageTitle(position).toString());
                    BundleUtil.saveIntoBundle(bundle, "extra_course_bean", outlineCourse);
                    f.setArguments(bundle);
                    break;
                case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_GRADES:
                    f = new CourseGradesFragment();
                    bundle.putInt("extra_section_index", position);
                    bundle.putString("extra_section_name", getPageTitle(position).toString());
                    BundleUtil.saveIntoBundle(bundle, "extra_course_bean", gradedCourse);
                    f.setArguments(bundle);
                    break;
                case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_DISCUSSION:
                    f = new CourseDiscussionFragment();
                    bundle.putInt("extra_section_index", position);
                    bundle.putString("extra_section_name", getPageTitle(position).toString());
                    // The discussion page also receives the fragment's current course id, read
                    // when the page is created.
                    bundle.putString("extra_course_id", pagerFragment.mCourseId);
                    BundleUtil.saveIntoBundle(bundle, "extra_discussion_folder", discussionFolder);
                    f.setArguments(bundle);
                    break;
            }

            return f;
        }

        @Override
        public int getCountImpl() {
            // Reads the fragment's pageCount, so the discussion page exists only when that count
            // is 3.
            return pagerFragment.pageCount;
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop every existing page on notifyDataSetChanged,
            // so getItemImpl rebuilds each page with the latest beans.
            return CarouselViewPagerAdapterBase.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An unknown position returns an empty string.
            String title = "";
            switch (position) {
                case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_CONTENT:
                    title = pagerFragment.getString(R.string.course_outline_page_title);
                    break;
                case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_GRADES:
                    title = pagerFragment.getString(R.string.course_grades_page_title);
                    break;
                case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_DISCUSSION:
                    title = pagerFragment.getString(R.string.student_course_discussion_panel_title);
                    break;
            }

            return title;
        }


        @Override
        public void dataUpdated(Object object) {
            // Objects of any other type are ignored, and no change is notified.
            if (object instanceof CourseOutlineViewPagerFragmentWithLoading.BatchCourseData) {
                outlineCourse = ((CourseOutlineViewPagerFragmentWithLoading.BatchCourseData) object).getOutlineCourse();
                gradedCourse = ((CourseOutlineViewPagerFragmentWithLoading.BatchCourseData) object).getGradedCourse();
                discussionFolder = ((CourseOutlineViewPagerFragmentWithLoading.BatchCourseData) object).getDiscussionFolder();
                notifyDataSetChanged();
            }
        }
    }
}
