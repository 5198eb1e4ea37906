/*
 * Binds the bb_course_calendar_empty_view layout into one object that has a final field for each
 * view: a LinearLayout root holding an icon, a title and a subtitle. The inflate overloads build
 * the root and hand it to bind. bind casts the root first, then resolves the three children by id,
 * and throws a NullPointerException naming the first one it cannot find.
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
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbCourseCalendarEmptyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set from the same cast of the root as rootView, so both fields refer to one LinearLayout
     * object.
     */
    @NonNull
    public final LinearLayout emptyRootLl;

    @NonNull
    public final BbKitTintImageView ivIcon;

    @NonNull
    public final BbKitTextView tvSubTitle;

    @NonNull
    public final BbKitTextView tvTitle;

    /**
     * The parameter order differs from the field order: the subtitle and title come before the
     * icon. Callers must pass tvSubTitle, tvTitle, ivIcon in that sequence. Swapping the two text
     * views would still compile and would silently mix them up.
     */
    public BbCourseCalendarEmptyViewBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout emptyRootLl,
                                            @NonNull BbKitTextView tvSubTitle,
                                            @NonNull BbKitTextView tvTitle,
                                            @NonNull BbKitTintImageView ivIcon) {
        this.rootView = rootView;
        this.emptyRootLl = emptyRootLl;
        this.ivIcon = ivIcon;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbCourseCalendarEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbCourseCalendarEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bb_course_calendar_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbCourseCalendarEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup and before id is set. A root that is not a
            // LinearLayout therefore fails with a ClassCastException rather than the missing-id
            // error below.
            LinearLayout emptyRootLl = (LinearLayout) rootView;

            id = R.id.iv_icon;
            BbKitTintImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // If the icon was found but the subtitle is missing, id now holds R.id.tv_sub_title,
            // and that is the name the thrown message reports.
            id = R.id.tv_sub_title;
            BbKitTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BbKitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's own order, with ivIcon last; emptyRootLl and
            // the cast rootView are the same object.
            return new BbCourseCalendarEmptyViewBinding((LinearLayout) rootView, emptyRootLl,
                    tvSubTitle, tvTitle, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
