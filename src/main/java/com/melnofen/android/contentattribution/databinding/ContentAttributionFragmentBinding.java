/*
 * Holds typed references to the views of the content attribution layout, so callers do not repeat
 * view lookups. inflate builds the layout from a LayoutInflater and passes the new root to bind.
 * bind looks up five required child views by ID and wraps them, with the root cast to
 * LinearLayout, in one holder whose fields are final. A missing child aborts with a
 * NullPointerException naming that resource, so a layout that drops or renames one of these views
 * fails at bind time rather than at first use.
 */
package com.melnofen.android.contentattribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.contentattribution.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ContentAttributionFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BbKitButton btnViewSite;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ScrollView llRootContainer;

    @NonNull
    public final BbKitTextView tvDescription;

    @NonNull
    public final BbKitTextView tvPoweredBy;

    public ContentAttributionFragmentBinding(@NonNull LinearLayout rootView, @NonNull BbKitButton btnViewSite,
                                             @NonNull ImageView ivLogo, @NonNull ScrollView llRootContainer,
                                             @NonNull BbKitTextView tvDescription,
                                             @NonNull BbKitTextView tvPoweredBy) {
        this.rootView = rootView;
        this.btnViewSite = btnViewSite;
        this.ivLogo = ivLogo;
        this.llRootContainer = llRootContainer;
        this.tvDescription = tvDescription;
        this.tvPoweredBy = tvPoweredBy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAttributionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentAttributionFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the addView below does the attaching; inflating with
        // attach set to true would return the parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.content_attribution_fragment, parent, false);
        // parent is marked nullable but must be non-null whenever attachToParent is true, or this
        // call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentAttributionFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the single throw below while id still
        // holds the failing ID; for example, if iv_logo is absent, id is R.id.iv_logo when the
        // break happens.
        missingId: {
            id = R.id.btn_view_site;
            BbKitButton btnViewSite = ViewBindings.findChildViewById(rootView, id);
            if (btnViewSite == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_root_container;
            ScrollView llRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRootContainer == null) {
                break missingId;
            }

            id = R.id.tv_description;
            BbKitTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_powered_by;
            BbKitTextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
            if (tvPoweredBy == null) {
                break missingId;
            }

            // The cast is unchecked, so a layout whose root is not a LinearLayout throws
            // ClassCastException here even when all five children were found.
            return new ContentAttributionFragmentBinding((LinearLayout) rootView, btnViewSite, ivLogo, llRootContainer,
                    tvDescription, tvPoweredBy);
        }
        // Reached only through a break, so the message names the first required view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
