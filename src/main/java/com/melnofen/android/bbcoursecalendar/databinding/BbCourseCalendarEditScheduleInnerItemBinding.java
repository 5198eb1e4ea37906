/*
 * Binds the views of the bb_course_calendar_edit_schedule_inner_item layout into one object that
 * has a final field for each view: a ConstraintLayout root holding an options icon and three text
 * views. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id and stops at the
 * first one it cannot find, so a returned binding never holds a null view.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarEditScheduleInnerItemBinding implements ViewBinding {
    /**
     * The layout's root, also returned by getRoot. bind casts it to ConstraintLayout only after
     * all four lookups succeed, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOptionsMenu;

    @NonNull
    public final BbKitTextView tvEventLink;

    @NonNull
    public final BbKitTextView tvEventTime;

    @NonNull
    public final BbKitTextView tvEventTitle;

    public BbCourseCalendarEditScheduleInnerItemBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull ImageView ivOptionsMenu,
                                                        @NonNull BbKitTextView tvEventLink,
                                                        @NonNull BbKitTextView tvEventTime,
                                                        @NonNull BbKitTextView tvEventTitle) {
        this.rootView = rootView;
        this.ivOptionsMenu = ivOptionsMenu;
        this.tvEventLink = tvEventLink;
        this.tvEventTime = tvEventTime;
        this.tvEventTitle = tvEventTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbCourseCalendarEditScheduleInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root from its XML
        // attributes, so the container it is later added to decides them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbCourseCalendarEditScheduleInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by addView below, so attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.bb_course_calendar_edit_schedule_inner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbCourseCalendarEditScheduleInnerItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that failed. The lookups run in this order, so only the first missing view
        // is reported and later ones are never searched.
        missingId: {
            id = R.id.iv_options_menu;
            ImageView ivOptionsMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivOptionsMenu == null) {
                break missingId;
            }

            id = R.id.tv_event_link;
            BbKitTextView tvEventLink = ViewBindings.findChildViewById(rootView, id);
            if (tvEventLink == null) {
                break missingId;
            }

            id = R.id.tv_event_time;
            BbKitTextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEventTime == null) {
                break missingId;
            }

            id = R.id.tv_event_title;
            BbKitTextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEventTitle == null) {
                break missingId;
            }

            return new BbCourseCalendarEditScheduleInnerItemBinding((ConstraintLayout) rootView,
                    ivOptionsMenu, tvEventLink, tvEventTime, tvEventTitle);
        }
        // getResourceName turns the numeric id into a readable name. For example, if tv_event_time
        // is missing, the message ends in id/tv_event_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
