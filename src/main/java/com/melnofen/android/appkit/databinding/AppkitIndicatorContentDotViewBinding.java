/*
 * Wraps the dot indicator layout, whose root is a single ImageView, so callers get that view
 * already typed. Both inflate overloads end in bind, which rejects null and casts the root; the
 * one-argument inflate passes no parent and never attaches.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;

/**
 * A view binding for the {@code R.layout.appkit_indicator_content_dot_view} resource.
 *
 * <p>By expecting {@link ImageView},
 * this class prevents the need of a casting when calling {@link #getRoot()}.
 */
public final class AppkitIndicatorContentDotViewBinding implements ViewBinding {
    @NonNull public final ImageView rootView;

    public AppkitIndicatorContentDotViewBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppkitIndicatorContentDotViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppkitIndicatorContentDotViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params, while
        // the actual attach happens only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.appkit_indicator_content_dot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppkitIndicatorContentDotViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not an ImageView.
        return new AppkitIndicatorContentDotViewBinding((ImageView) rootView);
    }
}
