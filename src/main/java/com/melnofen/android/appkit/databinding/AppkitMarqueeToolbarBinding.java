/*
 * Wraps the marquee toolbar layout, which exposes no child views, so the binding holds only its
 * root. inflate adds the layout's content directly to the required parent and binds the parent as
 * root. bind checks only for null before wrapping the view.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;

public final class AppkitMarqueeToolbarBinding implements ViewBinding {

    public final View rootView;

    public AppkitMarqueeToolbarBinding(View rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppkitMarqueeToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // A null parent is rejected up front because the layout's content is added to it and the
        // parent then serves as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With two arguments the inflated content is attached to parent at once, so no separate
        // addView is needed.
        inflater.inflate(R.layout.appkit_marquee_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static AppkitMarqueeToolbarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AppkitMarqueeToolbarBinding(rootView);
    }
}
