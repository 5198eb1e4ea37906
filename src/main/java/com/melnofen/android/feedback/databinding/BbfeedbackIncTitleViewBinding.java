/*
 * Binds the title-view layout, which has no id-bound children, so the binding holds only its root
 * LinearLayout. inflate creates the view, attaches it to the parent only on request, and bind
 * wraps the root.
 */
package com.melnofen.android.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.feedback.R;

public final class BbfeedbackIncTitleViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public BbfeedbackIncTitleViewBinding(LinearLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbfeedbackIncTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BbfeedbackIncTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching to it is done separately through
        // addView.
        View root = inflater.inflate(R.layout.bbfeedback_inc_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbfeedbackIncTitleViewBinding bind(@NonNull View rootView2) {
        // Despite the @NonNull annotation, a null root is still checked at run time and rejected
        // with a NullPointerException whose message is "rootView".
        if (rootView2 != null) {
            // The cast requires the layout's root to be a LinearLayout.
            return new BbfeedbackIncTitleViewBinding((LinearLayout) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
