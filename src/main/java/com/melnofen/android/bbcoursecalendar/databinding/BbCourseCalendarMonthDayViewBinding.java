/*
 * Holds typed references to the day-of-week header layout: a ConstraintLayout root containing an
 * inner ConstraintLayout, a divider view and seven BbKitTextView labels, one per weekday. bind
 * checks each required child in a fixed order and fails on the first absent one. Both inflate
 * overloads build the tree from R.layout.bb_course_calendar_month_day_view and then call bind. The
 * schedule screen binding also calls bind on an included copy of this layout.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarMonthDayViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clMonthDays;

    @NonNull
    public final View divRepeatEvent;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BbKitTextView tvFriday;

    @NonNull
    public final BbKitTextView tvMonday;

    @NonNull
    public final BbKitTextView tvSaturday;

    @NonNull
    public final BbKitTextView tvSunday;

    @NonNull
    public final BbKitTextView tvThursday;

    @NonNull
    public final BbKitTextView tvTuesday;

    @NonNull
    public final BbKitTextView tvWednesday;

    /**
     * Takes the seven day labels in the alphabetical order of their names (Friday, Monday,
     * Saturday, Sunday, Thursday, Tuesday, Wednesday), not in week order. All seven share one
     * type, so swapping two arguments still compiles and puts the wrong label in a field.
     */
    public BbCourseCalendarMonthDayViewBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout clMonthDays, @NonNull View divRepeatEvent,
                                               @NonNull BbKitTextView tvFriday, @NonNull BbKitTextView tvMonday,
                                               @NonNull BbKitTextView tvSaturday, @NonNull BbKitTextView tvSunday,
                                               @NonNull BbKitTextView tvThursday, @NonNull BbKitTextView tvTuesday,
                                               @NonNull BbKitTextView tvWednesday) {
        this.rootView = rootView;
        this.clMonthDays = clMonthDays;
        this.divRepeatEvent = divRepeatEvent;
        this.tvFriday = tvFriday;
        this.tvMonday = tvMonday;
        this.tvSaturday = tvSaturday;
        this.tvSunday = tvSunday;
        this.tvThursday = tvThursday;
        this.tvTuesday = tvTuesday;
        this.tvWednesday = tvWednesday;
    }

    @NonNull
    public static BbCourseCalendarMonthDayViewBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        // Lookups run in the same order as the constructor parameters. id is overwritten before
        // each one, so after a break it holds the id that failed. For example, if cl_month_days
        // exists but div_repeat_event does not, the second check breaks, the exception names
        // div_repeat_event, and the seven day labels are never searched.
        missingId: {
            id = R.id.cl_month_days;
            ConstraintLayout clMonthDays = ViewBindings.findChildViewById(rootView, id);
            if (clMonthDays == null) {
                break missingId;
            }

            id = R.id.div_repeat_event;
            View divRepeatEvent = ViewBindings.findChildViewById(rootView, id);
            if (divRepeatEvent == null) {
                break missingId;
            }

            id = R.id.tv_friday;
            BbKitTextView tvFriday = ViewBindings.findChildViewById(rootView, id);
            if (tvFriday == null) {
                break missingId;
            }

            id = R.id.tv_monday;
            BbKitTextView tvMonday = ViewBindings.findChildViewById(rootView, id);
            if (tvMonday == null) {
                break missingId;
            }

            id = R.id.tv_saturday;
            BbKitTextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
            if (tvSaturday == null) {
                break missingId;
            }

            id = R.id.tv_sunday;
            BbKitTextView tvSunday = ViewBindings.findChildViewById(rootView, id);
            if (tvSunday == null) {
                break missingId;
            }

            id = R.id.tv_thursday;
            BbKitTextView tvThursday = ViewBindings.findChildViewById(rootView, id);
            if (tvThursday == null) {
                break missingId;
            }

            id = R.id.tv_tuesday;
            BbKitTextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
            if (tvTuesday == null) {
                break missingId;
            }

            id = R.id.tv_wednesday;
            BbKitTextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
            if (tvWednesday == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here even when every child was found.
            return new BbCourseCalendarMonthDayViewBinding((ConstraintLayout) rootView, clMonthDays,
                    divRepeatEvent, tvFriday, tvMonday, tvSaturday, tvSunday, tvThursday, tvTuesday,
                    tvWednesday);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BbCourseCalendarMonthDayViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbCourseCalendarMonthDayViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the parent only supplies layout params.
        // addView attaches the root afterwards, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bb_course_calendar_month_day_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after attaching, so a failed lookup throws with the root already added to
        // parent.
        return BbCourseCalendarMonthDayViewBinding.bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
