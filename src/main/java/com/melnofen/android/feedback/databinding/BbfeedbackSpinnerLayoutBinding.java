/*
 * Binds the spinner layout. Unlike the other bindings here, it is inflated straight into a parent
 * that must be non-null, and that parent becomes the binding's root. bind looks up the content
 * container, spinner, label and text views in that order and throws a NullPointerException naming
 * the first one missing. Because the lookups run on the parent, the ids must be unique within the
 * parent's tree.
 */
package com.melnofen.android.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.feedback.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbfeedbackSpinnerLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final BbKitTextView spinnerLabel;
    @NonNull
    public final BbKitTextView spinnerText;
    /**
     * Typed as plain View because the root is whatever parent the caller passed in, not a view
     * created by this layout.
     */
    public final View rootView;

    public BbfeedbackSpinnerLayoutBinding(View rootView2, RelativeLayout contentContainer2, Spinner spinner2, BbKitTextView spinnerLabel2, BbKitTextView spinnerText2) {
        this.rootView = rootView2;
        this.contentContainer = contentContainer2;
        this.spinner = spinner2;
        this.spinnerLabel = spinnerLabel2;
        this.spinnerText = spinnerText2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbfeedbackSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected up front with a NullPointerException whose message is
        // "parent"; without a parent there would be nothing to attach the layout to or to search.
        if (parent != null) {
            // The two-argument inflate with a non-null root attaches the inflated views to parent,
            // and bind then searches parent, so the returned binding's root is the caller's
            // parent.
            inflater.inflate(R.layout.bbfeedback_spinner_layout, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static BbfeedbackSpinnerLayoutBinding bind(@NonNull View rootView2) {
        int id;
        RelativeLayout contentContainer2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.content_container);
        // Each required view gates the next lookup, and id records the first one missing; for
        // example, a tree that has the container and spinner but no label reports spinner_label.
        if (contentContainer2 != null) {
            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(rootView2, R.id.spinner);
            if (spinner2 != null) {
                BbKitTextView spinnerLabel2 = (BbKitTextView) ViewBindings.findChildViewById(rootView2, R.id.spinner_label);
                if (spinnerLabel2 != null) {
                    BbKitTextView spinnerText2 = (BbKitTextView) ViewBindings.findChildViewById(rootView2, R.id.spinner_text);
                    if (spinnerText2 != null) {
                        return new BbfeedbackSpinnerLayoutBinding(rootView2, contentContainer2, spinner2, spinnerLabel2, spinnerText2);
                    }
                    id = R.id.spinner_text;
                } else {
                    id = R.id.spinner_label;
                }
            } else {
                id = R.id.spinner;
            }
        } else {
            id = R.id.content_container;
        }
        // getResourceName turns the failed id into its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
