/*
 * Binds a layout whose root is a LinearLayout and exposes nothing but that root, because bind
 * looks up no child views; both inflate overloads inflate the layout and then call bind.
 */
package com.melnofen.android.contactadvisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.contactadvisor.R;

public final class BbplannerContactAdvisorConnectScreenIllustrationLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public BbplannerContactAdvisorConnectScreenIllustrationLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbplannerContactAdvisorConnectScreenIllustrationLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbplannerContactAdvisorConnectScreenIllustrationLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only lends layout parameters; the explicit addView
        // then attaches it, and that call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bbplanner_contact_advisor_connect_screen_illustration_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbplannerContactAdvisorConnectScreenIllustrationLayoutBinding bind(@NonNull View rootView) {
        // Only a null root is rejected here; a root that is not a LinearLayout fails at the cast
        // below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BbplannerContactAdvisorConnectScreenIllustrationLayoutBinding((LinearLayout) rootView);
    }
}
