/*
 * Binds the bb_course_calendar_edit_schedule_item layout into one object that has a final field
 * for each view. The layout is a ConstraintLayout root holding a schedule title and description,
 * an add-event icon, a divider, a LinearLayout and a RecyclerView. Both inflate overloads create
 * the root and pass it to bind, which resolves all seven children by id in a fixed order before
 * the constructor runs. A binding is therefore only built when every view is present; the first
 * absent id aborts construction with a NullPointerException that names that id.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarEditScheduleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by id inside the root, held separately from rootView.
     */
    @NonNull
    public final ConstraintLayout constraintSchedule;

    @NonNull
    public final View divView;

    @NonNull
    public final ImageView ivAddEvent;

    @NonNull
    public final LinearLayout lnrScheduleItems;

    /**
     * The RecyclerView is only looked up here. Whoever holds the binding must give it a layout
     * manager and an adapter before it can show any rows.
     */
    @NonNull
    public final RecyclerView rcvScheduleItems;

    @NonNull
    public final BbKitTextView tvScheduleDescription;

    @NonNull
    public final BbKitTextView tvScheduleTitle;

    public BbCourseCalendarEditScheduleItemBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ConstraintLayout constraintSchedule,
                                                   @NonNull View divView,
                                                   @NonNull ImageView ivAddEvent,
                                                   @NonNull LinearLayout lnrScheduleItems,
                                                   @NonNull RecyclerView rcvScheduleItems,
                                                   @NonNull BbKitTextView tvScheduleDescription,
                                                   @NonNull BbKitTextView tvScheduleTitle) {
        this.rootView = rootView;
        this.constraintSchedule = constraintSchedule;
        this.divView = divView;
        this.ivAddEvent = ivAddEvent;
        this.lnrScheduleItems = lnrScheduleItems;
        this.rcvScheduleItems = rcvScheduleItems;
        this.tvScheduleDescription = tvScheduleDescription;
        this.tvScheduleTitle = tvScheduleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbCourseCalendarEditScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbCourseCalendarEditScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call. If the inflater attached the view, it would
        // return the parent instead of this layout's root, and bind would search the wrong view.
        // Attaching, when asked for, is done through addView instead.
        View root = inflater.inflate(R.layout.bb_course_calendar_edit_schedule_item, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbCourseCalendarEditScheduleItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id and breaks out on null, so after the block id
        // names exactly the view that was missing. For example, if constraint_schedule, div_view
        // and iv_add_event resolve but lnr_schedule_items does not, id holds
        // R.id.lnr_schedule_items and rcv_schedule_items is never searched.
        missingId: {
            id = R.id.constraint_schedule;
            ConstraintLayout constraintSchedule = ViewBindings.findChildViewById(rootView, id);
            if (constraintSchedule == null) {
                break missingId;
            }

            id = R.id.div_view;
            View divView = ViewBindings.findChildViewById(rootView, id);
            if (divView == null) {
                break missingId;
            }

            id = R.id.iv_add_event;
            ImageView ivAddEvent = ViewBindings.findChildViewById(rootView, id);
            if (ivAddEvent == null) {
                break missingId;
            }

            id = R.id.lnr_schedule_items;
            LinearLayout lnrScheduleItems = ViewBindings.findChildViewById(rootView, id);
            if (lnrScheduleItems == null) {
                break missingId;
            }

            id = R.id.rcv_schedule_items;
            RecyclerView rcvScheduleItems = ViewBindings.findChildViewById(rootView, id);
            if (rcvScheduleItems == null) {
                break missingId;
            }

            id = R.id.tv_schedule_description;
            BbKitTextView tvScheduleDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleDescription == null) {
                break missingId;
            }

            id = R.id.tv_schedule_title;
            BbKitTextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups have succeeded. The cast requires the layout
            // root to be a ConstraintLayout and throws a ClassCastException otherwise.
            return new BbCourseCalendarEditScheduleItemBinding((ConstraintLayout) rootView,
                    constraintSchedule, divView, ivAddEvent, lnrScheduleItems, rcvScheduleItems,
                    tvScheduleDescription, tvScheduleTitle);
        }
        // The message joins a fixed prefix with the resource name of the failed id. In the example
        // above it ends in id/lnr_schedule_items.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
