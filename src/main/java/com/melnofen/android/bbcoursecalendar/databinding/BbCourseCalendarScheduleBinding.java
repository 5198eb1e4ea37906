/*
 * Binds the course calendar schedule screen, a ConstraintLayout root with nineteen required
 * children, to typed fields. Five of those children are included layouts. For each one, bind first
 * finds the include's root by id and then wraps it with that layout's own binding class, so the
 * holder exposes nested bindings instead of raw views for them. The other fourteen children are
 * stored as found, typed as platform, RecyclerView or project view classes. Both inflate overloads
 * build the tree from R.layout.bb_course_calendar_schedule and pass it to bind, and getRoot
 * returns the cast root.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.schedule.BbInnerRecyclerView;
import com.melnofen.android.bbcoursecalendar.schedule.BbOuterScrollView;
import com.melnofen.android.bbcoursecalendar.schedule.CalendarHeaderWeekLayout;
import com.melnofen.android.bbcoursecalendar.schedule.CalendarWeekViewPager;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarScheduleBinding implements ViewBinding {
    /**
     * Nested binding for the included current-day layout, built by its own bind from the view with
     * id bb_course_calendar_incl_curr_day.
     */
    @NonNull
    public final BbCourseCalendarInclCrntDyBinding bbCourseCalendarInclCurrDay;

    /**
     * Nested day-of-week header binding. Its day labels are reached through this field, as in
     * bbCourseCalendarMonthDays.tvMonday, and are not looked up by this class.
     */
    @NonNull
    public final BbCourseCalendarMonthDayViewBinding bbCourseCalendarMonthDays;

    @NonNull
    public final BbKitTextView bbCourseCalendarTvAllDyEvntTitle;

    @NonNull
    public final View bbCourseCalendarVwTimeLineHzntalStartFull;

    /**
     * Nested binding of the included empty-view layout, wrapped from the view with id
     * calendar_empty_view_inner.
     */
    @NonNull
    public final BbCourseCalendarEmptyViewBinding calendarEmptyViewInner;

    @NonNull
    public final RelativeLayout calendarHeaderView;

    @NonNull
    public final CalendarHeaderWeekLayout calendarIncludeHeaderWeekLayout;

    @NonNull
    public final BbInnerRecyclerView calendarRecyclerView;

    @NonNull
    public final CalendarWeekViewPager calendarWeekViewPager;

    @NonNull
    public final ConstraintLayout clEventsView;

    @NonNull
    public final BbOuterScrollView contentView;

    @NonNull
    public final LinearLayout flCalendarDayView;

    @NonNull
    public final FrameLayout flMnthVwHeaderDecoration;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    /**
     * The day and month header decorations are two separate nested bindings. Both are required
     * children, so bind fails if either include is absent from the layout.
     */
    @NonNull
    public final BbCourseCalendarScheduleHeadDecorationDayViewBinding layoutHeaderDecorationDay;

    @NonNull
    public final BbCourseCalendarScheduleHeadDecorationMonthViewBinding layoutHeaderDecorationMonth;

    @NonNull
    public final LinearLayout llCalendarDayView;

    @NonNull
    public final RecyclerView rvAllDyEvnts;

    /**
     * The root itself. bind stores the view it was given after a cast, with no id lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes twenty arguments positionally, in the order of the fields. Some pairs share a type
     * (two ImageViews, two LinearLayouts, two ConstraintLayouts), so swapping such a pair compiles
     * and binds the wrong view.
     */
    public BbCourseCalendarScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull BbCourseCalendarInclCrntDyBinding bbCourseCalendarInclCurrDay,
            @NonNull BbCourseCalendarMonthDayViewBinding bbCourseCalendarMonthDays,
            @NonNull BbKitTextView bbCourseCalendarTvAllDyEvntTitle,
            @NonNull View bbCourseCalendarVwTimeLineHzntalStartFull,
            @NonNull BbCourseCalendarEmptyViewBinding calendarEmptyViewInner,
            @NonNull RelativeLayout calendarHeaderView,
            @NonNull CalendarHeaderWeekLayout calendarIncludeHeaderWeekLayout,
            @NonNull BbInnerRecyclerView calendarRecyclerView,
            @NonNull CalendarWeekViewPager calendarWeekViewPager,
            @NonNull ConstraintLayout clEventsView, @NonNull BbOuterScrollView contentView,
            @NonNull LinearLayout flCalendarDayView,
            @NonNull FrameLayout flMnthVwHeaderDecoration, @NonNull ImageView ivLeft,
            @NonNull ImageView ivRight,
            @NonNull BbCourseCalendarScheduleHeadDecorationDayViewBinding layoutHeaderDecorationDay,
            @NonNull BbCourseCalendarScheduleHeadDecorationMonthViewBinding layoutHeaderDecorationMonth,
            @NonNull LinearLayout llCalendarDayView, @NonNull RecyclerView rvAllDyEvnts) {
        this.rootView = rootView;
        this.bbCourseCalendarInclCurrDay = bbCourseCalendarInclCurrDay;
        this.bbCourseCalendarMonthDays = bbCourseCalendarMonthDays;
        this.bbCourseCalendarTvAllDyEvntTitle = bbCourseCalendarTvAllDyEvntTitle;
        this.bbCourseCalendarVwTimeLineHzntalStartFull = bbCourseCalendarVwTimeLineHzntalStartFull;
        this.calendarEmptyViewInner = calendarEmptyViewInner;
        this.calendarHeaderView = calendarHeaderView;
        this.calendarIncludeHeaderWeekLayout = calendarIncludeHeaderWeekLayout;
        this.calendarRecyclerView = calendarRecyclerView;
        this.calendarWeekViewPager = calendarWeekViewPager;
        this.clEventsView = clEventsView;
        this.contentView = contentView;
        this.flCalendarDayView = flCalendarDayView;
        this.flMnthVwHeaderDecoration = flMnthVwHeaderDecoration;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.layoutHeaderDecorationDay = layoutHeaderDecorationDay;
        this.layoutHeaderDecorationMonth = layoutHeaderDecorationMonth;
        this.llCalendarDayView = llCalendarDayView;
        this.rvAllDyEvnts = rvAllDyEvnts;
    }

    @NonNull
    public static BbCourseCalendarScheduleBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        // Nineteen lookups run in field order. id is reassigned before each one, so after a break
        // it names the first child not found, and later children are never searched.
        missingId: {
            id = R.id.bb_course_calendar_incl_curr_day;
            // Included layouts are found as plain View by the include's id, since only their root
            // is needed to build the nested binding.
            View bbCourseCalendarInclCurrDay = ViewBindings.findChildViewById(rootView, id);
            if (bbCourseCalendarInclCurrDay == null) {
                break missingId;
            }
            BbCourseCalendarInclCrntDyBinding binding_bbCourseCalendarInclCurrDay = BbCourseCalendarInclCrntDyBinding.bind(
                    bbCourseCalendarInclCurrDay);

            id = R.id.bb_course_calendar_month_days;
            View bbCourseCalendarMonthDays = ViewBindings.findChildViewById(rootView, id);
            if (bbCourseCalendarMonthDays == null) {
                break missingId;
            }
            // BbCourseCalendarMonthDayViewBinding.bind searches its nine children under this
            // include root and casts that root to ConstraintLayout. If an inner child is missing,
            // it throws its own NullPointerException naming the inner id, such as tv_sunday. That
            // exception leaves this method before the later outer lookups run.
            BbCourseCalendarMonthDayViewBinding binding_bbCourseCalendarMonthDays = BbCourseCalendarMonthDayViewBinding.bind(
                    bbCourseCalendarMonthDays);

            id = R.id.bb_course_calendar_tv_all_dy_evnt_title;
            BbKitTextView bbCourseCalendarTvAllDyEvntTitle = ViewBindings.findChildViewById(rootView, id);
            if (bbCourseCalendarTvAllDyEvntTitle == null) {
                break missingId;
            }

            id = R.id.bb_course_calendar_vw_time_line_hzntal_start_full;
            View bbCourseCalendarVwTimeLineHzntalStartFull = ViewBindings.findChildViewById(rootView, id);
            if (bbCourseCalendarVwTimeLineHzntalStartFull == null) {
                break missingId;
            }

            id = R.id.calendar_empty_view_inner;
            View calendarEmptyViewInner = ViewBindings.findChildViewById(rootView, id);
            if (calendarEmptyViewInner == null) {
                break missingId;
            }
            BbCourseCalendarEmptyViewBinding binding_calendarEmptyViewInner = BbCourseCalendarEmptyViewBinding.bind(
                    calendarEmptyViewInner);

            id = R.id.calendar_header_view;
            RelativeLayout calendarHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (calendarHeaderView == null) {
                break missingId;
            }

            // Project view classes such as CalendarHeaderWeekLayout are matched here only by id
            // and class; nothing inside them is checked.
            id = R.id.calendar_include_header_week_layout;
            CalendarHeaderWeekLayout calendarIncludeHeaderWeekLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarIncludeHeaderWeekLayout == null) {
                break missingId;
            }

            id = R.id.calendar_recycler_view;
            // findChildViewById is generic, so the found view is assigned straight to the declared
            // class. A view of another class under this id throws ClassCastException at this
            // assignment instead of reaching the null check.
            BbInnerRecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (calendarRecyclerView == null) {
                break missingId;
            }

            id = R.id.calendar_week_view_pager;
            CalendarWeekViewPager calendarWeekViewPager = ViewBindings.findChildViewById(rootView, id);
            if (calendarWeekViewPager == null) {
                break missingId;
            }

            id = R.id.cl_events_view;
            ConstraintLayout clEventsView = ViewBindings.findChildViewById(rootView, id);
            if (clEventsView == null) {
                break missingId;
            }

            id = R.id.content_view;
            BbOuterScrollView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.fl_calendar_day_view;
            LinearLayout flCalendarDayView = ViewBindings.findChildViewById(rootView, id);
            if (flCalendarDayView == null) {
                break missingId;
            }

            id = R.id.fl_mnth_vw_header_decoration;
            FrameLayout flMnthVwHeaderDecoration = ViewBindings.findChildViewById(rootView, id);
            if (flMnthVwHeaderDecoration == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.layout_header_decoration_day;
            View layoutHeaderDecorationDay = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderDecorationDay == null) {
                break missingId;
            }
            BbCourseCalendarScheduleHeadDecorationDayViewBinding binding_layoutHeaderDecorationDay = BbCourseCalendarScheduleHeadDecorationDayViewBinding.bind(
                    layoutHeaderDecorationDay);

            id = R.id.layout_header_decoration_month;
            View layoutHeaderDecorationMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderDecorationMonth == null) {
                break missingId;
            }
            BbCourseCalendarScheduleHeadDecorationMonthViewBinding binding_layoutHeaderDecorationMonth = BbCourseCalendarScheduleHeadDecorationMonthViewBinding.bind(
                    layoutHeaderDecorationMonth);

            id = R.id.ll_calendar_day_view;
            LinearLayout llCalendarDayView = ViewBindings.findChildViewById(rootView, id);
            if (llCalendarDayView == null) {
                break missingId;
            }

            id = R.id.rv_all_dy_evnts;
            RecyclerView rvAllDyEvnts = ViewBindings.findChildViewById(rootView, id);
            if (rvAllDyEvnts == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here even after all nineteen children were found.
            return new BbCourseCalendarScheduleBinding((ConstraintLayout) rootView,
                    binding_bbCourseCalendarInclCurrDay, binding_bbCourseCalendarMonthDays,
                    bbCourseCalendarTvAllDyEvntTitle, bbCourseCalendarVwTimeLineHzntalStartFull,
                    binding_calendarEmptyViewInner, calendarHeaderView, calendarIncludeHeaderWeekLayout, calendarRecyclerView,
                    calendarWeekViewPager, clEventsView, contentView, flCalendarDayView,
                    flMnthVwHeaderDecoration, ivLeft, ivRight, binding_layoutHeaderDecorationDay,
                    binding_layoutHeaderDecorationMonth, llCalendarDayView, rvAllDyEvnts);
        }
        // For example, if the layout lacked iv_right, id holds R.id.iv_right and the message ends
        // with its name in package:id/iv_right form. getResourceName throws
        // Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BbCourseCalendarScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbCourseCalendarScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so parent only supplies layout params. addView
        // attaches the root afterwards when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.bb_course_calendar_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding happens after addView, so if a child is missing the exception is thrown with the
        // tree already attached to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object stored in rootView. The nested bindings hold views inside this
        // tree.
        return rootView;
    }
}
