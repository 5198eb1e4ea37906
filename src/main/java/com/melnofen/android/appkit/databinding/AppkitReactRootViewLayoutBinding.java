/*
 * Wraps the React root view layout, whose FrameLayout root has no bound children. The one-argument
 * inflate creates a detached root, and the three-argument form can also add it to a parent. Both
 * end in bind, which rejects null and casts the view to FrameLayout.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;

public final class AppkitReactRootViewLayoutBinding implements ViewBinding {

    public final FrameLayout rootView;

    public AppkitReactRootViewLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppkitReactRootViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false keeps the root unattached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppkitReactRootViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; attaching, when requested, goes through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.appkit_react_root_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppkitReactRootViewLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a FrameLayout.
        return new AppkitReactRootViewLayoutBinding((FrameLayout) rootView);
    }
}
