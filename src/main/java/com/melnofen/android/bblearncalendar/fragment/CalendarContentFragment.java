/*
 * Shows a calendar made of a swipeable week pager, with day-of-week labels, above a list of daily
 * events, and keeps the two in step through shared state. A date picked in the pager scrolls the
 * list, or asks the adapter to reload around that date. When a list scroll comes to rest on a new
 * day, the pager moves to that day unless a picked-date jump is still pending. Both paths go
 * through updateSectionForDate, which writes the month-year header titles and animates them when
 * the month changes. Loading progress goes to a host-supplied LoadingViewHandler, and event clicks
 * open component URIs through the app navigator.
 */
package com.melnofen.android.bblearncalendar.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper;
import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bblearncalendar.R;
import com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter;
import com.melnofen.android.bblearncalendar.util.CalendarContentDataHelper;
import com.melnofen.android.bblearncalendar.view.CalendarHeaderWeekLayout;
import com.melnofen.android.bblearncalendar.view.CalendarWeekViewPager;
import com.melnofen.android.bblearnshared.adapter.StickyHeaderDecoration;
import com.melnofen.android.bblearnshared.fragment.SiblingScrollFragment;
import com.melnofen.android.bbstudentshared.view.BbInnerRecyclerView;
import com.melnofen.android.bbstudentshared.view.BbOuterScrollView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.student.model.calendar.bean.CalendarDailyBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarContentFragment extends SiblingScrollFragment implements CalendarContentAdapter.OnLoadDataListener, CalendarContentAdapter.OnItemClickListener,
        CalendarWeekViewPager.OnDateSelectedListener, CalendarWeekViewPager.OnPageSelectedListener {

    private static String logTag = "CalendarContentFragment";
    /**
     * When true, onDateSelected writes the resolved list position and date to the debug log.
     */
    private static boolean debugLogging = true;

    private ViewGroup rootView;
    private ViewGroup contentView;
    private ViewGroup headerWeekLayout;
    private CalendarWeekViewPager weekViewPager;

    private BbInnerRecyclerView recyclerView;
    private CalendarContentAdapter contentAdapter;

    /**
     * Adapter position of the first attached list child, refreshed on every scroll.
     * scrollToListPosition uses it to choose a smooth or an instant scroll, and the idle-scroll
     * handler reads its date.
     */
    private int firstVisiblePosition = 0;
    /**
     * True from a pager date pick until the user drags or a shown load finishes. While true, the
     * idle-scroll handler does not push the list's date back to the pager, so the programmatic
     * jump is not mistaken for a user scroll.
     */
    private boolean scrollPending;

    private LinearLayoutManager layoutManager;
    private BbKitTextView headerTextLeft;
    private BbKitTextView headerTextRight;

    /**
     * Date currently selected, in millis. It starts at today, and both a pager pick and a resting
     * list scroll overwrite it.
     */
    private long selectedDate;
    private long todayDate;
    /**
     * Direction of the last header update. It decides which side of the header holds the old month
     * and which holds the new one.
     */
    private boolean isForwardMove;

    private View emptyViewInner;
    private View emptyViewOuter;

    /**
     * Month the header currently shows. It is set on the first header update and replaced only
     * when a later update lands in a different month, which is what triggers the header animation.
     */
    private Calendar displayedMonth;
    private LoadingViewHandler loadingViewHandler;
    /**
     * Keeps the loading view from being shown or hidden twice for one load.
     */
    private boolean loadingShown = false;
    private LayerHeaderAnimationHandler layerHeaderAnimationHandler;
    /**
     * Root height seen at the last resize. It lets the layout listener react when only the root
     * height changed.
     */
    private int containerHeight;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.calendar_fragment_layout, null);
        // rootView must be assigned before this call, because the day labels are looked up inside
        // it.
        initWeekHeaderDays();

        contentView = rootView.findViewById(R.id.content_view);
        headerWeekLayout = rootView.findViewById(R.id.calendar_include_header_week_layout);
        weekViewPager = rootView.findViewById(R.id.calendar_week_view_pager);
        recyclerView = rootView.findViewById(R.id.calendar_recycler_view);

        emptyViewInner = rootView.findViewById(R.id.calendar_empty_view_inner);
        emptyViewOuter = rootView.findViewById(R.id.calendar_empty_view_outer);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerTextLeft = mHeader.findViewById(R.id.header_text_left);
        headerTextRight = mHeader.findViewById(R.id.header_text_right);

        headerTextLeft.setVisibility(View.VISIBLE);
        mScrollView.setOnScrollChangedListener(null);

        initCalendarViews();
    }

    /**
     * Depends on onCreateView having set headerWeekLayout and recyclerView. If headerWeekLayout is
     * still null, the resize listener is not installed.
     */
    @Override
    public BbKitScrollView initScrollViewDelegate(View view) {
        if (headerWeekLayout != null) {
            headerWeekLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (recyclerView == null) {
                        return;
                    }
                    // Sizes the list to the root height minus the week header's height and
                    // vertical margins. For example, root 1200, header 200 and margins 16 and 8
                    // give a list height of 976.
                    if (top != oldTop || bottom != oldBottom ||(containerHeight != rootView.getHeight())) {
                        int viewPagerParentHeight = rootView.getHeight();
                        containerHeight = rootView.getHeight();
                        if (null != headerWeekLayout) {
                            viewPagerParentHeight -= headerWeekLayout.getHeight();
                            int headerLayoutTopMargin = headerWeekLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) headerWeekLayout.getLayoutParams()).topMargin : 0;
                            int headerLayoutBottomMargin = headerWeekLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) headerWeekLayout.getLayoutParams()).bottomMargin : 0;
                            viewPagerParentHeight -= (headerLayoutTopMargin + headerLayoutBottomMargin);
                        }

                        recyclerView.getLayoutParams().height = viewPagerParentHeight;
                        // Posting the layout request runs it after the current layout pass, so the
                        // new height is applied. The posted check repeats the null test because
                        // the runnable runs later.
                        recyclerView.post(() -> {
                            if (recyclerView == null) {
                                return;
                            }
                            recyclerView.requestLayout();
                        });
                    }
                }
            });
        }

        // Links the inner list to the outer scroll view only when the content view supports that
        // role.
        if (null != recyclerView && contentView instanceof BbOuterScrollView) {
            recyclerView.setOuterScroller((BbOuterScrollView) contentView);
        }
        return (BbKitScrollView)contentView;
    }

    @Override
    public ViewGroup getSiblingHeader() {
        // The header is looked up in rootView on each call rather than cached.
        return (ViewGroup)rootView.findViewById(R.id.calendar_header_view);
    }

    @Override
    public void onLoadDataStateChanged(CalendarContentAdapter.LoadDataState loadDataState, boolean show) {
        // Calls with show false are ignored. START shows the loading view only if it is not
        // already up. FINISHED hides it and clears scrollPending, so later resting scrolls sync
        // the pager again.
        switch(loadDataState) {
            case START:
                if (show && !loadingShown) {
                    if (null != loadingViewHandler) {
                        loadingViewHandler.handleShowLoadingView();
                    }
                    loadingShown = true;
                }
                break;
            case FINISHED:
                if (show && loadingShown) {
                    if (null != loadingViewHandler) {
                        loadingViewHandler.handleHideLoadingView();
                    }
                    scrollPending = false;
                    loadingShown = false;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadDataFailed(boolean show, int code, String errMsg) {
        // The error goes to the handler only when one is set. In that case loadingShown is reset
        // so a later START can show the loading view again.
        if (!show) return;
        if (null != loadingViewHandler) {
            loadingViewHandler.handleResponseError(code, errMsg);
            loadingShown = false;
        }
    }

    @Override
    public void onLoadDataRefreshed(int position, int offset) {
        // Restores the list position the adapter reports after a refresh. layoutManager exists
        // only once initCalendarViews has run.
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void onTodayQueryFinished(boolean cornerEmpty, boolean hasContent) {
        // Three outcomes are possible. With content and cornerEmpty, only the outer empty view is
        // shown. With content and no cornerEmpty, the inner empty view and content area appear
        // while the list stays INVISIBLE, keeping its space. Without content, only the content
        // area is shown. onDateSelected undoes the inner empty state.
        if (hasContent) {
            if (cornerEmpty) {
                emptyViewOuter.setVisibility(View.VISIBLE);
            } else {
                emptyViewInner.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isDataLoadCanceled() {
        // The adapter treats the load as cancelled once the fragment is no longer added or has
        // been detached.
        return !isAdded() || isDetached();
    }


    @Override
    public void onItemClicked(View v, CalendarContentDataHelper.CalendarDailyBeanEvent event) {
        // Maps the event's course-work type to a destination, sharing the base parameters from
        // buildEventParams. Some branches add keys before opening. The default branch adds
        // coursework_name and opens the assessment detail screen.
        SharedConst.CourseOutlineType type = SharedConst.CourseOutlineType.getTypeFromValue(event.mCourseWorkType);
        HashMap<String, String> paramsMap = buildEventParams(event);

        switch (type) {
            case GRADED_DISCUSSION_GROUP:
                AppKit.getInstance().getNavigator().open(getActivity(), ComponentUriUtil.buildComponentUri("course_discussion_group", paramsMap));
                break;
            case GRADED_DISCUSSION_THREAD:
                paramsMap.put("thread_content_id", event.mCourseWorkId);
                // thread_id is sent empty when the event has no group id and the course counts as
                // Ultra. Otherwise the event's own thread id is sent.
                paramsMap.put("thread_id", event.mGroupId == null && CommonUtil.isUltra(event.mCourseId) ? "" : event.mThreadId);
                AppKit.getInstance().getNavigator().open(getActivity(), ComponentUriUtil.buildComponentUri("course_discussion_response_thread", paramsMap));
                break;
            case TURNITIN:
                // Turnitin items open no screen; they show the unsupported-assessment dialog
                // tagged "due_dates". requireActivity throws if the fragment is not attached.
                AssessmentUnsupportedDialogHelper.showUnsupportedDialog(requireActivity(), requireActivity().getSupportFragmentManager(), event.mCourseId, event.mCourseWorkId, "due_dates");
                break;
            case JOURNAL:
                // Ultra courses open the journal component. Other courses fall back to the file
                // view, which does nothing when the view URL is empty.
                if (CommonUtil.isUltra(event.mCourseId)){
                    AppKit.getInstance().getNavigator().open(getActivity(), ComponentUriUtil.buildComponentUri("coursejournal", paramsMap));
                }else{
                    openFileView(paramsMap, event.mViewUrl);
                }
                break;
            case BLOG:
            case SELF_AND_PEER:
            case WIKI:
            case SURVEY:
                openFileView(paramsMap, event.mViewUrl);
                break;
            default:
                paramsMap.put("coursework_name", event.mCourseWorkTitle);
                AppKit.getInstance().getNavigator().open(getActivity(), ComponentUriUtil.buildComponentUri("assessment_detail", paramsMap));
                break;
        }



    }


    @Override
    public ArrayList<CalendarDailyBean> prepareWeekEvents(final long weekStart, final long weekEnd) {
        return contentAdapter.getCalendarDailyBeans(weekStart, weekEnd);
    }

    @Override
    public void onPageSelected(boolean isForward, long firstDayOfWeek) {
        updateSectionForDate(isForward, firstDayOfWeek);
    }


    @Override
    public void onCalendarDailyBeansUpdated(final long timeStart, final long timeEnd) {
        // Work is moved to the UI thread before the pager is touched. requireActivity throws if
        // the fragment is detached at that moment.
        requireActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                weekViewPager.onCalendarDailyBeansUpdated(timeStart, timeEnd);
            }
        });
    }


    @Override
    public void onDateSelected(long selectedDate) {
        // Set before scrolling so the coming scroll's idle event does not feed a date back to the
        // pager.
        scrollPending = true;
        if(emptyViewInner.getVisibility() == View.VISIBLE) {
            emptyViewInner.setVisibility(View.GONE);
        }
        if (recyclerView.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        int position = contentAdapter.getDatePosition(selectedDate);
        if(debugLogging) {
            Logr.debug(logTag, "onDateSelected : position --- " + position + " --- selectDate : " + DateUtil.getShortDate(selectedDate, getActivity()));
        }
        // Scrolls only when the adapter has finished initialising and the position is above zero.
        // Any other case, including position zero, asks the adapter to reload around the date.
        if(contentAdapter.isInitFinished() && position > 0) {
            scrollToListPosition(position);
        } else {
            contentAdapter.refreshData(selectedDate);
        }
        // Direction is computed before the field is overwritten. For example, a previous selection
        // on the 10th and a new one on the 12th count as forward. Reselecting the same date, as
        // fetchData does, counts as backward.
        boolean isForward = (this.selectedDate < selectedDate) ;
        this.selectedDate = selectedDate;
        updateSectionForDate(isForward, selectedDate);
    }

    public void updateSectionName(String leftHeaderTitle, String rightHeaderTitle) {

        // The section name is the new month's title: the right title when moving forward, the left
        // one otherwise. When the title is up, both header views show that one name instead of
        // their separate titles.
        mSectionName = isForwardMove ? rightHeaderTitle : leftHeaderTitle;
        mLastSectionTitle = mSectionName;

        if (null != getIViewPagerEventListener()) {
            getIViewPagerEventListener().updateHeaderTitle(leftHeaderTitle, rightHeaderTitle);
        }
        if (null != headerTextLeft) {
            headerTextLeft.setText(isTitleUp() ? mSectionName : leftHeaderTitle);
        }
        if (null != headerTextRight) {
            headerTextRight.setText(isTitleUp() ? mSectionName : rightHeaderTitle);
        }
    }

    /**
     * If the incoming date shares a week with the selected date, the header uses the selected
     * date; otherwise it uses the incoming date's week start. The titles are formatted before
     * displayedMonth changes, so one side shows the old month and the other the new.
     */
    private void updateSectionForDate(boolean isForwardMove, long selectDate) {
        this.isForwardMove = isForwardMove;

        Calendar headerDateRight;
        if (DateUtil.isSameWeek(selectDate,selectedDate)) {
            headerDateRight = DateUtil.getDateCalendar(selectedDate);
        } else {
            headerDateRight = DateUtil.getDateCalendar(DateUtil.getWeekStartDate(selectDate));
        }

        //init displayed month
        if (null == displayedMonth) {
            displayedMonth = headerDateRight;
        }

        String leftHeaderTitle = formatHeaderText(true, headerDateRight);
        String rightHeaderTitle = formatHeaderText(false, headerDateRight);

        updateSectionName(leftHeaderTitle, rightHeaderTitle);

        boolean isSameMonth = DateUtil.isSameMonth(headerDateRight.getTimeInMillis(), displayedMonth.getTimeInMillis());
        // For example, going forward from March into April sets the left title to March, the right
        // to April and the section name to April, then animates. The animation goes through the
        // layer handler when the title is up, and through the header translation otherwise.
        if (isSameMonth) return;

        displayedMonth = headerDateRight;

        if (isTitleUp()) {
            if (null != layerHeaderAnimationHandler) {
                layerHeaderAnimationHandler.startAnimation(isForwardMove);
            }
            return;
        }

        animateHeaderTranslation(isForwardMove);
    }

    private String formatHeaderText(boolean isLeft, Calendar headerDate) {
        // Forward puts the old month on the left and the new month on the right; backward swaps
        // them.
        if (isLeft) {
            return isForwardMove ? formatDate(displayedMonth) : formatDate(headerDate);
        } else {
            return isForwardMove ? formatDate(headerDate) : formatDate(displayedMonth);
        }
    }

    public void setLayerHeaderAnimationHandler(LayerHeaderAnimationHandler layerHeaderAnimationHandler) {
        this.layerHeaderAnimationHandler = layerHeaderAnimationHandler;
    }

    private void openFileView(HashMap<String, String> paramsMap, String url) {
        // Nothing opens when the URL is empty. The URL is otherwise added to the shared parameter
        // map under view_url.
        if (StringUtil.isEmpty(url)) return;

        paramsMap.put("view_url", url);
        AppKit.getInstance().getNavigator().open(getActivity(), ComponentUriUtil.buildComponentUri("file_view", paramsMap));
    }

    private String formatDate(Calendar calendar) {
        // Formats month and year without a day, using the context locale.
        long time = calendar.getTimeInMillis();
        String displayDate = DateUtils.formatDateTime(getContext(), time, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY);
        return displayDate;
    }

    private void animateHeaderTranslation(boolean isForwardMove) {
        BbHeaderAnimationHelper.HeaderHorizontalAnimatorAnimatorParameter headerHorizontalAnimatorAnimatorParameter;
        // Forward slides the header left and backward slides it right. The left header's width
        // caps the travel, and the right header is made visible before animating. Nothing plays
        // when the helper returns no animators.
        if(isForwardMove) {
            headerHorizontalAnimatorAnimatorParameter = new BbHeaderAnimationHelper.HeaderHorizontalAnimatorAnimatorParameter(BbHeaderAnimationHelper.HeaderTranslateDirection.left);
        } else {
            headerHorizontalAnimatorAnimatorParameter = new BbHeaderAnimationHelper.HeaderHorizontalAnimatorAnimatorParameter(BbHeaderAnimationHelper.HeaderTranslateDirection.right);
        }
        headerHorizontalAnimatorAnimatorParameter.mHeaderLeft = headerTextLeft;
        headerHorizontalAnimatorAnimatorParameter.mHeaderRight = headerTextRight;
        headerHorizontalAnimatorAnimatorParameter.mMaxWidth = headerTextLeft.getWidth();
        headerTextRight.setVisibility(View.VISIBLE);
        ArrayList<Animator> animators = BbHeaderAnimationHelper.getHeaderHorizontalAnimator(headerHorizontalAnimatorAnimatorParameter);
        if(CollectionUtil.isNotEmpty(animators)) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.start();
        }
    }


    public void fetchData() {
        // Replays a selection of the current date. Nothing happens while selectedDate is zero or
        // less.
        if(selectedDate > 0){
            onDateSelected(selectedDate);
        }
    }

    public void fetchOfflineData() {
        // Reloads offline data and scrolls under the same conditions as onDateSelected. It does
        // not set scrollPending or update the header.
        if (selectedDate > 0) {
            if (contentAdapter != null) {
                contentAdapter.refreshOfflineData(selectedDate);
                int position = contentAdapter.getDatePosition(selectedDate);
                if(contentAdapter.isInitFinished() && position > 0) {
                    scrollToListPosition(position);
                }
            }
        }
    }

    public void setLoadingViewHandler(LoadingViewHandler loadingViewHandler) {
        this.loadingViewHandler = loadingViewHandler;
    }

    private void initWeekHeaderDays () {
        List<TextView> headerWeekDays = new ArrayList<>();
        headerWeekDays.add((TextView)rootView.findViewById(R.id.calendar_fragment_day_1));
        headerWeekDays.add((TextView)rootView.findViewById(R.id.calendar_fragment_day_2));
        headerWeekDays.add((TextView)rootView.findViewById(R.id.calendar_fragment_day_3));
        headerWeekDays.add((TextView)rootView.findViewById(R.id.calendar_fragment_day_4));
        headerWeekDays.add((TextView)rootView.findViewById(R.id.calendar_fragment_day_5));
        headerWeekDays.add((TextView)rootView.findViewById(R.id.calendar_fragment_day_6));
        headerWeekDays.add((TextView)rootView.findViewById(R.id.calendar_fragment_day_7));

        // Rotates the acronym array to the locale's first day of week, mapping array index 0 to
        // Calendar value 1 (SUNDAY). With Monday first (value 2), label 0 gets index 1 and label 6
        // gets index 7 % 7 = 0. The array needs at least seven entries.
        Calendar calendar = Calendar.getInstance();
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        String headerDays[] = getResources().getStringArray(R.array.calendar_week_header_days_acronym);
        for (int position = 0; position < headerWeekDays.size(); position++) {
            int index = position + firstDayOfWeek - 1;
            TextView tvHeader = headerWeekDays.get(position);
            tvHeader.setText(headerDays[index % 7]);
        }
    }


    private void initCalendarViews() {
        // Today is normalised through getMiddleDateMills and becomes the initial selection for
        // both the pager and the header.
        todayDate = DateUtil.getMiddleDateMills(System.currentTimeMillis());
        selectedDate = todayDate;
        weekViewPager.setCalendarHeaderWeekLayout((CalendarHeaderWeekLayout) headerWeekLayout);
        weekViewPager.initSelectedDate(todayDate, todayDate);
        updateSectionForDate(false, selectedDate);
        // The layout manager and adapter are created before the listeners that use them. fetchData
        // runs last because it selects today through onDateSelected, which needs the adapter.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        contentAdapter = new CalendarContentAdapter(getActivity(), this, todayDate);
        recyclerView.setAdapter(contentAdapter);

        weekViewPager.setOnDateSelectedListener(this);
        weekViewPager.setOnPageSelectedListener(this);

        // Uses the adapter as the source for sticky section headers.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(contentAdapter));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView,int dx,int dy) {
                // Reports the first child's position and top offset to the adapter on every
                // scroll.
                View firstView = CalendarContentFragment.this.recyclerView.getChildAt(0);
                if(firstView != null) {
                    firstVisiblePosition = CalendarContentFragment.this.recyclerView.getChildLayoutPosition(firstView);

                    contentAdapter.onScrollToPosition(firstVisiblePosition, firstView.getTop());
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,int newState) {
                // if user scrolled, we don't jump to the date.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollPending = false;
                }
                // Reacts only to a resting scroll that was not caused by a pending date pick.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!scrollPending) {
                        // Position 0 is read as 1, so at the top of the list the date of item 1 is
                        // used.
                        long firstDate = contentAdapter.getPositionDate(firstVisiblePosition == 0 ? 1 : firstVisiblePosition);

                        // Stops when the position has no date (zero or less) or the date is the
                        // same day as the current selection.
                        if(firstDate <= 0 || DateUtil.daysBetween(firstDate, selectedDate) == 0) {
                            return;
                        }

                        boolean isForwardScroll = (selectedDate < firstDate);

                        // Same-week status is taken before the selection is overwritten. The pager
                        // is always moved to the new date, but the header is refreshed here only
                        // within the same week.
                        boolean sameWeek = DateUtil.isSameWeek(selectedDate,firstDate);
                        selectedDate = firstDate;
                        weekViewPager.onScrollToDate(firstDate);
                        if (sameWeek) {
                            CalendarContentFragment.this.updateSectionForDate(isForwardScroll,
                                    firstDate);
                        }
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollPending = false;
                }
            }
        });
        contentAdapter.setOnItemClickListener(this);
        fetchData();
    }

    private void scrollToListPosition(int position) {
        // Targets above the first visible item are reached with a smooth scroll, and others by an
        // instant jump that puts the item at the top. For example, with first visible 20, target 5
        // scrolls smoothly and target 30 jumps.
        if(firstVisiblePosition > position) {
            layoutManager.smoothScrollToPosition(recyclerView, null,  position);
        } else {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    private HashMap<String, String> buildEventParams(CalendarContentDataHelper.CalendarDailyBeanEvent event) {
        // Holds the common keys for every destination. Booleans become "true" or "false", the type
        // becomes its decimal string, and null event fields are stored as null.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("course_id", event.mCourseId);
        paramsMap.put("coursework_id", event.mCourseWorkId);
        paramsMap.put("content_type", "" + event.mCourseWorkType);
        paramsMap.put("title", event.mCourseWorkTitle);
        paramsMap.put("is_organization", String.valueOf(event.mIsOrganization));
        paramsMap.put("group_id", event.mGroupId);
        paramsMap.put("is_group", String.valueOf(event.mIsGroup));
        paramsMap.put("course_name", event.mCourseName);

        return paramsMap;
    }

    /**
     * Host hooks for the loading view, driven by the adapter's load state and failure callbacks.
     */
    public interface LoadingViewHandler{
        void handleShowLoadingView();
        void handleHideLoadingView();
        void handleResponseError(int code, String errMsg);
    }

    /**
     * Called in place of the header translation when the month changes while the title is up.
     */
    public interface LayerHeaderAnimationHandler {
        void startAnimation(boolean isForward);
    }

}
