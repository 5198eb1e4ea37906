/*
 * A header with a scalable main title and left and right subtitles, whose child views are bound by
 * initialize(), which must run before the animation or content methods.
 * generateTitleDisplayAnimation merges title scale and vertical translation animators with
 * subtitle animators, either horizontal ones from BbHeaderAnimationHelper or vertical
 * translations. animateLayerHeader starts that set only when it holds animators. The title width
 * cap comes from whichever side view reaches furthest into the header. When the title view is a
 * marquee view, an inner callback shows shadow views while its marquee runs, and it is registered
 * as the scale listener when it implements that interface.
 */
package com.melnofen.android.bblearnshared.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper;
import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper.HeaderAnimatorParameter;
import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper.HeaderHorizontalAnimatorAnimatorParameter;
import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper.HeaderTranslateDirection;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.view.BbLayerHeaderMarqueeTextView.BbLayerHeaderMarqueeAnimationListener;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer header, whose title supports scale animation.
 */
public class BbLayerHeader extends RelativeLayout
{
    /**
     * Bound in initialize() and null until then.
     */
    protected TextView mHeaderTitle;
    protected TextView mHeaderSubtitleLeft;
    protected TextView mHeaderSubtitleRight;
    // The side views that limit the width available to the main title.
    public View navigationView, optionsView;
    /**
     * Kept for the PixelUtil conversions in initialize.
     */
    public final Context context;
    /**
     * The right subtitle's measured height, taken in initialize. It serves as the hidden-below
     * offset for both subtitles and as the translation target in the up and down cases.
     */
    public int subtitleHeight;
    /**
     * Set in initialize when the title view implements the interface, or through the setter;
     * exposed by getLayerHeaderScaleListener.
     */
    public LayerHeaderScaleListener scaleListener;
    /**
     * Shown and hidden by BbLayerMarqueeAnimationCallback; each may be null if the layout lacks
     * it, and the callback checks for that.
     */
    protected View mMarqueeLeftShadowView;
    protected View mMarqueeRightShadowView;
    protected View mMarqueeRightDummyView;

    public BbLayerHeader(Context context)
    {
        super(context);
        this.context = context;
    }

