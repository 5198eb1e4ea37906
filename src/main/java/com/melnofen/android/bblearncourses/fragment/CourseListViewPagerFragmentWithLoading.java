/*
 * Shows the user's courses as a swipeable pager with one CourseListFragment page per course
 * timeline, loaded through CoursesService. onCreate runs init, which registers the timeline and
 * visibility handlers that onDestroy removes. fetchData asks for all timelines only when the held
 * result is stale or empty, and notifyListPagerDataChangedImpl then passes the result to
 * CourseListPagerAdapter and moves to mPositionCurrentTerm. The current-term page can switch the
 * fragment into show/hide editing, where update and cancel buttons slide in. While loading or
 * animating, interceptEnabled lets the touch container take input, and a first-use dialog follows
 * the layer conductor's state.
 */
package com.melnofen.android.bblearncourses.fragment;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.util.CourseArrangementUtil;
import com.melnofen.android.bblearncourses.util.CourseConstantEnum;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.fragment.ViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bblearnshared.view.BbSlideControlViewPager;
import com.melnofen.android.bbstudentshared.service.CoursesService;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.android.bbstudentshared.view.BbTouchInterceptableLayout;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.FtueOkClickListener;
import unnamed.SlideAnimationListener;
import unnamed.CourseVisibilityHandler;
import unnamed.CourseTimelineHandler;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import com.melnofen.android.bblearncourses.R.string;
import com.melnofen.android.bblearncourses.util.CourseArrangementUtil.CourseArrangementDisplayResults;
import com.melnofen.android.bblearncourses.util.CourseConstantEnum.CourseLocalPeriod;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$CourseTimelineResult;
import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;
import java.util.Calendar;
import unnamed.CourseArrangementTypeToken;

public class CourseListViewPagerFragmentWithLoading extends ViewPagerFragmentWithLoading implements CourseListFragment.OnShowHideEditStatusEnableListener, BbTouchInterceptableLayout.InterceptTouchListener
{
    /**
     * Latest timeline result. init sets it to an empty result with zero hidden timelines, so it is
     * non-null from onCreate on, which onCreateView asserts and isWithoutCacheData relies on.
     */
    public CoursesServiceSdk$CourseTimelineResult mCourseTimelineResult;
    /**
     * Saved across recreation under "course_timeline_is_stale". While true, fetchData reloads even
     * if timelines are already held.
     */
    public boolean mDataIsStale;
    /**
     * Pager index of the current-term page. The pager jumps here after each data change, only this
     * page gets the list mode and edit listener, and update and setListMode act on the page at
     * this index.
     */
    public int mPositionCurrentTerm;
    /**
     * Built lazily and once by showFtueDialog, shown or dismissed by onConductorStateChange, and
     * dismissed in onDestroy if it is still showing.
     */
    private BbCustomDialog ftueDialog;
    private CoursesService courseService;
    private CourseTimelineHandler timelineHandler;
    private CourseVisibilityHandler visibilityHandler;
    private Constants.SDKResponseStatusEnum responseStatus;
    /**
     * One arrangement list per pager page, read by position in getItemImpl. It must hold an entry
     * for every page index up to getCount(), or building that page fails.
     */
    private List<List<CourseArrangementUtil.CourseArrangementDisplayResults>> arrangementLists = new ArrayList();
    private List<List<CourseArrangementUtil.CourseArrangementDisplayResults>> cachedArrangementLists = new ArrayList();
    private View showHideButtons;
    private View updateButton;
    private View cancelButton;
    /**
     * Read from the "course_show_hide_tag_showed" preference in init. While false, the first-use
     * dialog may be built, shown and dismissed.
     */
    private boolean tagShown;
    private BbTouchInterceptableLayout interceptContainer;
    /**
     * Either DEFAULT or SHOW_HIDE. It is changed through setListMode, which also updates the
     * current page and animates the buttons, and isModalLayer reads it.
     */
    CourseConstantEnum.CourseListMode listMode = CourseConstantEnum.CourseListMode.DEFAULT;
    /**
     * Returned to the intercept container. fetchData, the update click and animateButtons set it
     * to true, and here only the static setter clears it.
     */
    private boolean interceptEnabled = false;

    // Accessors for the helper classes that work on this fragment's private state.
    public static List getArrangementLists(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.arrangementLists;
    }

