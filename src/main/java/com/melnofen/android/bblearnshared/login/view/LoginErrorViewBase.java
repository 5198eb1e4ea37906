/*
 * Shows a login error as a banner that slides in and out, built from an inflated bendy view that
 * holds a message and an icon. Callers pick one of three error types with setErrorType. Each type
 * supplies a background color, an icon tint, a message and a text color, and a change of type
 * rebuilds the child view. slideIn and slideOut run the inherited slide together with a bend of
 * the view's bottom edge, while slide callbacks fade the message and icon. dismiss slides out and
 * notifies the dismiss listener, and the getters read back the colors and text that were built.
 */
package com.melnofen.android.bblearnshared.login.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;

/**
 * base class for errors display
 */
public class LoginErrorViewBase extends BbSlidingLayout {
    /**
     * Each constant holds four resource ids, in this order: view background color, icon tint,
     * message string and message text color. LOGIN_INPUT uses the error-icon color as its
     * background and white for both icon and text, while the other two share a background and a
     * dark grey text.
     */
    public enum ErrorType {
        INSTITUTION_LICENSE(
            R.color.login_error_background_color,
            R.color.login_error_icon_color,
            R.string.search_school_institution_not_support,
            R.color.dark_grey
        ),
        LOGIN_INPUT(
            R.color.login_error_icon_color,
            com.melnofen.android.appkit.R.color.white,
            R.string.login_error,
            com.melnofen.android.appkit.R.color.white
        ),
        USER_ROLE(
                R.color.login_error_background_color,
                R.color.login_error_icon_color,
                R.string.login_error_role_check_error,
                R.color.dark_grey
        );

        private int mErrorViewBackgroundColorResId;
        private int mErrorIconColorResId;
        private int mErrorMessageTextResId;
        private int mErrorMessageColorResId;

        ErrorType(int errorViewColorResId, int errorIconColorResId, int errorMessageResId, int errorMessageColorResId) {
            mErrorViewBackgroundColorResId = errorViewColorResId;
            mErrorIconColorResId = errorIconColorResId;
            mErrorMessageTextResId = errorMessageResId;
            mErrorMessageColorResId = errorMessageColorResId;
        }

        /**
         * Resolves the id against the given context's resources on each call, so the constant
         * caches no color value.
         */
        public int getErrorViewBackgroundColor(Context context) {
            return context.getResources().getColor(mErrorViewBackgroundColorResId);
        }

        public int getErrorIconColor(Context context) {
            return context.getResources().getColor(mErrorIconColorResId);
        }

        /**
         * Only the message with the institution-support string id is formatted, with the
         * application name as its argument. Every other message is returned as stored.
         */
        public String getErrorMessageText(Context context) {
            if (mErrorMessageTextResId == R.string.search_school_institution_not_support) {
                return context.getResources().getString(mErrorMessageTextResId, BbLearnApplication.getInstance().getAppName());
            }
            return context.getResources().getString(mErrorMessageTextResId);
        }

        public int getErrorMessageColor(Context context) {
            return context.getResources().getColor(mErrorMessageColorResId);
        }
    };

    public interface ErrorDismissListener {
        void onErrorDismissed();
    }

    /**
     * Null until setErrorType first builds the view, and null again after reset. The getters below
     * return defaults in that case.
     */
    protected BbBendyView mBendyErrorView;
    protected BbAnimatedRectButton mButton;
    protected ErrorDismissListener mListener;
    // Type
    private ErrorType errorType;
    private BbTextView messageText;


    public LoginErrorViewBase(Context context) {
        super(context);
    }

    public LoginErrorViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ErrorDismissListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds only when the type changes, so passing the current type again leaves the existing
     * view and its fade state as they are. A null type after a non-null one reaches
     * buildErrorView, which dereferences it.
     */
    public void setErrorType(ErrorType type) {
        if (errorType != type) {
            this.errorType = type;
            buildErrorView();
        }
    }

    /**
     * Drops every child, the references to them and the dismiss listener, but keeps errorType.
     */
    protected void reset() {
        removeAllViews();
        mBendyErrorView = null;
        messageText = null;
        mButton = null;
        mListener = null;
    }

