/*
 * Binds the category picker layout, whose root is a RelativeLayout containing a SpinnerLayout with
 * id category_picker_container. inflate builds the tree unattached and adds it to the parent only
 * when asked; bind then looks up the container. BbfeedbackActivityBinding reuses bind for the
 * nested picker, so a picker present without its container makes the whole activity binding throw.
 */
package com.melnofen.android.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.view.SpinnerLayout;

public final class BbfeedbackCategoryPickerBinding implements ViewBinding {
    @NonNull
    public final SpinnerLayout categoryPickerContainer;
    public final RelativeLayout rootView;

    public BbfeedbackCategoryPickerBinding(RelativeLayout rootView2, SpinnerLayout categoryPickerContainer2) {
        this.rootView = rootView2;
        this.categoryPickerContainer = categoryPickerContainer2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbfeedbackCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BbfeedbackCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only supplies layout params; the addView call below does
        // the attaching when attachToParent is true.
        View root = inflater.inflate(R.layout.bbfeedback_category_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbfeedbackCategoryPickerBinding bind(@NonNull View rootView2) {
        SpinnerLayout categoryPickerContainer2 = (SpinnerLayout) ViewBindings.findChildViewById(rootView2, R.id.category_picker_container);
        // The container is the only required child; if it is absent, a NullPointerException
        // carrying its resource name is thrown instead of returning a partial binding.
        if (categoryPickerContainer2 != null) {
            // The cast requires the picker layout's root to be a RelativeLayout.
            return new BbfeedbackCategoryPickerBinding((RelativeLayout) rootView2, categoryPickerContainer2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.category_picker_container)));
    }
}
