/*
 * Collects a feedback message and a reply email, sends them through the feedback service and shows
 * the result with an animated progress indicator. The send button is enabled only while the
 * message is non-empty and the email matches the platform address pattern. Sending disables the
 * form, shows the progress overlay and posts the feedback. The shared PostFeedbackCallback then
 * calls back into this activity, which plays a success animation that closes the screen, or an
 * error animation that shows errorMessage and then hides the overlay. Without a service, sending
 * just closes the activity.
 */
package com.melnofen.android.bblearnshared.feedback.activity;

import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.BbKit.adapter.BbAnimationProgressListenerSimpleAdapter;
import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.button.BbAnimatedButton;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.feedback.service.FeedbackCallbackActions;
import com.melnofen.android.bblearnshared.feedback.service.FeedbackService;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;

/**
 * Activity to present the Feedback UI.
 */
public class FeedbackActivity extends CancelableActivity {
    /**
     * Intent extra holding the app name inserted into the help text; when extras exist but this
     * key is absent, an empty name is used.
     */
    public static final String EXTRA_APP_NAME = "extra_app_name";

    private BbAnimatedButton sendButton;
    private FeedbackService feedbackService;
    private EditText messageEditText;
    private EditText emailEditText;
    /**
     * Set by PostFeedbackCallback before it starts the error animation, so onAnimationStarted can
     * display it.
     */
    private String errorMessage = "";
    @VisibleForTesting protected BbTextView mFeedbackHelpTextView;
    @VisibleForTesting protected ViewGroup mProgressView;
    @VisibleForTesting protected BbProgressIndicatorView mProgressIndicatorView;

