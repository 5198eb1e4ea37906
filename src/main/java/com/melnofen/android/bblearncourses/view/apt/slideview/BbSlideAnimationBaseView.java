/*
 * Base for a child of the slide layout that, once the layout gives it a role (0 none, 1 first, 2
 * middle, 3 last), starts shifted up over the views above it and slides down into place. The first
 * child added becomes the content view. MID and END roles call updateAnimationLayout so a subclass
 * can add children and a content offset, which startSlideAnimation uses to place the slide. Only
 * the END view forwards start and end events to the layout, and finishAnimation resets role, extra
 * children, offset and translation for the next run.
 */
package com.melnofen.android.bblearncourses.view.apt.slideview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.SlideAnimatorAdapter;

public abstract class BbSlideAnimationBaseView extends RelativeLayout {
    /**
     * ANIMATOR_DURATION 属性动画的时长
     */
    public static final long ANIMATOR_DURATION = 400L;

    /**
     * TYPE_ANIMATOR_DO_NOTHING 第一个View
     */
    protected static final int TYPE_ANIMATOR_DO_NOTHING = 1;

    /**
     * specific state TYPE_ANIMATOR_MID_DO_ANIMATION 不是第一个 也不是最后一个View
     */
    protected static final int TYPE_ANIMATOR_MID_DO_ANIMATION = 2;

    /**
     * specific state TYPE_ANIMATOR_NONE type none.
     */
    protected static final int TYPE_ANIMATOR_NONE = 0;

    /**
     * specific state TYPE_ANIMATOR_END_DO_ANIMATION 最后一个View
     */
    protected static final int TYPE_ANIMATOR_END_DO_ANIMATION = 3;

    /**
     * The context.
     */
    protected Context mContext;

    /**
     * The animator type.
     */
    protected int mAnimatorType = TYPE_ANIMATOR_NONE;

    /**
     * The content view.
     */
    protected View mContentView;

    /**
     * The content params.
     */
    protected MarginLayoutParams mContentParams;

    /**
     * Gets animation y offset.
     *
     * @return the animator y offset
     */
    protected abstract int getAnimatorYOffset();

    /**
     * Update animation layout.
     */
    protected abstract void updateAnimationLayout();

    /**
     * Start animation view.
     */
    abstract public void startAnimationView();

    /**
     * Clear animator y offset.
     */
    protected abstract void clearAnimatorYOffset();

    /**
     * Shared by every instance, so generated ids do not repeat across views until the counter
     * wraps.
     */
    private static final AtomicInteger nextViewId = new AtomicInteger(1);


    /**
     * BbSlideAnimationBaseView导出 显式动画开始事件处理
     *
     * @param aView 要通知动画开始的View
     */
    public static void notifyAnimationStart(BbSlideAnimationBaseView aView) {
        // These public static methods let callers outside the class reach the private start and
        // finish handlers.
        aView.dispatchAnimationStart();
    }

    /**
     * BbSlideAnimationBaseView导出 显式通知动画结束事件
     *
     * @param aView 要通知动画结束的View
     */
    public static void notifyAnimationEnd(BbSlideAnimationBaseView aView) {
        aView.finishAnimation();
    }

