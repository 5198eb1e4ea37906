/*
 * Binds the course discussion screen: a RelativeLayout root with ten children found by id. These
 * are a pull-to-refresh layout, a RecyclerView, an empty-state block with image, title and
 * description, a skeleton loading layout, a bottom container, an outer FrameLayout and a floating
 * start-thread button. Callers either inflate the layout or pass an already inflated root to bind.
 * bind looks the children up in a fixed order and returns a holder whose fields never change. A
 * missing child stops the lookup at the first absent id and throws a NullPointerException carrying
 * that id's resource name.
 */
package com.melnofen.android.bbcoursediscussion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The fields are public and final, so code holding this binding always reads the same view
 * instances. Each new inflate or bind call yields a separate set of views.
 */
public final class CourseDiscussionLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout courseDiscussionsBottomContainer;

    @NonNull
    public final FrameLayout courseDiscussionsContainer;

    @NonNull
    public final LinearLayout courseDiscussionsEmptyContainer;

    @NonNull
    public final BbKitTextView courseDiscussionsEmptyDescription;

    @NonNull
    public final BbKitTintImageView courseDiscussionsEmptyImage;

    @NonNull
    public final BbKitTextView courseDiscussionsEmptyTitle;

    @NonNull
    public final RecyclerView courseDiscussionsRecycleView;

    @NonNull
    public final FloatingActionButton courseDiscussionsStartThreadButton;

    @NonNull
    public final BbKitPullToRefreshLayout pullRefreshDiscussion;

    @NonNull
    public final LinearLayout skeletonLoadingLayout;

    /**
     * Stores the given views as they are, with no lookups or checks of its own. Those happen in
     * bind, which is the path both inflate overloads take.
     */
    public CourseDiscussionLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout courseDiscussionsBottomContainer,
            @NonNull FrameLayout courseDiscussionsContainer,
            @NonNull LinearLayout courseDiscussionsEmptyContainer,
            @NonNull BbKitTextView courseDiscussionsEmptyDescription,
            @NonNull BbKitTintImageView courseDiscussionsEmptyImage,
            @NonNull BbKitTextView courseDiscussionsEmptyTitle,
            @NonNull RecyclerView courseDiscussionsRecycleView,
            @NonNull FloatingActionButton courseDiscussionsStartThreadButton,
            @NonNull BbKitPullToRefreshLayout pullRefreshDiscussion,
            @NonNull LinearLayout skeletonLoadingLayout) {
        this.rootView = rootView;
        this.courseDiscussionsBottomContainer = courseDiscussionsBottomContainer;
        this.courseDiscussionsContainer = courseDiscussionsContainer;
        this.courseDiscussionsEmptyContainer = courseDiscussionsEmptyContainer;
        this.courseDiscussionsEmptyDescription = courseDiscussionsEmptyDescription;
        this.courseDiscussionsEmptyImage = courseDiscussionsEmptyImage;
        this.courseDiscussionsEmptyTitle = courseDiscussionsEmptyTitle;
        this.courseDiscussionsRecycleView = courseDiscussionsRecycleView;
        this.courseDiscussionsStartThreadButton = courseDiscussionsStartThreadButton;
        this.pullRefreshDiscussion = pullRefreshDiscussion;
        this.skeletonLoadingLayout = skeletonLoadingLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the inflated layout root, not the parent passed to inflate, even when
        // attachToParent is true.
        return rootView;
    }

    @NonNull
    public static CourseDiscussionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_* attributes are not applied until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDiscussionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields params that suit the parent while
        // returning the root itself. The addView below needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.course_discussion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDiscussionLayoutBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource name.
        int id;
        // Each break jumps past the return to the throw, with id left at the lookup that failed.
        // For example, if the first three lookups succeed and the empty description is absent, id
        // holds R.id.course_discussions_empty_description and none of the later ids are checked.
        missingId: {
            id = R.id.course_discussions_bottom_container;
            // findChildViewById returns null rather than throwing when no match exists, which is
            // what lets each check below branch to the error path. Assigning its generic result to
            // a typed local throws ClassCastException if the found view is of another class.
            LinearLayout courseDiscussionsBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (courseDiscussionsBottomContainer == null) {
                break missingId;
            }

            id = R.id.course_discussions_container;
            FrameLayout courseDiscussionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (courseDiscussionsContainer == null) {
                break missingId;
            }

            id = R.id.course_discussions_empty_container;
            LinearLayout courseDiscussionsEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (courseDiscussionsEmptyContainer == null) {
                break missingId;
            }

            id = R.id.course_discussions_empty_description;
            BbKitTextView courseDiscussionsEmptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (courseDiscussionsEmptyDescription == null) {
                break missingId;
            }

            id = R.id.course_discussions_empty_image;
            BbKitTintImageView courseDiscussionsEmptyImage = ViewBindings.findChildViewById(rootView, id);
            if (courseDiscussionsEmptyImage == null) {
                break missingId;
            }

            id = R.id.course_discussions_empty_title;
            BbKitTextView courseDiscussionsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseDiscussionsEmptyTitle == null) {
                break missingId;
            }

            id = R.id.course_discussions_recycle_view;
            RecyclerView courseDiscussionsRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (courseDiscussionsRecycleView == null) {
                break missingId;
            }

            id = R.id.course_discussions_start_thread_button;
            FloatingActionButton courseDiscussionsStartThreadButton = ViewBindings.findChildViewById(rootView, id);
            if (courseDiscussionsStartThreadButton == null) {
                break missingId;
            }

            id = R.id.pull_refresh_discussion;
            BbKitPullToRefreshLayout pullRefreshDiscussion = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshDiscussion == null) {
                break missingId;
            }

            id = R.id.skeleton_loading_layout;
            LinearLayout skeletonLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoadingLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new CourseDiscussionLayoutBinding((RelativeLayout) rootView,
                    courseDiscussionsBottomContainer, courseDiscussionsContainer,
                    courseDiscussionsEmptyContainer, courseDiscussionsEmptyDescription,
                    courseDiscussionsEmptyImage, courseDiscussionsEmptyTitle,
                    courseDiscussionsRecycleView, courseDiscussionsStartThreadButton,
                    pullRefreshDiscussion, skeletonLoadingLayout);
        }
        // getResourceName returns the name in package:type/entry form, so the message identifies
        // the exact layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
