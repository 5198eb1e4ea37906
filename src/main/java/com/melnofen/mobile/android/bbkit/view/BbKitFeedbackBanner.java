/*
 * Inflates a banner layout into this LinearLayout and attaches a click listener, which receives
 * this banner, to the button in that layout. Each constructor calls initView, so the click wiring
 * exists from construction, while the listener field can be set at any time afterwards.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;

public class BbKitFeedbackBanner extends LinearLayout {

    /**
     * Null until setFeedbackBannerListener is called.
     */
    public FeedbackBannerListener bannerListener;

    public interface FeedbackBannerListener     {
        void onBannerButtonClick();
    }

    public BbKitFeedbackBanner(Context context) {
        super(context);
        initView();
    }

    public BbKitFeedbackBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BbKitFeedbackBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The cast requires the feedback_banner_btn view to be a BbKitButton, or construction throws
     * ClassCastException.
     */
    public final void initView() {
        View.inflate(getContext(), R.layout.bbkit_feedback_banner_layout, this);
        ((BbKitButton)findViewById(R.id.feedback_banner_btn)).setOnClickListener(new FeedbackBannerClickListener(this));
    }

    public void setFeedbackBannerListener(FeedbackBannerListener listener) {
        this.bannerListener = listener;
    }
}
