/*
 * Shows a full-page failure message that fades in over 500 ms and, when tapped, fades out and
 * tells a registered callback. init inflates the layout into this frame, makes the page its own
 * click listener and leaves it INVISIBLE with state HIDDEN. slideIn makes the page visible, moves
 * the tap-to-refresh text and slides the inner BbSlidingLayout in. onClick acts only while the
 * state is SHOW, so slideIn must run before a tap does anything.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.bbkit.R;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

/**
 * Full page shown when loading failed; tapping it slides it out and notifies the callback.
 */
public class BbLoadingFailedPage extends FrameLayout implements View.OnClickListener, SlidingLayout {

    public ViewGroup container;
    public BbSlidingLayout slidingLayout;
    public TextView messageText;
    public ImageView alertIcon;
    public TextView tapRefreshText;
    public ImageView refreshIcon;
    /**
     * HIDDEN until slideIn runs, and HIDDEN again as soon as slideOut starts, so isShow turns
     * false before the fade-out ends.
     */
    public PageState state;
    public FailedPageClickedCallback clickedCallback;


    public BbLoadingFailedPage(Context context) {
        super(context);
        // Skipped in the layout editor, so the child view fields stay null there.
        if (!isInEditMode()) {
            init();
        }
    }

    public BbLoadingFailedPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public final void init() {
        state = PageState.HIDDEN; //hide by default
        // Inflated without attaching, so the returned ViewGroup is the layout root itself; it is
        // added explicitly further down.
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.loading_failed_view, this, false);
        slidingLayout = (BbSlidingLayout) container.findViewById(R.id.failed_alert);
        messageText = (TextView) container.findViewById(R.id.failed_messaging_text);
        alertIcon = (ImageView) container.findViewById(R.id.alert_icon);
        tapRefreshText = (TextView) container.findViewById(R.id.tap_refresh_text);
        refreshIcon = (ImageView) container.findViewById(R.id.refresh_icon);
        this.setOnClickListener(this);
        addView(container);
        setVisibility(View.INVISIBLE);
    }

    private void setStatus(PageState state) {
        this.state = state;
    }

    public void setErrorMessage(String message) {
        messageText.setText(message);
    }

    @Override
    public boolean isShow() {
        return this.state != PageState.HIDDEN;
    }

    @Override
    public void slideIn() {
        // Undoes the magenta colour that onClick applies, so a page shown again starts grey.
        tapRefreshText.setTextColor(getResources().getColor(R.color.dark_grey));
        this.setAlpha(0f);
        this.setVisibility(VISIBLE);
        this.animate().alpha(1f).setDuration(500L);
        int margin = PixelUtil.getPXFromDIP(getContext(), 25);
        // The target is read from the icon's position at this moment: for example, an icon at
        // y=100 and a margin of 50 pixels put the text at y=150.
        tapRefreshText.animate().y(refreshIcon.getY() + margin).setDuration(500L);
        slidingLayout.slideIn();
        alertIcon.setAlpha(1f);
        messageText.setAlpha(1f);
        setStatus(PageState.SHOW);
    }

    @Override
    public void slideOut() {
        setStatus(PageState.HIDDEN);
        this.animate().alpha(0f).setDuration(500L).setListener(new BbLoadingFailedAnimatorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (!isShow()) {
            return;
        }
        // slideOut sets HIDDEN first, so a second tap during the fade returns early and the
        // callback fires once per showing.
        slideOut();
        tapRefreshText.setTextColor(getResources().getColor(R.color.magenta));
        if (this.clickedCallback != null) {
            this.clickedCallback.doOnPageClicked();
        }
    }

    public void setClickedCallback(FailedPageClickedCallback clickedCallback) {
        this.clickedCallback = clickedCallback;
    }

    public interface FailedPageClickedCallback {
        void doOnPageClicked();
    }

    public enum PageState {
        HIDDEN, SHOW
    }
}
