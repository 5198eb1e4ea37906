/*
 * View binding for the stream_item_review_prompt layout: a LinearLayout root holding two required
 * StreamButton children, a negative and a positive button. inflate inflates without letting the
 * inflater attach, adds the root to the parent when asked, and passes it to bind. bind looks for
 * the negative button first and then the positive one, and stops at the first that is absent,
 * throwing an exception that names it. A binding is returned only when both buttons are found.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.view.StreamButton;

/**
 * A view binding for R.layout.stream_item_review_prompt.xml.
 */
public final class StreamItemReviewPromptBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final StreamButton streamReviewPromptItemNegativeBtn;

    @androidx.annotation.NonNull
    public final StreamButton streamReviewPromptItemPositiveBtn;

    public StreamItemReviewPromptBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                          @androidx.annotation.NonNull StreamButton streamReviewPromptItemNegativeBtn,
                                          @androidx.annotation.NonNull StreamButton streamReviewPromptItemPositiveBtn) {
        this.rootView = rootView;
        this.streamReviewPromptItemNegativeBtn = streamReviewPromptItemNegativeBtn;
        this.streamReviewPromptItemPositiveBtn = streamReviewPromptItemPositiveBtn;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static StreamItemReviewPromptBinding inflate(@androidx.annotation.NonNull
                                                                  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StreamItemReviewPromptBinding inflate(@androidx.annotation.NonNull
                                                                  LayoutInflater inflater,
                                                        @androidx.annotation.Nullable
                                                                  ViewGroup parent,
                                                        boolean attachToParent) {
        // Attachment is done by hand below, so attachToParent with a null parent fails at addView
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.stream_item_review_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StreamItemReviewPromptBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step sets id before searching, so after a break id identifies the button that was
        // missing. For example, a layout without the positive button exits with id equal to
        // stream_review_prompt_item_positive_btn.
        missingId: {
            id = R.id.stream_review_prompt_item_negative_btn;
            StreamButton streamReviewPromptItemNegativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (streamReviewPromptItemNegativeBtn == null) {
                break missingId;
            }

            // This lookup is reached only after the negative button has been found. If both are
            // missing, the error names the negative button.
            id = R.id.stream_review_prompt_item_positive_btn;
            StreamButton streamReviewPromptItemPositiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (streamReviewPromptItemPositiveBtn == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new StreamItemReviewPromptBinding((LinearLayout) rootView,
                    streamReviewPromptItemNegativeBtn, streamReviewPromptItemPositiveBtn);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
