/*
 * Binds the header-item layout, a LinearLayout root holding one required BbKitTextView, to typed
 * fields. Both inflate overloads build the view tree from R.layout.bb_course_calendar_item_header
 * and hand it to bind. bind looks up the title by id and either returns the holder or throws
 * naming the missing id.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarItemHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout itemHeaderLl;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BbKitTextView tvTitle;

    public BbCourseCalendarItemHeaderBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout itemHeaderLl, @NonNull BbKitTextView tvTitle) {
        this.rootView = rootView;
        this.itemHeaderLl = itemHeaderLl;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static BbCourseCalendarItemHeaderBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        // The label lets a failed lookup jump past the return. id keeps the last id tried, so the
        // exception names the view that was not found.
        missingId: {
            // Casts the root itself, with no lookup. A root that is not a LinearLayout throws
            // ClassCastException here, before tv_title is searched.
            LinearLayout itemHeaderLl = (LinearLayout) rootView;

            id = R.id.tv_title;
            BbKitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BbCourseCalendarItemHeaderBinding((LinearLayout) rootView, itemHeaderLl, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if tv_title is absent, the message ends with that id's name in
        // package:id/tv_title form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BbCourseCalendarItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbCourseCalendarItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root the parent's layout params without attaching
        // it. addView attaches it only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.bb_course_calendar_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
