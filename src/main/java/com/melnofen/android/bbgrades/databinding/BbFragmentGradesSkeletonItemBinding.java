/*
 * Binds the skeleton row layout, whose LinearLayout root is the only view held. bind does no child
 * lookups; it rejects a null view and casts the root.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbgrades.R;

public final class BbFragmentGradesSkeletonItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public BbFragmentGradesSkeletonItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbFragmentGradesSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbFragmentGradesSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so bind receives the root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bb_fragment_grades_skeleton_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbFragmentGradesSkeletonItemBinding bind(@NonNull View view) {
        // Fails with the message rootView; this check runs before the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new BbFragmentGradesSkeletonItemBinding((LinearLayout) view);
    }
}
