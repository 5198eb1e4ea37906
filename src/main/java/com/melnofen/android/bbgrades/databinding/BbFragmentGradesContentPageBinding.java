/*
 * Binds the grades content-page layout: a LinearLayout root holding one RecyclerView found by id.
 * inflate builds the layout and hands it to bind. bind returns the binding, or throws
 * NullPointerException naming the id when the RecyclerView is absent.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbgrades.R;

public final class BbFragmentGradesContentPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Non-null once bind succeeds, and always a view inside rootView.
     */
    @NonNull
    public final RecyclerView bbFragmentGradesRv;

    public BbFragmentGradesContentPageBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView bbFragmentGradesRv) {
        this.rootView = rootView;
        this.bbFragmentGradesRv = bbFragmentGradesRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbFragmentGradesContentPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbFragmentGradesContentPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so bind receives the layout root. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bb_fragment_grades_content_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbFragmentGradesContentPageBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing id is still known after the break.
        int id;
        missingId: {
            id = R.id.bb_fragment_grades_rv;
            RecyclerView bbFragmentGradesRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bbFragmentGradesRv == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds; a root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-id error.
            return new BbFragmentGradesContentPageBinding((LinearLayout) rootView,
                    bbFragmentGradesRv);
        }
        // If the list view is absent, the message ends in id/bb_fragment_grades_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
