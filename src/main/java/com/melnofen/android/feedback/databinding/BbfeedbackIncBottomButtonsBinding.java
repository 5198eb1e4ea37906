/*
 * Binds the bottom button bar, a LinearLayout holding a BbKitButton for cancel and a
 * FeedBackButton for send. inflate creates the tree and optionally attaches it to the parent, then
 * bind checks both buttons. BbfeedbackActivityBinding calls bind on the nested bar when it is
 * present, so a missing button fails the activity binding as well.
 */
package com.melnofen.android.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.view.FeedBackButton;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class BbfeedbackIncBottomButtonsBinding implements ViewBinding {
    @NonNull
    public final BbKitButton feedbackCancelBtn;
    @NonNull
    public final FeedBackButton feedbackSendBtn;
    public final LinearLayout rootView;

    public BbfeedbackIncBottomButtonsBinding(LinearLayout rootView2, BbKitButton feedbackCancelBtn2, FeedBackButton feedbackSendBtn2) {
        this.rootView = rootView2;
        this.feedbackCancelBtn = feedbackCancelBtn2;
        this.feedbackSendBtn = feedbackSendBtn2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbfeedbackIncBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BbfeedbackIncBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bbfeedback_inc_bottom_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbfeedbackIncBottomButtonsBinding bind(@NonNull View rootView2) {
        int id;
        BbKitButton feedbackCancelBtn2 = (BbKitButton) ViewBindings.findChildViewById(rootView2, R.id.feedback_cancel_btn);
        // The cancel button is checked before the send button, so when both are missing the
        // exception names feedback_cancel_btn.
        if (feedbackCancelBtn2 != null) {
            FeedBackButton feedbackSendBtn2 = (FeedBackButton) ViewBindings.findChildViewById(rootView2, R.id.feedback_send_btn);
            if (feedbackSendBtn2 != null) {
                // The cast requires the bar's root to be a LinearLayout; only the two buttons are
                // kept as typed fields.
                return new BbfeedbackIncBottomButtonsBinding((LinearLayout) rootView2, feedbackCancelBtn2, feedbackSendBtn2);
            }
            id = R.id.feedback_send_btn;
        } else {
            id = R.id.feedback_cancel_btn;
        }
        // id holds whichever button lookup failed, and its resource name goes into the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
