/*
 * Shows a fixed network-error panel that slides up from the bottom of a sliding layout. init
 * inflates the panel, sets its message and close label from resources and wires the close button.
 * Pressing close starts slideOut and tells ScheduleBottomErrorViewListener at once. When the
 * slide-out ends, the button is reset, the optional shadow is hidden and the listener is told
 * again, while a finished slide-in shows the shadow and makes the button clickable again.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearncourses.R;

public class AptClassScheduleBottomErrorView extends BbSlidingLayout
        implements View.OnClickListener,
        BbSlidingLayout.BbTopSlidingListener {

    private ViewGroup errorLayout;

    private TextView errorMessageText;

    private BbAnimatedRectButton closeButton;

    private ScheduleBottomErrorViewListener listener;

    /**
     * Optional view outside this layout, switched with the panel's slide state; when null, the
     * switching is skipped.
     */
    private View shadowView;

    public AptClassScheduleBottomErrorView(Context context) {
        super(context);
    }

    public AptClassScheduleBottomErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setErrorViewCloseButtonClickListener(AptClassScheduleBottomErrorView.ScheduleBottomErrorViewListener listener) {
        this.listener = listener;
    }

    public void setShadowView(View shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void init() {
        super.init();

        // Inflated with this view as parent but not attached, so it takes layout params from this
        // view before addView below adds it.
        errorLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.loading_bottom_error, this, false);

        errorMessageText = (TextView) errorLayout.findViewById(R.id.error_messaging_text);
        // The message is fixed at init; this view has no setter to change it later.
        errorMessageText.setText(getResources().getString(R.string.network_error_message_text));

        closeButton = (BbAnimatedRectButton) errorLayout.findViewById(R.id.error_button);
        closeButton.setText(getResources().getString(R.string.apt_modal_dialog_close_text));
        closeButton.setOnClickListener(this);

        addView(errorLayout);
        setListener(this);
    }

    @Override
    public void slideIn() {
        errorLayout.setAlpha(1);
        super.slideIn(BbSlidingLayout.SlidingType.FROM_BOTTOM);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; slideOut starts before the listener hears of the
        // click.
        if (v.getId() == R.id.error_button) {
            slideOut();
            if (listener != null) {
                listener.onErrorViewCloseButtonClicked();
            }
        }
    }

    @Override
    public void onSlideOutStart() {
        // do nothing
    }

    @Override
    public void onSlideOutFinish() {
        // Resets the button so it is idle when the panel next slides in.
        closeButton.reset();
        if (shadowView != null) {
            shadowView.setVisibility(View.GONE);
        }

        if (listener != null) {
            listener.onErrorViewSlideOutFinished();
        }
    }

    @Override
    public void onSlideInStart() {
        // do nothing
    }

    @Override
    public void onSlideInFinish() {
        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }
        // The close button becomes clickable again only after a slide-in has finished.
        closeButton.setClickable(true);
    }

    public static interface ScheduleBottomErrorViewListener {

        void onErrorViewCloseButtonClicked();

        void onErrorViewSlideOutFinished();
    }
}
