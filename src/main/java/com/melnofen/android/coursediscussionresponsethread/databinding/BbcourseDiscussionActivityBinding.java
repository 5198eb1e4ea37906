/*
 * View binding for the discussion activity layout, made of a RelativeLayout root and one
 * FrameLayout container child. inflate builds the layout and passes it to bind, which checks that
 * one required child and throws a NullPointerException naming its ID if it is missing.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;

public final class BbcourseDiscussionActivityBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout courseDiscussionActivityRoot;

    @NonNull
    public final FrameLayout courseDiscussionContainer;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public static BbcourseDiscussionActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload that uses no parent and attaches nothing.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbcourseDiscussionActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind receives this layout's root. Attaching happens below
        // only when attachToParent is true, which requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.bbcourse_discussion_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Throws if the inflated layout lacks the container.
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores the views with no checks; bind passes the same root for both rootView and
     * courseDiscussionActivityRoot.
     */
    public BbcourseDiscussionActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout courseDiscussionActivityRoot, @NonNull FrameLayout courseDiscussionContainer) {
        this.rootView = rootView;
        this.courseDiscussionActivityRoot = courseDiscussionActivityRoot;
        this.courseDiscussionContainer = courseDiscussionContainer;
    }

    @NonNull
    public static BbcourseDiscussionActivityBinding bind(@NonNull View view) {
        String missingIdPrefix = "Missing required view with ID: ";
        // The root is cast directly before the container lookup runs, so view must be a
        // RelativeLayout or a ClassCastException is thrown.
        RelativeLayout courseDiscussionActivityRoot = (RelativeLayout) view;
        int id = R.id.course_discussion_container;
        FrameLayout courseDiscussionContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.course_discussion_container);
        if (courseDiscussionContainer != null) {
            return new BbcourseDiscussionActivityBinding(courseDiscussionActivityRoot, courseDiscussionActivityRoot, courseDiscussionContainer);
        }
        // Reached only when the container lookup returns null, so id always holds the container's
        // ID at this point.
        throw new NullPointerException(missingIdPrefix.concat(view.getResources().getResourceName(id)));
    }
}