    public BbSlideAnimationBaseView(Context aContext, AttributeSet attrs, int defStyleAttr) {
        super(aContext, attrs, defStyleAttr);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        //If this view doesn't have an id,set a default.
        if (getId() == View.NO_ID) {
            // The slide layout anchors the next child BELOW this view's id, so a view without an
            // id would leave that rule with no anchor.
            setId(generateDefaultViewId());
        }
        this.mContext = aContext;
        screenHeight = this.mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public BbSlideAnimationBaseView(Context aContext) {
        this(aContext, null);
    }

    public BbSlideAnimationBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置动画时长
     *
     * @param aDuration 动画时长
     */
    void setAnimationDuration(long aDuration) {
        // Package-private; the layout passes its own duration before each startSlideAnimation.
        this.animationDuration = aDuration;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only the first child becomes the content view; later children, such as a subclass's arc
        // view, leave it unchanged. The cast holds because RelativeLayout params extend
        // MarginLayoutParams.
        if (mContentView == null) {
            mContentView = getChildAt(0);
            mContentParams = (MarginLayoutParams) mContentView.getLayoutParams();
            if (mContentView.getId() == View.NO_ID) {
                mContentView.setId(generateDefaultViewId());
            }

        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = heightMeasureSpec;
        int heightModeSpec = MeasureSpec.getMode(heightMeasureSpec);
        // An UNSPECIFIED height, as inside a scroll container, is capped with AT_MOST at the
        // screen height; on a 1920 px screen the spec becomes AT_MOST 1920.
        if (heightModeSpec == MeasureSpec.UNSPECIFIED) {
            measuredHeight = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, measuredHeight);
    }

    /**
     * Sets type.
     *
     * @param aAnimatorType the animator type
     */
    protected void setAnimatorType(int aAnimatorType) {
        // Only the first type set after a reset takes effect; the layout can call this twice for
        // the view where its two scans meet, and finishAnimation sets the type back to NONE.
        if (mAnimatorType == TYPE_ANIMATOR_NONE) {
            mAnimatorType = aAnimatorType;
            switch (aAnimatorType) {
                case TYPE_ANIMATOR_MID_DO_ANIMATION:
                case TYPE_ANIMATOR_END_DO_ANIMATION:
                    // The extra layout is built now, so its offset is in place when
                    // startSlideAnimation reads getAnimatorYOffset.
                    updateAnimationLayout();
                    break;
                case TYPE_ANIMATOR_DO_NOTHING:
                default:
                    break;
            }
        } else {
            Logr.debug(getClass().getSimpleName(), "has set the type.");
        }
    }

    /**
     * 开始动画
     *
     * @param sumHeightBefore        the sum height of the views before this view
     * @param sumAnimatorOffsetHeightBefore the sum Animator Offset Height Before
     */
    protected void startSlideAnimation(int sumHeightBefore, int sumAnimatorOffsetHeightBefore) {
        switch (mAnimatorType) {
            case TYPE_ANIMATOR_DO_NOTHING:
                break;
            case TYPE_ANIMATOR_MID_DO_ANIMATION:
            case TYPE_ANIMATOR_END_DO_ANIMATION:
                animatorSet = new AnimatorSet();
                // The view first jumps up by the full height of the visible views above it plus
                // its own offset, then animates to just the summed offsets. For example, views
                // above measuring 200 px with offsets summing to 18, and an own offset of 18, give
                // a jump to -218 and a slide to -36.
                setTranslationY(-(sumHeightBefore + getAnimatorYOffset()));
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(
                        this,
                        "translationY",
                        getTranslationY(),
                        -(sumAnimatorOffsetHeightBefore + getAnimatorYOffset())
                );
                animatorSet.play(translationAnimator);
                animatorSet.addListener(new SlideAnimatorAdapter(this));
                animatorSet.setDuration(animationDuration);
                break;
            case TYPE_ANIMATOR_NONE:
            default:
                break;
        }
        if (null != animatorSet) {
            animatorSet.start();
        }
    }

    /**
     * Remove extra children.
     */
    private void removeExtraChildren() {
        // Walks backward so removing a child never shifts indices still to be visited; every child
        // except the content view is removed.
        for (int index = getChildCount() - 1; index >= 0; index--) {
            View childAtIndex = getChildAt(index);
            if (childAtIndex != mContentView) {
                removeView(childAtIndex);
            }
        }
    }

    /**
     * Generate default view id.
     *
     * @return the int
     */
    protected int generateDefaultViewId() {
        for (; ; ) {
            int oldViewId = nextViewId.get();
            int newViewId = oldViewId + 1;
            // Wraps to 1 after 0x00FFFFFF, keeping ids positive and below the range aapt uses for
            // resource ids.
            if (newViewId > 0x00FFFFFF) {
                newViewId = 1;
            }
            // compareAndSet retries if another thread moved the counter first; the old value is
            // returned and the counter advanced, so a counter at 0x00FFFFFF returns 0x00FFFFFF and
            // stores 1.
            if (nextViewId.compareAndSet(oldViewId, newViewId)) {
                return oldViewId;
            }
        }
    }

    /**
     * 动画开始进行必要的处理 包括对外的通知
     */
    private void dispatchAnimationStart() {
        // Only the END view reports, so the layout hears one start per run however many views
        // slide.
        if ((mAnimatorType == TYPE_ANIMATOR_END_DO_ANIMATION) &&
                (null != slideAnimatorInnerListener)) {
            slideAnimatorInnerListener.onSlideAnimationStart();
        }
    }

    private final void finishAnimation() {
        if (null != animatorSet) {
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
        if ((mAnimatorType == TYPE_ANIMATOR_END_DO_ANIMATION) &&
                (null != slideAnimatorInnerListener)) {
            // The layout clears its animating flag in onSlideAnimationEnd, so a new run can start
            // only after the END view finishes.
            slideAnimatorInnerListener.onSlideAnimationEnd();
        }
        // Resetting to NONE lets setAnimatorType accept a role on the next run.
        mAnimatorType = TYPE_ANIMATOR_NONE;
        removeExtraChildren();
        clearAnimatorYOffset();
        setTranslationY(0);
    }

    /**
     * 设置内部接口的监听
     *
     * @param slideAnimatorInnerListener the slide animator inner listener
     */
    final void setSlideAnimatorInnerListener(
            SlideAnimatorInnerListener slideAnimatorInnerListener) {
        // Package-private; the layout registers itself here from its addView.
        this.slideAnimatorInnerListener = slideAnimatorInnerListener;
    }

    /**
     * The interface Slide animator inner listener.
     */
    public interface SlideAnimatorInnerListener {
        /**
         * On slide animation start.
         */
        void onSlideAnimationStart();

        /**
         * On slide animation end.
         */
        void onSlideAnimationEnd();
    }

    /**
     * The Screen height.
     */
    private int screenHeight;
    /**
     * The Animator set.
     */
    private AnimatorSet animatorSet;
    /**
     * The Animation duration.
     */
    private long animationDuration = ANIMATOR_DURATION;
    /**
     * The Slide animator inner listener.
     */
    private SlideAnimatorInnerListener slideAnimatorInnerListener;
}
