/*
 * Binds one row layout of the grades list: a LinearLayout root holding a BbKitGradeHeader found by
 * id. inflate builds the row and hands it to bind. bind returns the binding, or throws
 * NullPointerException naming the id when the header view is absent.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;

public final class BbFragmentGradesRvItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Non-null once bind succeeds, and always a child found inside rootView.
     */
    @NonNull
    public final BbKitGradeHeader bbFragmentGradesItemGrade;

    public BbFragmentGradesRvItemBinding(@NonNull LinearLayout rootView,
            @NonNull BbKitGradeHeader bbFragmentGradesItemGrade) {
        this.rootView = rootView;
        this.bbFragmentGradesItemGrade = bbFragmentGradesItemGrade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbFragmentGradesRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbFragmentGradesRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so bind receives the row root. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bb_fragment_grades_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbFragmentGradesRvItemBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the failing id survives the break for the error message
        // below.
        int id;
        missingId: {
            id = R.id.bb_fragment_grades_item_grade;
            // A view with this id but of another type makes the cast throw ClassCastException
            // rather than the missing-id error.
            BbKitGradeHeader bbFragmentGradesItemGrade = (BbKitGradeHeader) ViewBindings.findChildViewById(rootView, id);
            if (bbFragmentGradesItemGrade == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new BbFragmentGradesRvItemBinding((LinearLayout) rootView,
                    bbFragmentGradesItemGrade);
        }
        // If the header view is absent, the message ends in id/bb_fragment_grades_item_grade.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
