/*
 * Binds the spinner item layout, whose root view is itself a CheckedTextView, so the root and the
 * text1 field point to one and the same view. inflate creates it and attaches it to the parent
 * only on request, and bind rejects a null root.
 */
package com.melnofen.android.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.feedback.R;

public final class BbfeedbackSpinnerItemLayoutBinding implements ViewBinding {
    public final CheckedTextView rootView;
    @NonNull
    public final CheckedTextView text1;

    public BbfeedbackSpinnerItemLayoutBinding(CheckedTextView rootView2, CheckedTextView text12) {
        this.rootView = rootView2;
        this.text1 = text12;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbfeedbackSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BbfeedbackSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done separately through addView.
        View root = inflater.inflate(R.layout.bbfeedback_spinner_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbfeedbackSpinnerItemLayoutBinding bind(@NonNull View rootView2) {
        if (rootView2 != null) {
            // No child lookup is needed: the root is cast straight to CheckedTextView, which fails
            // with a ClassCastException if the layout root is any other type.
            CheckedTextView text12 = (CheckedTextView) rootView2;
            // The same view is passed twice, so getRoot() and text1 return one object.
            return new BbfeedbackSpinnerItemLayoutBinding(text12, text12);
        }
        throw new NullPointerException("rootView");
    }
}