    public BbLayerHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public BbLayerHeader(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Get the max width of main title.
     *
     * @return The max width.
     */
    private int getAvailableMainTitleWidth()
    {
        int maxSideWidth = -1;

        // The left reserve is the navigation view's right edge. The right reserve is the distance
        // from the options view's left edge to the header's right edge. A hidden or missing side
        // counts as 0.
        if (navigationView != null && navigationView.getVisibility() == View.VISIBLE)
        {
            maxSideWidth = navigationView.getRight();
        }
        else
        {
            maxSideWidth = 0;
        }

        if (optionsView != null && optionsView.getVisibility() == View.VISIBLE)
        {
            maxSideWidth = Math.max(maxSideWidth, getMeasuredWidth() - optionsView.getLeft());
        }
        else
        {
            maxSideWidth = Math.max(maxSideWidth, 0);
        }

        // The larger reserve is taken off both sides. For example, width 400, navigation right 60
        // and options left 320 give reserves 60 and 80, so 400 - 2*80 = 240. Before measuring, the
        // width is 0, so the result clamps to 0.
        final int availableTitleWidth = getMeasuredWidth() - maxSideWidth * 2;
        return availableTitleWidth < 0 ? 0 : availableTitleWidth;
    }

    public void animateLayerHeader(final HeaderAnimatorParameter titleParam, final HeaderAnimatorParameter subtitleParam, final Animator.AnimatorListener animatorListener)
    {
        final AnimatorSet animatorSet = generateTitleDisplayAnimation(titleParam, subtitleParam);
        // The set is empty when both params are null or the subtitle branch adds nothing. Then
        // nothing starts and the listener is never attached, so it receives no callbacks.
        if (CollectionUtil.isEmpty(animatorSet.getChildAnimations()))
        {
            return;
        }

        if (animatorListener != null)
        {
            animatorSet.addListener(animatorListener);
        }

        animatorSet.start();
    }

    public AnimatorSet generateTitleDisplayAnimation(final HeaderAnimatorParameter titleParam,
                                                     final HeaderAnimatorParameter subtitleParam)
    {
        final AnimatorSet animatorSet = new AnimatorSet();

        List<Animator> headerAnimators = null;
        if (titleParam != null)
        {
            headerAnimators = new ArrayList<Animator>();
            List<Animator> animatorsList = new ArrayList<Animator>();

            // Scale animator.
            boolean isShowTitle = titleParam.mDirection != HeaderTranslateDirection.up;
            float endScaleX = isShowTitle ? 1f : 0.8f;
            float endScaleY = isShowTitle ? 1f : 0.8f;

            // Starting from the current scale lets an interrupted animation continue from where it
            // stopped instead of jumping.
            float originScaleX = mHeaderTitle.getScaleX();
            float originScaleY = mHeaderTitle.getScaleY();

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mHeaderTitle, "ScaleX", originScaleX, endScaleX);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mHeaderTitle, "ScaleY", originScaleY, endScaleY);
            // Both listeners sit on the X animator only; the update listener is given the Y
            // animator.
            scaleXAnimator.addUpdateListener(new ScaleAnimatorUpdateListener(this, scaleYAnimator, isShowTitle));
            scaleXAnimator.addListener(new ScaleAnimatorListener(this,
                    isShowTitle,
                    endScaleX,
                    originScaleX,
                    originScaleY,
                    endScaleY));

            animatorsList.add(scaleXAnimator);
            animatorsList.add(scaleYAnimator);

            headerAnimators.addAll(animatorsList);

            // Translation animator.
            float origin = 0;
            float end = 0;
            // `up` moves the title from 0 to -7 dp. Every other direction moves it from -7 dp back
            // to 0, so the start is fixed, unlike the scale, which starts from its current value.
            switch (titleParam.mDirection)
            {
                case up:
                    origin = 0;
                    end = (float)PixelUtil.getPXFromDIP(getContext(), -7);
                    break;

                default:
                    origin = (float)PixelUtil.getPXFromDIP(getContext(), -7);
                    end = 0;
                    break;
            }

            Animator translationAnimator = ObjectAnimator.ofFloat(mHeaderTitle, "translationY", origin, end);
            headerAnimators.add(translationAnimator);
        }

