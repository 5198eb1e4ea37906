/*
 * Binds the feedback activity layout to typed fields: inflate builds the view tree and bind looks
 * up each child by id. The comment field, content container and email field are required, and bind
 * throws a NullPointerException naming the first one that is absent. The bottom buttons, category
 * picker and scroller may be missing, and their fields then stay null. When present, the nested
 * bottom-button and category-picker views are bound through their own binding classes, so their
 * required children are checked as well.
 */
package com.melnofen.android.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.feedback.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

public final class BbfeedbackActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bbfeedbackActivityRoot;
    @Nullable
    public final BbfeedbackIncBottomButtonsBinding bottomButtons;
    @Nullable
    public final BbfeedbackCategoryPickerBinding feedbackCategory;
    @NonNull
    public final BbKitEditText feedbackComment;
    @NonNull
    public final LinearLayout feedbackContentContainer;
    @Nullable
    public final ScrollView feedbackContentScroller;
    @NonNull
    public final BbKitEditText feedbackEmail;
    /**
     * Holds the same LinearLayout as bbfeedbackActivityRoot, because bind passes the root view for
     * both constructor arguments.
     */
    public final LinearLayout rootLayout;

    public BbfeedbackActivityBinding(LinearLayout rootView, LinearLayout bbfeedbackActivityRoot2, BbfeedbackIncBottomButtonsBinding bottomButtons2, BbfeedbackCategoryPickerBinding feedbackCategory2, BbKitEditText feedbackComment2, LinearLayout feedbackContentContainer2, ScrollView feedbackContentScroller2, BbKitEditText feedbackEmail2) {
        this.rootLayout = rootView;
        this.bbfeedbackActivityRoot = bbfeedbackActivityRoot2;
        this.bottomButtons = bottomButtons2;
        this.feedbackCategory = feedbackCategory2;
        this.feedbackComment = feedbackComment2;
        this.feedbackContentContainer = feedbackContentContainer2;
        this.feedbackContentScroller = feedbackContentScroller2;
        this.feedbackEmail = feedbackEmail2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static BbfeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BbfeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent only supplies layout params; the view is
        // added to the parent by hand afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.bbfeedback_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbfeedbackActivityBinding bind(@NonNull View rootView) {
        int id;
        // The cast requires the layout's root to be a LinearLayout; any other root type fails here
        // with a ClassCastException.
        LinearLayout linearLayout = (LinearLayout) rootView;
        View bottomButtons2 = ViewBindings.findChildViewById(rootView, R.id.bottom_buttons);
        // A missing bottom_buttons view yields null rather than an error, but when it exists its
        // own bind throws if the cancel or send button is absent.
        BbfeedbackIncBottomButtonsBinding binding_bottomButtons = bottomButtons2 != null ? BbfeedbackIncBottomButtonsBinding.bind(bottomButtons2) : null;
        View feedbackCategory = ViewBindings.findChildViewById(rootView, R.id.feedback_category);
        BbfeedbackCategoryPickerBinding binding_feedbackCategory = feedbackCategory != null ? BbfeedbackCategoryPickerBinding.bind(feedbackCategory) : null;
        BbKitEditText feedbackComment = (BbKitEditText) ViewBindings.findChildViewById(rootView, R.id.feedback_comment);
        // Required views are checked in the order comment, content container, email, and id
        // records the first one missing; for example, a layout lacking both the comment and email
        // views reports feedback_comment.
        if (feedbackComment != null) {
            LinearLayout feedbackContentContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.feedback_content_container);
            if (feedbackContentContainer2 != null) {
                // The scroller is optional and is passed on even when null, matching its @Nullable
                // field.
                ScrollView feedbackContentScroller2 = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.feedback_content_scroller);
                BbKitEditText feedbackEmail = (BbKitEditText) ViewBindings.findChildViewById(rootView, R.id.feedback_email);
                if (feedbackEmail != null) {
                    return new BbfeedbackActivityBinding(linearLayout, linearLayout, binding_bottomButtons, binding_feedbackCategory, feedbackComment, feedbackContentContainer2, feedbackContentScroller2, feedbackEmail);
                }
                id = R.id.feedback_email;
            } else {
                id = R.id.feedback_content_container;
            }
        } else {
            id = R.id.feedback_comment;
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view readably.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
