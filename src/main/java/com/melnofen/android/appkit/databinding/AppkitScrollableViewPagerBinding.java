/*
 * Binds the scrollable view pager layout, whose root is itself a CustomViewPager. bind rejects
 * null and casts the root, then stores that one instance as both rootView and viewPagerContainer,
 * with no child lookups. inflate creates the root detached, adds it to the parent only on request,
 * and binds it.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.CustomViewPager;

public final class AppkitScrollableViewPagerBinding implements ViewBinding {

    public final CustomViewPager rootView;

    /**
     * Same object as rootView, since the layout's root is the pager itself.
     */
    @NonNull
    public final CustomViewPager viewPagerContainer;

    public AppkitScrollableViewPagerBinding(CustomViewPager rootView,
    @NonNull CustomViewPager viewPagerContainer) {
        this.rootView = rootView;

        this.viewPagerContainer = viewPagerContainer;

    }

    @Override
    @NonNull
    public CustomViewPager getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppkitScrollableViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppkitScrollableViewPagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent gives only layout params; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.appkit_scrollable_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppkitScrollableViewPagerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CustomViewPager; one instance fills both
        // fields.
        return new AppkitScrollableViewPagerBinding((CustomViewPager) rootView,
            (CustomViewPager) rootView);
    }
}