    public static void applyContentMarginBottom(CourseListViewPagerFragmentWithLoading fragment, int margin)
    {
        fragment.setContentMarginBottom(margin);
    }

    public static void changeListMode(CourseListViewPagerFragmentWithLoading fragment, CourseConstantEnum.CourseListMode listMode)
    {
        fragment.setListMode(listMode);
    }

    /**
     * Returns the value just stored, so a caller can assign and test in one expression.
     */
    public static boolean setInterceptEnabled(CourseListViewPagerFragmentWithLoading fragment, boolean interceptEnabled)
    {
        fragment.interceptEnabled = interceptEnabled;
        return interceptEnabled;
    }

    public static void updateContentMarginBottom(CourseListViewPagerFragmentWithLoading fragment, int margin)
    {
        fragment.setContentMarginBottom(margin);
    }

    /**
     * Like setInterceptEnabled, returns the value it stored.
     */
    public static boolean setTagShown(CourseListViewPagerFragmentWithLoading fragment, boolean tagShown)
    {
        fragment.tagShown = tagShown;
        return tagShown;
    }

    public static List getCachedArrangementLists(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.cachedArrangementLists;
    }

    public static CoursesService getCourseService(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.courseService;
    }

    public static BbBottomSlidingLoadingView getLoadingView(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.mLoadingView;
    }

    /**
     * Reads the same mLoadingView field as getLoadingView, getBottomLoadingView and
     * getBottomSlidingLoadingView.
     */
    public static BbBottomSlidingLoadingView getSlidingLoadingView(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.mLoadingView;
    }

    public static void notifyPagerDataChanged(CourseListViewPagerFragmentWithLoading fragment)
    {
        fragment.notifyListPagerDataChanged();
    }

    public static BbBottomSlidingLoadingView getBottomLoadingView(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.mLoadingView;
    }

    public static BbBottomSlidingLoadingView getBottomSlidingLoadingView(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.mLoadingView;
    }

    public static void notifyPagerAdapterDataChanged(CourseListViewPagerFragmentWithLoading fragment)
    {
        fragment.notifyListPagerDataChanged();
    }

    public static CourseTimelineHandler getTimelineHandler(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.timelineHandler;
    }

    public static View getShowHideButtons(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.showHideButtons;
    }

    public static ViewPagerBaseAdapter getBaseAdapter(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.mBaseAdapter;
    }

    public static BbViewPager getViewPager(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.mBbViewPager;
    }

    public static BbViewPager getBbViewPager(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.mBbViewPager;
    }

    public static View getCancelButton(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.cancelButton;
    }

    public static BbViewPager getSlideViewPager(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.mBbViewPager;
    }

    public static BbCustomDialog getFtueDialog(CourseListViewPagerFragmentWithLoading fragment)
    {
        return fragment.ftueDialog;
    }

    @Override
    public boolean isBaseLayer()
    {
        return true;
    }

    /**
     * The layer counts as modal only while courses are being shown or hidden, and in every other
     * mode it is not.
     */
    @Override
    public boolean isModalLayer()
    {
        return this.listMode == CourseConstantEnum.CourseListMode.SHOW_HIDE;
    }

    /**
     * Must run before the views are built. onCreate calls it before super.onCreate, so the empty
     * result and the handlers exist by the time onCreateView and fetchData use them.
     */
    public void init()
    {
        this.tagShown = BbLearnApplication.getInstance().getAndroidPrefs().getBoolean("course_show_hide_tag_showed");
        // Empty placeholder result, with a hidden count of 0 and no timelines, so the adapter can
        // be built before any data arrives.
        this.mCourseTimelineResult = new CoursesServiceSdk$CourseTimelineResult(0, new ArrayList());
        this.courseService = ServiceManagerBase.getInstance().get(CoursesService.class);
        this.timelineHandler = new CourseTimelineHandler(this, null);
        // The same timeline handler receives both the initial load and later refreshes, so both
        // paths deliver results the same way.
        this.courseService.addHandler(CoursesServiceCallbackActions.GET_ALL_COURSE_TIMELINES, this.timelineHandler);
        this.courseService.addHandler(CoursesServiceCallbackActions.REFRESH_ALL_COURSE_TIMELINES, this.timelineHandler);

        this.responseStatus = Constants.SDKResponseStatusEnum.SC_OK;
        // Registered for visibility changes, which the update button starts when the current page
        // has edited courses.
        this.visibilityHandler = new CourseVisibilityHandler(this, null);
        this.courseService.addHandler(CoursesServiceCallbackActions.CHANGE_COURSE_VISIBILITY, this.visibilityHandler);
    }

