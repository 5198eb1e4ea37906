/*
 * Wraps the inflated timeline show/hide button bar in typed references to its cancel and update
 * texts, two plain views and its root. The inflate overloads inflate the layout unattached,
 * optionally add the root to the parent, and then call bind. bind checks the four required
 * children in order and reports the first absent one by resource name. The root itself fills both
 * rootView and showHideButtons.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseTimelineShowHideButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BbKitTextView showHideBtnCancel;

    /**
     * Kept as a plain View, so bind does no cast on it and any view type under show_hide_btn_lines
     * is accepted.
     */
    @NonNull
    public final View showHideBtnLines;

    @NonNull
    public final View showHideBtnShadow;

    @NonNull
    public final BbKitTextView showHideBtnUpdate;

    /**
     * Same object as rootView; bind casts the root rather than searching for a child.
     */
    @NonNull
    public final LinearLayout showHideButtons;

    public CourseTimelineShowHideButtonsBinding(@NonNull LinearLayout rootView,
            @NonNull BbKitTextView showHideBtnCancel, @NonNull View showHideBtnLines,
            @NonNull View showHideBtnShadow, @NonNull BbKitTextView showHideBtnUpdate,
            @NonNull LinearLayout showHideButtons) {
        this.rootView = rootView;
        this.showHideBtnCancel = showHideBtnCancel;
        this.showHideBtnLines = showHideBtnLines;
        this.showHideBtnShadow = showHideBtnShadow;
        this.showHideBtnUpdate = showHideBtnUpdate;
        this.showHideButtons = showHideButtons;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseTimelineShowHideButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseTimelineShowHideButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView below rather than through inflate; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.course_timeline_show_hide_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseTimelineShowHideButtonsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break leaves it naming the missing view for
        // the message after the block.
        int id;
        missingId: {
            id = R.id.show_hide_btn_cancel;
            BbKitTextView showHideBtnCancel = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
            if (showHideBtnCancel == null) {
                break missingId;
            }

            id = R.id.show_hide_btn_lines;
            View showHideBtnLines = ViewBindings.findChildViewById(rootView, id);
            if (showHideBtnLines == null) {
                break missingId;
            }

            id = R.id.show_hide_btn_shadow;
            View showHideBtnShadow = ViewBindings.findChildViewById(rootView, id);
            if (showHideBtnShadow == null) {
                break missingId;
            }

            id = R.id.show_hide_btn_update;
            BbKitTextView showHideBtnUpdate = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
            if (showHideBtnUpdate == null) {
                break missingId;
            }

            // No lookup here because the root is the button container; a root that is not a
            // LinearLayout fails this cast instead of reaching the missing-id message.
            LinearLayout showHideButtons = (LinearLayout) rootView;

            return new CourseTimelineShowHideButtonsBinding((LinearLayout) rootView, showHideBtnCancel,
                    showHideBtnLines, showHideBtnShadow, showHideBtnUpdate, showHideButtons);
        }
        // getResourceName expands the failing id to its package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
