/*
 * A toolbar whose title is a BbMarqueeTextView that scrolls sideways. init wires an animation
 * callback and starts the marquee. While the animation runs, the two shadow views are shown. When
 * it stops they are hidden and the title falls back to an end ellipsis. Each new title restarts
 * the marquee, and the vertical and horizontal move methods do nothing here.
 */
package com.melnofen.android.feature.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.view.BbMarqueeTextView;

import unnamed.MarqueeToolbarListener;
import unnamed.NodeInfoDelegate;

public class BbMarqueeToolBar extends BbToolbar implements VerticalAnimatedToolBar, HorizontalAnimatedToolBar {
    protected View mMarqueeLeftShadowView;
    protected View mMarqueeRightShadowView;

    public BbMarqueeToolBar(Context context) {
        super(context);
    }

    public BbMarqueeToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BbMarqueeToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BbMarqueeTextView getTitleTv() {
        // The layout must supply a BbMarqueeTextView as the title, or this cast fails with
        // ClassCastException.
        return (BbMarqueeTextView)super.getTitleTv();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Either shadow view may be absent from the layout; the callback checks each one for null.
        this.mMarqueeLeftShadowView = findViewById(R.id.bb_marquee_left_shadow_view);
        this.mMarqueeRightShadowView = findViewById(R.id.bb_marquee_right_shadow_view);
        BbMarqueeToolbarAnimationCallback callback = new BbMarqueeToolbarAnimationCallback();
        this.getTitleTv().setBbMarqueeAnimationListener(callback);
        this.getTitleTv().setAutoInfiniteLoop(false);
        // Ellipsize must be off while scrolling so the full title is drawn; the stop callback
        // restores END.
        this.getTitleTv().setHorizontallyScrolling(true);
        this.getTitleTv().setEllipsize(null);
        this.getTitleTv().startMarqueeAnimation();
        this.getTitleTv().setAccessibilityDelegate(new NodeInfoDelegate(1));
        // Passes this toolbar to the listener so it can act on the marquee in response to toolbar
        // interaction.
        this.addToolbarInteractionListener(new MarqueeToolbarListener(this));
    }

    /**
     * The animated-toolbar moves are empty here, so a call to any of them leaves the toolbar
     * unchanged.
     */
    @Override
    public void moveToDown() {
    }

    @Override
    public void moveToLeft() {
    }

    @Override
    public void moveToRight() {
    }

    @Override
    public void moveToUp() {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Each title change starts the marquee again for the new text.
        this.startMarquee();
    }

    public void startMarquee() {
        if (this.getTitleTv() != null) {
            this.getTitleTv().startMarqueeAnimation();
        }
    }

    public void stopMarquee() {
        if (this.getTitleTv() != null) {
            this.getTitleTv().stopMarqueeAnimation();
        }
    }

    /**
     * Ties shadow visibility to the marquee: VISIBLE on start, INVISIBLE on stop, so the views
     * keep their layout space.
     */
    public class BbMarqueeToolbarAnimationCallback implements BbMarqueeTextView.BbMarqueeAnimationListener {
        @Override
        public void onMarqueeAnimationStart() {
            if (BbMarqueeToolBar.this.mMarqueeLeftShadowView != null) {
                BbMarqueeToolBar.this.mMarqueeLeftShadowView.setVisibility(View.VISIBLE);
            }

            if (BbMarqueeToolBar.this.mMarqueeRightShadowView != null) {
                BbMarqueeToolBar.this.mMarqueeRightShadowView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onMarqueeAnimationStop() {
            if (BbMarqueeToolBar.this.mMarqueeLeftShadowView != null) {
                BbMarqueeToolBar.this.mMarqueeLeftShadowView.setVisibility(View.INVISIBLE);
            }

            if (BbMarqueeToolBar.this.mMarqueeRightShadowView != null) {
                BbMarqueeToolBar.this.mMarqueeRightShadowView.setVisibility(View.INVISIBLE);
            }

            BbMarqueeToolBar.this.getTitleTv().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Reports scale and translation progress during an expand or collapse, with start and end
     * values given at the start and at the end.
     */
    public interface MarqueeScaleListener {
        void onScaleChanged(float scale, float translation, boolean isExpanding);

        void onScaleEnd(float fromScale, float toScale, float fromTranslation, float toTranslation, boolean isExpanding);

        void onScaleStart(float fromScale, float toScale, float fromTranslation, float toTranslation, boolean isExpanding);
    }
}
