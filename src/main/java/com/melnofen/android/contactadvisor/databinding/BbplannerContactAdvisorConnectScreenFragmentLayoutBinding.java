/*
 * Binds a contact-screen layout, whose root must be a RelativeLayout, to typed references for its
 * two dividers, scroll view, message and phone icons with their wrapper layouts, and email and
 * phone text views. Callers either inflate the layout through one of the inflate overloads, which
 * always finish in bind, or hand an already inflated view to bind directly. bind looks up each
 * required child by ID and throws an exception naming the first one it cannot find, so every field
 * of a returned instance is set.
 */
package com.melnofen.android.contactadvisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.contactadvisor.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbplannerContactAdvisorConnectScreenFragmentLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; every other field is a view found
     * beneath it.
     */
    public final RelativeLayout rootView;

    @NonNull
    public final View contactUpperDivider;

    @NonNull
    public final View contactUpperMajorDivider;

    @NonNull
    public final ScrollView contentView;

    @NonNull
    public final ImageView imageViewMessage;

    @NonNull
    public final ImageView imageViewPhone;

    @NonNull
    public final RelativeLayout layoutImageViewMessage;

    @NonNull
    public final RelativeLayout layoutImageViewPhone;

    @NonNull
    public final BbKitTextView textViewEmailAddress;

    @NonNull
    public final BbKitTextView textViewPhoneNumber;

    /**
     * Only stores the given views without any lookup or check, so going through bind is what ties
     * them to one view hierarchy.
     */
    public BbplannerContactAdvisorConnectScreenFragmentLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull View contactUpperDivider, @NonNull View contactUpperMajorDivider,
            @NonNull ScrollView contentView, @NonNull ImageView imageViewMessage,
            @NonNull ImageView imageViewPhone, @NonNull RelativeLayout layoutImageViewMessage,
            @NonNull RelativeLayout layoutImageViewPhone,
            @NonNull BbKitTextView textViewEmailAddress,
            @NonNull BbKitTextView textViewPhoneNumber) {
        this.rootView = rootView;
        this.contactUpperDivider = contactUpperDivider;
        this.contactUpperMajorDivider = contactUpperMajorDivider;
        this.contentView = contentView;
        this.imageViewMessage = imageViewMessage;
        this.imageViewPhone = imageViewPhone;
        this.layoutImageViewMessage = layoutImageViewMessage;
        this.layoutImageViewPhone = layoutImageViewPhone;
        this.textViewEmailAddress = textViewEmailAddress;
        this.textViewPhoneNumber = textViewPhoneNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbplannerContactAdvisorConnectScreenFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbplannerContactAdvisorConnectScreenFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the parent only supplies layout parameters and
        // the attach happens separately below; parent must be non-null whenever attachToParent is
        // true, or the addView call fails.
        View root = inflater.inflate(R.layout.bbplanner_contact_advisor_connect_screen_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbplannerContactAdvisorConnectScreenFragmentLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break out of the labeled block it
        // still names the view that was missing.
        int id;
        missingId: {
            id = R.id.contact_upper_divider;
            // Lookups run in a fixed order and stop at the first child not found; for example, if
            // the phone image is absent, the two wrapper layouts and the text views are never
            // checked.
            View contactUpperDivider = ViewBindings.findChildViewById(rootView, id);
            if (contactUpperDivider == null) {
                break missingId;
            }

            id = R.id.contact_upper_major_divider;
            View contactUpperMajorDivider = ViewBindings.findChildViewById(rootView, id);
            if (contactUpperMajorDivider == null) {
                break missingId;
            }

            id = R.id.content_view;
            ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.image_view_message;
            ImageView imageViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMessage == null) {
                break missingId;
            }

            id = R.id.image_view_phone;
            ImageView imageViewPhone = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPhone == null) {
                break missingId;
            }

            id = R.id.layout_image_view_message;
            RelativeLayout layoutImageViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImageViewMessage == null) {
                break missingId;
            }

            id = R.id.layout_image_view_phone;
            RelativeLayout layoutImageViewPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutImageViewPhone == null) {
                break missingId;
            }

            id = R.id.text_view_email_address;
            BbKitTextView textViewEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmailAddress == null) {
                break missingId;
            }

            id = R.id.text_view_phone_number;
            BbKitTextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewPhoneNumber == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout; any other view type throws
            // ClassCastException even when all children were found.
            return new BbplannerContactAdvisorConnectScreenFragmentLayoutBinding((RelativeLayout) rootView,
                    contactUpperDivider, contactUpperMajorDivider, contentView, imageViewMessage, imageViewPhone,
                    layoutImageViewMessage, layoutImageViewPhone, textViewEmailAddress, textViewPhoneNumber);
        }
        // Reached only through a break; getResourceName turns the integer ID into its resource
        // name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