        List<Animator> subHeaderAnimators = null;
        if (subtitleParam != null)
        {
            if (subtitleParam.mDirection == HeaderTranslateDirection.left
                    || subtitleParam.mDirection == HeaderTranslateDirection.right)
            {
                // Horizontal moves are built by the helper, limited to the width the side views
                // leave free.
                HeaderHorizontalAnimatorAnimatorParameter param =
                        new HeaderHorizontalAnimatorAnimatorParameter(subtitleParam.mDirection);
                param.mHeaderLeft = mHeaderSubtitleLeft;
                param.mHeaderRight = mHeaderSubtitleRight;
                param.mMaxWidth = getAvailableMainTitleWidth();
                subHeaderAnimators = BbHeaderAnimationHelper.getHeaderHorizontalAnimator(param);
            }
            else
            {
                // Vertical translation of both subtitles.
                subHeaderAnimators = new ArrayList<Animator>();
                float rightHeaderOriginY = 0;
                float rightHeaderEndY = 0;
                float leftHeaderOriginY = 0;
                float leftHeaderEndY = 0;

                // A subtitle with any non-zero translationY is treated as hidden.
                boolean isLeftHeaderHide = mHeaderSubtitleLeft.getTranslationY() != 0;
                boolean isRightHeaderHide = mHeaderSubtitleRight.getTranslationY() != 0;
                switch (subtitleParam.mDirection)
                {
                    // Both subtitles move from subtitleHeight (below) up to -7, used directly as
                    // pixels.
                    case up:
                        rightHeaderOriginY = subtitleHeight;
                        rightHeaderEndY = -7;
                        leftHeaderOriginY = subtitleHeight;
                        leftHeaderEndY = -7;
                        break;

                    // Both subtitles end at subtitleHeight. One already hidden starts there too,
                    // so it does not move; for example, with a height of 40, a visible subtitle
                    // goes 0 to 40 while a hidden one goes 40 to 40.
                    case down:
                        rightHeaderOriginY = isRightHeaderHide ? subtitleHeight : 0;
                        rightHeaderEndY = subtitleHeight;
                        leftHeaderOriginY = isLeftHeaderHide ? subtitleHeight : 0;
                        leftHeaderEndY = subtitleHeight;
                        break;

                    // Left and right are already handled by the outer if, so these cases never run
                    // here.
                    case left:
                        break;

                    case right:
                        break;
                }

                // The origins were computed above, so resetting the left subtitle here does not
                // change them.
                mHeaderSubtitleLeft.setTranslationX(0);
                mHeaderSubtitleLeft.setTranslationY(0);

                Animator leftHideAnimator = null, rightHideAnimator = null;

                // Only up and down produce subtitle animators in this branch.
                if (subtitleParam.mDirection == HeaderTranslateDirection.up ||
                        subtitleParam.mDirection == HeaderTranslateDirection.down)
                {
                    rightHideAnimator =
                            ObjectAnimator.ofFloat(mHeaderSubtitleRight, "translationY", rightHeaderOriginY,
                                    rightHeaderEndY);
                    leftHideAnimator =
                            ObjectAnimator.ofFloat(mHeaderSubtitleLeft, "translationY", leftHeaderOriginY,
                                    leftHeaderEndY);
                }

                if (leftHideAnimator != null)
                {
                    subHeaderAnimators.add(leftHideAnimator);
                }

                if (rightHideAnimator != null)
                {
                    subHeaderAnimators.add(rightHideAnimator);
                    // The right subtitle is reset only when it has an animator.
                    mHeaderSubtitleRight.setTranslationX(0);
                    mHeaderSubtitleRight.setTranslationY(0);
                }
            }
        }

        // The two groups have no ordering between them, so all title and subtitle animators start
        // together when the set starts.
        if (!CollectionUtil.isEmpty(headerAnimators))
        {
            animatorSet.playTogether(headerAnimators);
        }
        if (!CollectionUtil.isEmpty(subHeaderAnimators))
        {
            animatorSet.playTogether(subHeaderAnimators);
        }

