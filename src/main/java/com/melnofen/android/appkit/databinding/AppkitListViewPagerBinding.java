/*
 * Binds the list view pager layout, whose RelativeLayout root holds a slide-controlled pager
 * between left and right sibling page animation views. Callers inflate the layout and optionally
 * add it to a parent, and bind then looks up the three children by id. If any child is absent,
 * bind throws with that view's resource name. The root is cast to RelativeLayout, so bind needs a
 * root of that type.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.android.base.view.BbSiblingPageAnimationView;
import com.melnofen.android.base.view.BbSlideControlViewPager;

public final class AppkitListViewPagerBinding implements ViewBinding {

    public final RelativeLayout rootView;

    @NonNull
    public final BbSiblingPageAnimationView leftSiblingAnimationView;

    @NonNull
    public final BbSlideControlViewPager pager;

    @NonNull
    public final BbSiblingPageAnimationView rightSiblingAnimationView;

    public AppkitListViewPagerBinding(RelativeLayout rootView,
    @NonNull BbSiblingPageAnimationView leftSiblingAnimationView,
    @NonNull BbSlideControlViewPager pager,
    @NonNull BbSiblingPageAnimationView rightSiblingAnimationView) {
        this.rootView = rootView;

        this.leftSiblingAnimationView = leftSiblingAnimationView;

        this.pager = pager;

        this.rightSiblingAnimationView = rightSiblingAnimationView;

    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppkitListViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is created detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppkitListViewPagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that parent only supplies layout params and attaching is
        // decided below. When attachToParent is true, parent must be non-null, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.appkit_list_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppkitListViewPagerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id so the error can name it.
        int id;
        // Lookups run in the order left view, pager, right view; a break leaves id at the first
        // one that failed.
        missingId: {
            id = R.id.left_sibling_animation_view;
            BbSiblingPageAnimationView leftSiblingAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (leftSiblingAnimationView == null) {
                break missingId;
            }

            id = R.id.pager;
            BbSlideControlViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.right_sibling_animation_view;
            BbSiblingPageAnimationView rightSiblingAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (rightSiblingAnimationView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, and this
            // happens only after all three children have been found.
            return new AppkitListViewPagerBinding((RelativeLayout) rootView, leftSiblingAnimationView, pager,
                rightSiblingAnimationView);
        }
        // getResourceName converts the failed id into its full name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
