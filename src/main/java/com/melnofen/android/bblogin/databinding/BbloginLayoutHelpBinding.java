/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views, so bind only checks the
 * root for null and casts it. The one-argument inflate produces a detached tree, and the
 * three-argument form can attach it to a parent.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bblogin.R;

public final class BbloginLayoutHelpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static BbloginLayoutHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbloginLayoutHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView rather than the inflater keeps the returned root as the
        // inflated view, which is what bind expects; attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.bblogin_layout_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public BbloginLayoutHelpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static BbloginLayoutHelpBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            return new BbloginLayoutHelpBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