    /**
     * Called only from setErrorType, and it reads errorType throughout, so a type must already be
     * stored.
     */
    private void buildErrorView(){
        // Configure parent and child
        final Context context = getContext();
        this.setBackgroundColor(errorType.getErrorViewBackgroundColor(context));
        this.setClipChildren(false);

        // Configure bendy view, in place of the one an earlier type built
        removeView(mBendyErrorView);
        // Inflated with this as parent only for its layout params and not attached (false). The
        // addView call at the end attaches it once it is configured.
        mBendyErrorView = (BbBendyView) LayoutInflater.from(context).inflate(
                R.layout.shared_login_error_view,
                this,
                false
        );
        mBendyErrorView.setBackgroundColor(errorType.getErrorViewBackgroundColor(context));
        mBendyErrorView.setBendyFillColor(errorType.getErrorViewBackgroundColor(context));

        // Configure text view
        messageText = (BbTextView) mBendyErrorView.findViewById(com.melnofen.android.bbkit.R.id.error_messaging_text);
        // Text and icon start fully transparent and become visible only through the fade in
        // onSlideInStart.
        messageText.setAlpha(0);
        messageText.setTextColor(errorType.getErrorMessageColor(context));
        messageText.setText(errorType.getErrorMessageText(context));

        // Configure icon
        final ImageView errorIcon = (ImageView) mBendyErrorView.findViewById(com.melnofen.android.bbkit.R.id.error_icon);
        errorIcon.setAlpha(0F);
        // MULTIPLY tints the icon's own pixels with the type's icon color instead of replacing
        // them with a flat color.
        errorIcon.setColorFilter(errorType.getErrorIconColor(context), PorterDuff.Mode.MULTIPLY);

        // Configure animation
        setListener(new BbTopSlidingListener() {
            // Both fades last 200 ms and have no delay, so the text and icon disappear while the
            // banner is still moving out.
            @Override
            public void onSlideOutStart() {
                // Fade out text
                messageText.animate()
                        .alpha(0.0F)
                        .setDuration(200);

                // Hide Icon
                errorIcon.animate()
                        .alpha(0.0F)
                        .setDuration(200);
            }

            @Override
            public void onSlideOutFinish() {

            }

            // The 200 ms start delay lets the banner begin sliding before its contents appear.
            // Both reach full opacity 400 ms after the slide starts.
            @Override
            public void onSlideInStart() {
                // Fade in text
                messageText.animate()
                        .alpha(1.0F)
                        .setDuration(200)
                        .setStartDelay(200);

                // Fade in icon
                errorIcon.animate()
                        .alpha(1.0F)
                        .setDuration(200)
                        .setStartDelay(200);
            }

            @Override
            public void onSlideInFinish() {

            }
        });

        // Add bendy to view
        addView(mBendyErrorView);
    }

    @Override
    public void slideIn() {
        super.slideIn();
        // The bend starts together with the inherited slide, not after it.
        animateBendy(true);
    }

    @Override
    public void slideOut() {
        super.slideOut();
        animateBendy(false);
    }

    /**
     * Keyframes over the animation fraction: on slide-in the bend starts at -offset, holds from
     * 25% to 75%, and springs back to 0 at the end. On slide-out it starts flat at 0, bends to
     * -offset by 25%, and returns to 0. For an offset of 20 px, slide-in runs -20, -20, -20, 0.
     */
    private void animateBendy(boolean slideIn) {
        final Resources resources = getContext().getResources();
        final float bendyOffset = resources.getDimension(R.dimen.shared_login_error_bendy_factor);
        // ObjectAnimator resolves this property name to a setBendyBottomBend setter on the bendy
        // view. The offset is in pixels, since getDimension converts the dimension.
        PropertyValuesHolder bendyPropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                "bendyBottomBend",
                Keyframe.ofFloat(0f, slideIn ? -bendyOffset : 0),
                Keyframe.ofFloat(0.25f, -bendyOffset),
                Keyframe.ofFloat(0.75f, -bendyOffset),
                Keyframe.ofFloat(1.0f, 0)
        );
        // Makes the bend 20% longer than the slide, so it settles after the slide ends. For
        // example, a 300 ms slide gives 360 ms, and the int cast drops any fraction.
        int bendyDuration = (int)( getResources().getInteger(com.melnofen.android.bbkit.R.integer.sliding_layout_animation_duration) * 1.2 );
        // Animates the bendy view built for the current type, so a type must be set before either
        // slide method is called.
        ObjectAnimator bendyAnimator = ObjectAnimator.ofPropertyValuesHolder(mBendyErrorView, bendyPropertyValuesHolder);
        bendyAnimator.setDuration(bendyDuration);
        bendyAnimator.start();
    }

    @Override
    public boolean isShow() {
        // Any state other than HIDDEN counts as shown.
        return mState != SlidingState.HIDDEN;
    }

    public SlidingState getState() {
        return mState;
    }

    public void dismiss() {
        slideOut();
        // The listener is called as soon as slideOut starts, not when the banner has finished
        // sliding out.
        if (mListener != null) mListener.onErrorDismissed();
    }

    public BbBendyView getBendyErrorView() {
        return mBendyErrorView;
    }

    /**
     * Reads the color back from the background of the root view inside the bendy view, which must
     * be a ColorDrawable. Returns 0 before a type is built or after reset.
     */
    public int getErrorBackgroundColor() {
        return mBendyErrorView != null ?
               ((ColorDrawable) mBendyErrorView.findViewById(R.id.login_error_view_root).getBackground()).getColor() : 0;
    }

    /**
     * Default color of the message view's color state list, or 0 when no message view exists.
     */
    public int getErrorMessageColor() {
        return messageText != null ?
                messageText.getTextColors().getDefaultColor() : 0;
    }

    /**
     * Null when no message view exists, so callers can tell "not built" apart from an empty
     * message.
     */
    public String getErrorMessageText() {
        return messageText != null ?
                messageText.getText().toString() : null;
    }
} // End class