    /**
     * Runs the screen's response to the indicator. Success shows the sent text and finishes the
     * activity when the animation ends. Error logs, shows errorMessage, and hides the overlay at
     * the end so the form can be edited and sent again. Other animations are ignored.
     */
    private BbProgressIndicatorView.AnimationProgressListener progressListener =
            new BbAnimationProgressListenerSimpleAdapter() {

                @Override
                public void onAnimationStarted(ProgressAnimation progressAnimation) {
                    switch (progressAnimation) {
                        case SUCCESS_ANIMATION:
                            mProgressIndicatorView.setText(getResources().getString(
                                    R.string.feedback_sent));
                            break;
                        case ERROR_ANIMATION:
                            Logr.error(FeedbackActivity.class.getSimpleName(), "Error sending feedback.");
                            mProgressIndicatorView.setText(errorMessage);
                            break;
                    }
                }

                @Override
                public void onAnimationEnded(ProgressAnimation progressAnimation) {
                    switch (progressAnimation) {
                        case SUCCESS_ANIMATION:
                            mProgressIndicatorView.setText("");
                            finish();
                            break;
                        case ERROR_ANIMATION:
                            setProgressVisible(false);
                            break;
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shared_feedback_layout);

        if (getIntent() != null && getIntent().getExtras() != null) {
            String appName = getIntent().getExtras().getString(EXTRA_APP_NAME, "");
            // Only assigned when the intent carries extras; otherwise this field stays null and
            // the help text keeps its layout value.
            mFeedbackHelpTextView =
                    (BbTextView) findViewById(R.id.feedback_help);
            mFeedbackHelpTextView.setText(getString(R.string.feedback_detail_message, appName));
        }

        // The callback is one static instance shared by every activity; get adds this activity as
        // a context before it is registered for POST_FEEDBACK responses.
        PostFeedbackCallback postFeedbackCallback = PostFeedbackCallback.get(this);
        feedbackService = ServiceManagerBase.getInstance().get(FeedbackService.class);
        // The lookup can yield null, in which case no handler is registered and sendFeedback
        // closes the screen instead of posting.
        if (feedbackService != null) {
            feedbackService.addHandler(FeedbackCallbackActions.POST_FEEDBACK, postFeedbackCallback);
        }

        messageEditText = (EditText) findViewById(R.id.feedback_edit_area);

        mProgressView = (ViewGroup) findViewById(R.id.feedback_progress_view);
        mProgressIndicatorView = (BbProgressIndicatorView) findViewById(R.id.feedback_progress_indicator_view);
        mProgressIndicatorView.setProgressListener(progressListener);

        TextView title = (TextView) findViewById(R.id.layer_header_title);
        title.setText(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_feedback_title));
        View layerHeader = findViewById(R.id.layer_header);
        layerHeader.setBackgroundResource(com.melnofen.android.bbkit.R.color.navigation_background);

        sendButton = (BbAnimatedButton) findViewById(com.melnofen.android.feedback.R.id.feedback_send_btn);
        BbAnimatedButton cancelButton  = (BbAnimatedButton) findViewById(com.melnofen.android.feedback.R.id.feedback_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        emailEditText = (EditText) findViewById(R.id.feedback_email_edit_text);
        // Both fields revalidate after every edit so the send button follows the form.
        emailEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                updateSendButton();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before sending; the field text is passed on untrimmed,
                // although validation trims the email.
                KeyboardUtil.hideKeyboard(FeedbackActivity.this, messageEditText);
                String message = messageEditText.getText().toString();
                String email = emailEditText.getText().toString();
                sendFeedback(message, email);
            }
        });
        // Starts disabled and faded because both fields are empty at creation; updateSendButton
        // changes alpha only when the form is invalid.
        sendButton.setEnabled(false);
        sendButton.setAlpha(0.15f);

        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                updateSendButton();
            }
        });
    }

    private void updateSendButton() {

        sendButton.setEnabled(isFormValid());
        if (!isFormValid()) {
            sendButton.setAlpha(0.15f);
        }
    }

    /**
     * Any message of at least one character counts, including whitespace only, as long as the
     * email is valid.
     */
    private boolean isFormValid() {

        return messageEditText.getText().length() > 0 && isValidEmail(emailEditText.getText().toString());
    }

    private boolean isValidEmail(CharSequence email) {
        // Null or empty text fails at once; otherwise surrounding spaces are ignored and the
        // pattern must match the whole remaining text.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    private void setProgressVisible(boolean isVisible) {
        // Text is cleared only when showing, so hiding after an error keeps its message during the
        // fade-out.
        if(isVisible) {
            mProgressIndicatorView.setText("");
        }

        ViewGroup progressViewGroup = (ViewGroup) FeedbackActivity.this.findViewById(R.id.feedback_progress_view);
        // While the overlay shows, every view in the scroll container is disabled so the form
        // can't change mid-send; hiding enables them again.
        UiUtil.setEnabledForAllViews((ViewGroup) findViewById(R.id.feedback_content_scroll_container), !isVisible);
        float newAlpha = isVisible ? 1f : 0f;
        // Fades the overlay over 250 ms by alpha only; its visibility is left as it is.
        progressViewGroup.animate().alpha(newAlpha).setDuration(250);
    }

    protected void feedbackSentSuccessfully() {
        mProgressIndicatorView.showSuccess();
    }

    @VisibleForTesting
    protected void sendFeedback(String message, String email) {
        // The overlay is faded in and made visible before loading starts; the result arrives later
        // through PostFeedbackCallback.
        setProgressVisible(true);

        mProgressView.setVisibility(View.VISIBLE);
        mProgressIndicatorView.startLoading();

        if (feedbackService != null) {
            // The subject is a fixed string resource; the message and email go as typed.
            feedbackService.postFeedback(getResources().getString(R.string.feedback_email_title), message, email);
        } else {
            //Unable to send any data so just close.
            finish();
        }
    }

    @VisibleForTesting
    public static class PostFeedbackCallback extends ServiceCallbackSimpleAdapter<FeedbackActivity, Void> {

        /**
         * Created once when the class loads and shared by every FeedbackActivity that calls get.
         */
        private static PostFeedbackCallback instance = new PostFeedbackCallback();

        protected PostFeedbackCallback() {
        }

        public static PostFeedbackCallback get(FeedbackActivity context) {
            PostFeedbackCallback.instance.addContext(context);
            return PostFeedbackCallback.instance;
        }

        @Override
        public void onHandleResponseSuccess(FeedbackActivity context, Void responseData, boolean fromCache, long requestId) {
            // Starts the success animation; progressListener finishes the activity when it ends.
            context.feedbackSentSuccessfully();
        }

        @Override
        public void onHandleResponseError(FeedbackActivity context, Void responseData, int statusCode, String errorMessage, boolean fromCache, long requestId) {
            // Network failures and an unavailable school get their own messages; every other
            // status code gets the generic server failure text.
            if (statusCode == ResponseStatusEnum.SC_NETWORK_ERROR.value()) {
                context.errorMessage = context.getString(R.string.feedback_sent_failed_network_error);
            } else if (statusCode == ResponseStatusEnum.SC_SCHOOL_UNAVAILABLE.value()) {
                context.errorMessage = context.getString(R.string.server_error_school_unavailable);
            } else {
                context.errorMessage = context.getString(R.string.feedback_sent_failed_server_error);
            }
            // errorMessage must be set before this call, because the error animation reads it when
            // it starts.
            context.mProgressIndicatorView.showError();
        }
    }
}