        return animatorSet;
    }

    public TextView getHeaderSubtitleLeft()
    {
        return mHeaderSubtitleLeft;
    }

    public TextView getHeaderSubtitleRight()
    {
        return mHeaderSubtitleRight;
    }

    public LayerHeaderScaleListener getLayerHeaderScaleListener()
    {
        return scaleListener;
    }

    public void initialize()
    {
        // Child lookups need the header's children to be in place already, for example after
        // inflation.
        mHeaderTitle = (TextView) findViewById(R.id.layer_header_title);
        if (mHeaderTitle instanceof LayerHeaderScaleListener)
        {
            setLayerHeaderScaleListener((LayerHeaderScaleListener) mHeaderTitle);
        }
        float titleSize = getResources().getDimension(R.dimen.layer_header_text);
        float titleSizeReduce = getResources().getDimension(R.dimen.layer_header_text_reduced);
        PixelUtil.getSpFromPx(context, titleSize);
        PixelUtil.getSpFromPx(context, titleSizeReduce);

        mHeaderSubtitleRight = (TextView) findViewById(R.id.layer_header_subtitle_right);
        // Measuring with two zero specs (UNSPECIFIED) gives the subtitle's natural height before
        // any layout pass.
        mHeaderSubtitleRight.measure(0, 0);
        subtitleHeight = mHeaderSubtitleRight.getMeasuredHeight();
        mHeaderSubtitleRight.setVisibility(View.VISIBLE);
        // Both subtitles are visible but pushed down by their height, which is the hidden state
        // the up and down cases expect.
        mHeaderSubtitleRight.setTranslationY(subtitleHeight);

        mHeaderSubtitleLeft = (TextView) findViewById(R.id.layer_header_subtitle_left);
        mHeaderSubtitleLeft.setVisibility(View.VISIBLE);
        mHeaderSubtitleLeft.setTranslationY(subtitleHeight);

        // Either may be null if the layout lacks it; getAvailableMainTitleWidth checks for null.
        navigationView = findViewById(R.id.layer_header_navigation);
        optionsView = findViewById(R.id.layer_header_options);

        mMarqueeLeftShadowView = findViewById(R.id.bb_marquee_left_shadow_view);
        mMarqueeRightShadowView = findViewById(R.id.bb_marquee_right_shadow_view);
        mMarqueeRightDummyView =  findViewById(R.id.bb_marquee_right_dummy_view);

        if (mHeaderTitle instanceof BbLayerHeaderMarqueeTextView)
        {
            // The callback is an inner class, so it reads the current shadow view fields when it
            // fires.
            BbLayerMarqueeAnimationCallback callback = new BbLayerMarqueeAnimationCallback();
            BbLayerHeaderMarqueeTextView marqueeAnimationLabel =  (BbLayerHeaderMarqueeTextView)mHeaderTitle;
            marqueeAnimationLabel.setBbLayerHeaderMarqueeAnimationListener(callback);
        }
    }

    public void setLayerHeaderScaleListener(LayerHeaderScaleListener listener)
    {
        scaleListener = listener;
    }

    public void updateBbMarqueeTextView(boolean startAnimation)
    {
        // Does nothing when the title is not a marquee view.
        BbLayerHeaderMarqueeTextView marqueeAnimationLabel =  (mHeaderTitle instanceof BbLayerHeaderMarqueeTextView) ? (BbLayerHeaderMarqueeTextView)mHeaderTitle : null;
        if (startAnimation)
        {
            if (marqueeAnimationLabel != null)
            {
                marqueeAnimationLabel.startMarqueeAnimation();
            }
        }
        else
        {
            if (marqueeAnimationLabel != null)
            {
                marqueeAnimationLabel.stopMarqueeAnimation();
            }
        }
    }


    public void updateHeaderContent(final String title, final String subTitle)
    {
        if (mHeaderSubtitleLeft != null)
        {
            // The title argument goes into the left subtitle and subTitle into the right one; the
            // main title text is not touched.
            mHeaderSubtitleLeft.setText(title);
        }
        if (mHeaderSubtitleRight != null)
        {
            mHeaderSubtitleRight.setText(subTitle);
        }
    }

    public class BbLayerMarqueeAnimationCallback implements BbLayerHeaderMarqueeAnimationListener
    {

        @Override
        public void onMarqueeAnimationStart()
        {
            if (mMarqueeLeftShadowView != null)
            {
                mMarqueeLeftShadowView.setVisibility(View.VISIBLE);
            }
            if (mMarqueeRightShadowView != null)
            {
                mMarqueeRightShadowView.setVisibility(View.VISIBLE);
            }
            if (mMarqueeRightDummyView != null)
            {
                mMarqueeRightDummyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onMarqueeAnimationStop()
        {
            if (mMarqueeLeftShadowView != null)
            {
                // INVISIBLE keeps the shadow views' space in the layout, unlike GONE.
                mMarqueeLeftShadowView.setVisibility(INVISIBLE);
            }
            if (mMarqueeRightShadowView != null)
            {
                mMarqueeRightShadowView.setVisibility(INVISIBLE);
            }
            if (mMarqueeRightDummyView != null)
            {
                mMarqueeRightDummyView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The listener for the title scale animation.
     */
    public interface LayerHeaderScaleListener
    {
        public void onScaleChanged(float scaleX, float scaleY, boolean animatingX);

        public void onScaleEnd(float fromScaleX,
                               float toScaleX,
                               float startHeaderY,
                               float endHeaderY,
                               boolean isScaleUp);

        public void onScaleStart(float endScaleX, float startHeaderY, float endHeaderY,
                                 float headerSize, boolean isScaleUp);
    }
}