    @Override
    public void onDestroy()
    {
        // Removes all three registrations made in init. The null check covers a fragment destroyed
        // before init assigned the service.
        if (this.courseService != null) {
            this.courseService.removeHandler(CoursesServiceCallbackActions.GET_ALL_COURSE_TIMELINES, this.timelineHandler);
            this.courseService.removeHandler(CoursesServiceCallbackActions.REFRESH_ALL_COURSE_TIMELINES, this.timelineHandler);
            this.courseService.removeHandler(CoursesServiceCallbackActions.CHANGE_COURSE_VISIBILITY, this.visibilityHandler);
        }
        // Only a dialog that is currently showing is dismissed, so it is not left attached to a
        // window after the fragment is gone.
        if ((this.ftueDialog != null) && (this.ftueDialog.isShowing())) {
            this.ftueDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        init();
        // A fresh start marks data stale so the first fetchData loads. A recreated fragment keeps
        // whatever flag was saved.
        if (savedInstanceState != null) {
            this.mDataIsStale = savedInstanceState.getBoolean("course_timeline_is_stale");
        } else {
            this.mDataIsStale = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onBackKey()
    {
        Fragment fragment = getCurrentFragment();
        if ((fragment instanceof IBackKeyListener)) {
            // The current page's answer is returned as is, even false, and super.onBackKey is
            // reached only when that page is not an IBackKeyListener.
            return ((IBackKeyListener)fragment).onBackKey();
        }
        return super.onBackKey();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Written after the base class saves its state, under the same key onCreate reads back.
        outState.putBoolean("course_timeline_is_stale", this.mDataIsStale);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        assert (this.mCourseTimelineResult != null);

        ViewGroup viewGroup = (ViewGroup)inflater.inflate(R.layout.course_list_view_pager, container, false);

        this.mBbViewPager = ((BbSlideControlViewPager)viewGroup.findViewById(R.id.pager));

        this.mBaseAdapter = createListPagerAdapter();
        // The pager gets its id from getViewPagerId with the saved state before the adapter is
        // attached.
        this.mBbViewPager.setId(getViewPagerId(savedInstanceState));
        this.mBbViewPager.setAdapter(this.mBaseAdapter);

        this.showHideButtons = viewGroup.findViewById(R.id.show_hide_buttons);
        this.updateButton = this.showHideButtons.findViewById(R.id.show_hide_btn_update);
        this.cancelButton = this.showHideButtons.findViewById(R.id.show_hide_btn_cancel);
        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        this.updateButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);

        // Touch interception is delegated to onInterceptTouchEventDelegate, which returns
        // interceptEnabled.
        this.interceptContainer = ((BbTouchInterceptableLayout)viewGroup.findViewById(R.id.intercept_container));
        this.interceptContainer.setInterceptTouchListener(this);

        return viewGroup;
    }

    /**
     * Builds a fresh adapter from the current result's timelines and hidden count. It is used both
     * when the view is created and when the pager has lost its adapter.
     */
    public ViewPagerBaseAdapter createListPagerAdapter()
    {
        CourseListViewPagerFragmentWithLoading.CourseListPagerAdapter adapter = new CourseListViewPagerFragmentWithLoading.CourseListPagerAdapter(this, getFragmentManager());
        adapter.setCourseTimeLines(this.mCourseTimelineResult.getCourseTimelineBeans());
        adapter.setHiddenTimelineCount(this.mCourseTimelineResult.getHiddenCount());
        return adapter;
    }

    @Override
    public void fetchData()
    {
        // Loads only when needed: the data is marked stale, there is no result, or the result has
        // no timelines. Otherwise the held timelines are kept and no request is made.
        if ((this.mDataIsStale) ||
                (this.mCourseTimelineResult == null) || (CollectionUtil.isEmpty(this.mCourseTimelineResult.getCourseTimelineBeans())))
        {
            super.fetchData();

            doFetchData();

            // Touch is intercepted from the moment the request goes out, and here it stays on
            // until the static setter clears it.
            this.interceptEnabled = true;
        }
    }

    /**
     * The request is tagged with the timeline handler's id, matching one of the handlers
     * registered in init.
     */
    public void doFetchData()
    {
        this.courseService.getAllCourseTimelines(this.timelineHandler.getId());
    }

    @Override
    public View getContentView()
    {
        return this.mBbViewPager;
    }

    @Override
    public boolean isWithoutCacheData()
    {
        // True when no timelines are held. This needs mCourseTimelineResult to be non-null, which
        // init guarantees.
        return this.mCourseTimelineResult.getCourseTimelineBeans().isEmpty();
    }

    @Override
    public void populateHeaderView(View view)
    {
        super.populateHeaderView(view);

        String headStr = getString(R.string.navigation_menu_item_courses);
        ((TextView)view.findViewById(R.id.layer_header_title)).setText(headStr);
    }

    @Override
    public void notifyListPagerDataChangedImpl()
    {
        // With no adapter, a new one is built from the result. Otherwise the existing adapter
        // takes the whole result through dataUpdated.
        if (this.mBbViewPager.getAdapter() == null) {
            this.mBaseAdapter = createListPagerAdapter();
            this.mBbViewPager.setAdapter(this.mBaseAdapter);
        } else {
            this.mBaseAdapter.dataUpdated(this.mCourseTimelineResult);
        }
        // After either path the pager moves to the current-term page with no scroll animation.
        this.mBbViewPager.setCurrentItem(this.mPositionCurrentTerm, false);
    }

    @Override
    public void onShowHideEditStatusEnable()
    {
        setListMode(CourseConstantEnum.CourseListMode.SHOW_HIDE);
    }

    @Override
    public void onCoursesVisibilityChanged(boolean enableEdit)
    {
        // Ignored outside SHOW_HIDE. Enabled shows at full opacity, and disabled uses the same 0.5
        // alpha that animateButtons sets.
        if (this.listMode == CourseConstantEnum.CourseListMode.SHOW_HIDE)
        {
            this.updateButton.setEnabled(enableEdit);
            this.updateButton.setAlpha(enableEdit ? 1.0F : 0.5F);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v.getId() == R.id.show_hide_btn_update)
        {
            // Only the current-term page takes part in show/hide editing, so its fragment supplies
            // the edited courses.
            Fragment fragment = this.mBaseAdapter.getFragment(this.mPositionCurrentTerm);

            if ((fragment != null) && ((fragment instanceof CourseListFragment)))
            {
                ((CourseListFragment)fragment).resetToTop();

                ArrayList<CourseBean> courseBeans = ((CourseListFragment)fragment).getEditCourses();
                // With edited courses, their new visibility is sent. With none, the timelines are
                // refreshed instead, so update always starts a request and the loading view.
                if (CollectionUtil.isNotEmpty(courseBeans)) {
                    this.courseService.changeCoursesVisibility(this.visibilityHandler.getId(), courseBeans);
                } else {
                    this.courseService.refreshAllCourseTimelines(this.timelineHandler.getId());
                }
                // Shows loading and blocks touch while the request runs.
                this.mLoadingView.slideIn();
                this.interceptEnabled = true;
            }
        }
        else if (v.getId() == R.id.show_hide_btn_cancel)
        {
            setListMode(CourseConstantEnum.CourseListMode.DEFAULT);
        }
    }

    private void setListMode(CourseConstantEnum.CourseListMode listMode)
    {
        // Setting the mode already in effect does nothing, so the buttons do not animate again.
        if (this.listMode == listMode) {
            return;
        }
        this.listMode = listMode;
        // The current-term page, the one with the show/hide footer, lists its courses in the new mode.
        Fragment fragment = this.mBaseAdapter.getFragment(this.mPositionCurrentTerm);
        if ((fragment != null) && ((fragment instanceof CourseListFragment))) {
            ((CourseListFragment)fragment).setShowHideEditStatus(listMode);
        }
        // DEFAULT slides the buttons out and SHOW_HIDE slides them in. Any other value is only
        // logged.
        switch (this.listMode)
        {
            case DEFAULT:
                animateButtons(false);
                break;
            case SHOW_HIDE:
                animateButtons(true);
                break;
            default:
                Logr.error("unsupported CourseListMode : " + listMode);
        }
    }

    private void animateButtons(final boolean fadeIn)
    {
        // Both buttons and pager swiping are turned off before the animation starts. This method
        // turns none of them back on.
        this.updateButton.setEnabled(false);
        this.updateButton.setAlpha(0.5F);
        this.cancelButton.setEnabled(false);
        ((BbSlideControlViewPager)this.mBbViewPager).setSlidingEnabled(false);

        int animId = fadeIn ? R.anim.sliding_bottom_in : R.anim.sliding_bottom_out;
        // fadeIn picks the slide-in or slide-out animation, and the listener is given the same
        // flag.
        Animation inAnimation = AnimationUtils.loadAnimation(getActivity(), animId);
        inAnimation.setAnimationListener(new SlideAnimationListener(this, fadeIn));
        this.showHideButtons.startAnimation(inAnimation);

        // Touch stays intercepted while the buttons animate.
        this.interceptEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEventDelegate()
    {
        return this.interceptEnabled;
    }

    @Override
    public void onConductorStateChange(LayerConductor.ConductorState layerConductorState)
    {
        super.onConductorStateChange(layerConductorState);
        // Only runs while the first-use tag has not been shown and the dialog exists. FANNED hides
        // it, EXPANDED shows it again, and other states leave it alone.
        if (!this.tagShown) {
            if (this.ftueDialog != null) {
                switch (layerConductorState)
                {
                    case FANNED:
                        this.ftueDialog.dismiss();
                        break;
                    case EXPANDED:
                        this.ftueDialog.show();
                }
            }
        }
    }

    @Override
    public void showFtueDialog(boolean isTagShown, boolean beginShow)
    {
        // isTagShown, the parameter, picks the body text, while the tagShown field decides whether
        // anything happens at all. Once the field is true, calls do nothing.
        if (!this.tagShown) {
            // Built on the first call only, not cancelable, with an OK button handled by
            // FtueOkClickListener.
            if (this.ftueDialog == null) {
                this.ftueDialog = new BbCustomDialog(getActivity());
                this.ftueDialog.setCancelable(false);
                this.ftueDialog.setTitle(R.string.course_show_hide_ftue_title);
                this.ftueDialog.setPositiveButton(getText(R.string.ok_upper).toString(), new FtueOkClickListener(this));
            }
            this.ftueDialog.setBodyText(getText(isTagShown ? R.string.course_show_hide_ftue_msg : R.string.course_show_hide_ftue_msg_invisible));
            // With beginShow false, only the body text is updated and the dialog stays as it is.
            if (beginShow) {
                this.ftueDialog.show();
            }
        }
    }

    /**
     * Pager adapter with one page per timeline in mCourseTimeLines. It builds each page's
     * arguments from that timeline, the hidden count and the owning fragment's state.
     */
    public static class CourseListPagerAdapter extends ViewPagerBaseAdapter
    {
        /**
         * Owning fragment, used for resources, the current-term index, the list mode and the
         * arrangement lists.
         */
        final CourseListViewPagerFragmentWithLoading fragment;
        protected List<CourseTimelineBean> mCourseTimeLines;
        /**
         * Passed unchanged to every page as "extra_course_hidden_time_line_count".
         */
        protected int mHiddenTimelineCount;

        public CourseListPagerAdapter(CourseListViewPagerFragmentWithLoading fragment, FragmentManager fm) {
            super(fm, fragment);
            this.fragment = fragment;
        }

        protected CourseListFragment getCourseFragment() {
            return new CourseListFragment();
        }

        public List<CourseTimelineBean> getCourseTimeLines()
        {
            return this.mCourseTimeLines;
        }

        public void setCourseTimeLines(List<CourseTimelineBean> courseTimeLines)
        {
            this.mCourseTimeLines = courseTimeLines;
        }

        public int getHiddenTimelineCount()
        {
            return this.mHiddenTimelineCount;
        }

        public void setHiddenTimelineCount(int mHiddenTimelineCount) {
            this.mHiddenTimelineCount = mHiddenTimelineCount;
        }

        @Override
        public Fragment getItemImpl(int position)
        {
            // The position indexes both mCourseTimeLines and the owning fragment's arrangement
            // lists, so the two must stay the same length.
            CourseTimelineBean courseTimeline = this.mCourseTimeLines.get(position);
            CourseListFragment courseFragment = getCourseFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_section_index", position);
            String sectionName = (String)getPageTitle(position);
            String emptyTitle = this.fragment.getActivity().getResources().getString(R.string.courses_title_empty);
            // A blank page title is replaced by the courses_title_empty string, so every page gets
            // a non-empty section name.
            sectionName = TextUtils.isEmpty(sectionName) ? emptyTitle : sectionName;
            bundle.putString("extra_section_name", sectionName);
            BundleUtil.saveIntoBundle(bundle, "extra_course_time_line", courseTimeline);
            bundle.putInt("extra_course_hidden_time_line_count", this.mHiddenTimelineCount);
            // True only for the current-term page, whose block below also supplies the list mode
            // and the edit listener.
            bundle.putBoolean("extra_course_show_hide_on", position == this.fragment.mPositionCurrentTerm);
            CourseArrangementTypeToken typeToken = new CourseArrangementTypeToken(this);
            // The arrangement list for this page is stored under its generic type from
            // CourseArrangementTypeToken, so BundleUtil can save the element type.
            BundleUtil.saveIntoBundle(bundle, "extra_course_arrangement_display_list", 
            		(List<CourseArrangementUtil.CourseArrangementDisplayResults>)CourseListViewPagerFragmentWithLoading.getArrangementLists(this.fragment).get(position), typeToken.getType());
            // Only the current-term page gets the list mode and reports show/hide editing back to
            // the owning fragment, which then calls setListMode.
            if (position == this.fragment.mPositionCurrentTerm) {
                bundle.putBoolean("extra_course_show_hide_on", true);
                bundle.putInt("extra_course_list_mode", this.fragment.listMode.value());
                courseFragment.setOnShowHideEditStatusEnableListener(this.fragment);
            }
            courseFragment.setArguments(bundle);
        
            return courseFragment;
        }

        @Override
        public int getCount()
        {
            // One page per timeline. An empty result gives an empty pager.
            return this.mCourseTimeLines.size();
        }

        // Always report the item as changed so pages are rebuilt on data updates.
        @Override
        public int getItemPosition(Object object)
        {
            // -2 is PagerAdapter.POSITION_NONE, which makes the pager drop and rebuild every page
            // after notifyDataSetChanged.
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // The timeline's local period value is mapped to a CourseLocalPeriod, which picks the
            // title source.
            CourseConstantEnum.CourseLocalPeriod currentPeriodEnum = CourseConstantEnum.CourseLocalPeriod.getTypeFromValue(this.mCourseTimeLines.get(position).getLocalPeriod());
            switch (currentPeriodEnum)
            {
                case NEXT_TERM:
                    return this.fragment.getActivity().getResources().getString(R.string.course_timeline_upcoming);
                case CURRENT_TERM_MOST_RECENT:
                    return this.fragment.getActivity().getResources().getString(R.string.course_timeline_current);
                // A past term uses its own local title when it has one. Otherwise the title is
                // built from the end date of its first course, so the timeline needs at least one
                // course.
                case PAST_TERM:
                    CharSequence localTitle = this.mCourseTimeLines.get(position).getLocalTitle();
                    if (TextUtils.isEmpty(localTitle)) {
                        long courseEndDate = this.mCourseTimeLines.get(position).getCourses().get(0).getEndDate();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(courseEndDate);
                        // Field 1 is Calendar.YEAR, so only the year of that end date goes into
                        // the course_timeline_past_complete format string.
                        int yearInt = calendar.get(1);
                        return String.format(this.fragment.getActivity().getResources().getString(R.string.course_timeline_past_complete), new Object[] { Integer.valueOf(yearInt) });
                    }
                    return localTitle;
                // Any other period shows the timeline's own local title, which may be blank and is
                // then replaced in getItemImpl.
                default:
                    return this.mCourseTimeLines.get(position).getLocalTitle();
            }
        }

        @Override
        public void dataUpdated(Object data)
        {
            // Other data types are ignored. A timeline result replaces the list and hidden count,
            // and notifyDataSetChanged then rebuilds every page.
            if ((data instanceof CoursesServiceSdk$CourseTimelineResult)) {
                CoursesServiceSdk$CourseTimelineResult result = (CoursesServiceSdk$CourseTimelineResult)data;
                this.mCourseTimeLines = result.getCourseTimelineBeans();
                this.mHiddenTimelineCount = result.getHiddenCount();
                notifyDataSetChanged();
            }
        }
    }
}
