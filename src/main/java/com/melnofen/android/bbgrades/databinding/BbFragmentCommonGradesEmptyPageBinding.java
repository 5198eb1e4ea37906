/*
 * Binds the grades empty-page layout, whose root view is itself a BbKitTextView. The binding
 * therefore holds only that view and does no child lookups. Both inflate overloads finish in bind,
 * which casts the view it is given.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbFragmentCommonGradesEmptyPageBinding implements ViewBinding {
    @NonNull
    public final BbKitTextView rootView;

    public BbFragmentCommonGradesEmptyPageBinding(@NonNull BbKitTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BbKitTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BbFragmentCommonGradesEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbFragmentCommonGradesEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view by hand, so bind always
        // receives the layout root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.bb_fragment_common_grades_empty_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbFragmentCommonGradesEmptyPageBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not a BbKitTextView makes this cast throw ClassCastException.
        return new BbFragmentCommonGradesEmptyPageBinding((BbKitTextView) view);
    }
}
