package com.melnofen.android.bblearncourses.view.apt.slideview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnofen.android.BbFoundation.log.Logr;

import unnamed.ChildStartRunnable;

/**
 * Stacks slide views vertically. startAnimation tags the first visible child DO_NOTHING, the last
 * END and the rest MID, then posts the start of the children.
 */
public class BbSlideAnimationLayout extends RelativeLayout implements BbSlideAnimationBaseView.SlideAnimatorInnerListener {
    /**
     * The interface Slide animator listener.
     */
    public interface SlideAnimatorListener {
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
     * The Animation duration.
     */
    private long animationDuration = BbSlideAnimationBaseView.ANIMATOR_DURATION;
    /**
     * The Slide animator listener.
     */
    private SlideAnimatorListener slideAnimatorListener;
    /**
     * The Animating.
     */
    private boolean animating;

    /**
     * Starts the slide animation of the given child of the layout.
     *
     * @param aLayout the layout
     * @param aView   the child view
     */
    public static void startChildAnimation(BbSlideAnimationLayout aLayout, View aView) {
        aLayout.runChildAnimation(aView);
    }

    /**
     * Instantiates a new Bb slide animation layout.
     *
     * @param aContext the context
     * @param aAttrs   the aAttrs
     * @param aStyle   the style
     */
    public BbSlideAnimationLayout(Context aContext, AttributeSet aAttrs, int aStyle) {
        super(aContext, aAttrs, aStyle);
    }

    /**
     * Instantiates a new Bb slide animation layout.
     *
     * @param aContext the context
     */
    public BbSlideAnimationLayout(Context aContext) {
        this(aContext, null);
    }

    /**
     * Instantiates a new Bb slide animation layout.
     *
     * @param aContext the context
     * @param aAttrs   the aAttrs
     */
    public BbSlideAnimationLayout(Context aContext, AttributeSet aAttrs) {
        this(aContext, aAttrs, 0);
    }

    @Override
    public void addView(View aChild, int index, ViewGroup.LayoutParams aParams) {
        // Any other child type throws IllegalArgumentException, so every child can be cast to
        // BbSlideAnimationBaseView.
        if (!(aChild instanceof BbSlideAnimationBaseView)) {
            throw new IllegalArgumentException("The child must be BbBaseAnimationSlideView, for the BbSlideViewAnimationLayout!");
        }
        ((BbSlideAnimationBaseView) aChild).setSlideAnimatorInnerListener(this);
        RelativeLayout.LayoutParams currentParams = (LayoutParams) generateLayoutParams(aParams);
        // Read before super.addView, so this is the previous last child. The BELOW rule always
        // targets the last child, so the chain follows child order only when children are
        // appended.
        View preChild = getPreChild();
        if (null != preChild) {
            currentParams.addRule(BELOW, preChild.getId());
        }
        super.addView(aChild, index, currentParams);
    }

    /**
     * 获取之前添加的Child
     *
     * @return null或之前添加的最后一个
     */
    private View getPreChild() {
        int childCount = getChildCount();
        View childAt = null;
        if (childCount > 0) {
            childAt = getChildAt(childCount - 1);
        }
        return childAt;
    }

    /**
     * Is doing animation
     *
     * @return TRUE is doing animaton
     */
    public boolean isAnimator() {
        return animating;
    }

    /**
     * Sets slide animator listener.
     *
     * @param aSlideAnimatorListener the slide animator listener
     */
    public void setSlideAnimatorListener(SlideAnimatorListener aSlideAnimatorListener) {
        this.slideAnimatorListener = aSlideAnimatorListener;
    }

    @Override
    public void onSlideAnimationStart() {
        if (null != slideAnimatorListener) {
            slideAnimatorListener.onSlideAnimationStart();
        }
    }

    @Override
    public void onSlideAnimationEnd() {
        // The only place that clears the animating flag. It is reached only when the END view
        // finishes.
        animating = false;
        if (null != slideAnimatorListener) {
            slideAnimatorListener.onSlideAnimationEnd();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Hide the Top View.
     */
    public void hideTopLayer() {
        // Hides at most one view per call: the last child that is still visible.
        for (int index = getChildCount(); index > 0; index--) {
            View topView = getChildAt(index - 1);
            if (isValidChild(topView)) {
                topView.setVisibility(GONE);
                break;
            }
        }

    }

    /**
     * Is valid child boolean.
     *
     * @param aView the a view
     * @return the boolean
     */
    private boolean isValidChild(View aView) {
        return aView instanceof BbSlideAnimationBaseView && aView.getVisibility() != GONE;
    }

    /**
     * Sets animation duration.
     *
     * @param slideAnimationDuration the slide animation duration
     */
    public void setAnimationDuration(long slideAnimationDuration) {
        this.animationDuration = slideAnimationDuration;
    }

    /**
     * 动画启动
     */
    public void startAnimation() {
        // Ignores starts while a run is in progress.
        if (animating) {
            Logr.debug(getClass().getSimpleName(), "is doing animation.");
            return;
        }
        int childCount = getChildCount();
        int startIndex = 0;
        int endIndex = childCount - 1;
        boolean startFlag = false;
        boolean endFlag = false;
        // Two indices walk inward past GONE children. With four visible children A to D: A is
        // DO_NOTHING, D is END, B and C are MID. When both indices meet on one view, it keeps the
        // first type set, except a lone visible view, which is END.
        while (startIndex <= endIndex) {
            View startAnimationView = getChildAt(startIndex);
            if (!isValidChild(startAnimationView)) {
                Logr.debug(getClass().getSimpleName(), "headerChild child is invalid. ");
                startIndex += 1;
                continue;
            }
            View endAnimationView = getChildAt(endIndex);
            if (!isValidChild(endAnimationView)) {
                Logr.debug(getClass().getSimpleName(), "tailChild is invalid. " + endAnimationView);
                --endIndex;
                continue;
            }
            if (startIndex == endIndex && !endFlag) {
                startFlag = true;
            } else if (!startFlag) {//仅第一个
                startFlag = true;
                ((BbSlideAnimationBaseView) startAnimationView).setAnimatorType(BbSlideAnimationBaseView.TYPE_ANIMATOR_DO_NOTHING);
            } else {
                ((BbSlideAnimationBaseView) startAnimationView).setAnimatorType(BbSlideAnimationBaseView.TYPE_ANIMATOR_MID_DO_ANIMATION);
            }
            startIndex += 1;
            if (!endFlag) {//仅最后一个
                endFlag = true;
                ((BbSlideAnimationBaseView) endAnimationView).setAnimatorType(BbSlideAnimationBaseView.TYPE_ANIMATOR_END_DO_ANIMATION);
            } else {
                ((BbSlideAnimationBaseView) endAnimationView).setAnimatorType(BbSlideAnimationBaseView.TYPE_ANIMATOR_MID_DO_ANIMATION);
            }
            --endIndex;
        }
        if (!endFlag) {
            Logr.debug(getClass().getSimpleName(), "no visible child to animate.");
            return;
        }
        setVisibility(INVISIBLE);
        animating = true;
        // Posting defers the child starts to a later message, which gives the layout requested by
        // setAnimatorType a chance to run before measured heights are summed.
        new Handler().post(new ChildStartRunnable(this, childCount));
    }

    /**
     * Sum height before int.
     *
     * @param aView the child view
     * @return the sum height
     */
    private int sumHeightBefore(View aView) {
        // Adds measured height plus top and bottom margins of each non-GONE child above aView.
        // Example: 100 px and 80 px children, each with top margin 10, give 200. Heights are 0
        // before the first measure.
        int sumHeight = 0;
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View viewAtIndex = getChildAt(index);
            if (viewAtIndex == aView) {
                break;
            }
            if (viewAtIndex.getVisibility() != GONE) {
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) viewAtIndex.getLayoutParams();
                int heightAtIndex = viewAtIndex.getMeasuredHeight() + layoutParams.topMargin;
                sumHeight += heightAtIndex + layoutParams.bottomMargin;
            }
        }
        return sumHeight;
    }

    /**
     * The get animator y offset.
     *
     * @param aView the a view
     * @return the int
     */
    private int sumAnimatorOffsetBefore(View aView) {
        int sumHeight = 0;
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            if (child == aView) {
                break;
            }
            // Only visible slide views add their offset, matching the views that took part in
            // tagging.
            sumHeight = isValidChild(child) ? sumHeight + ((BbSlideAnimationBaseView) child).getAnimatorYOffset() : sumHeight;
        }
        return sumHeight;
    }

    /**
     * 动画启动时View的处理
     *
     * @param aView the child view
     */
    private void runChildAnimation(View aView) {
        // The layout's duration is pushed down on every start, so changing it affects the next run
        // only.
        if (isValidChild(aView)) {
            ((BbSlideAnimationBaseView) aView).setAnimationDuration(animationDuration);
            ((BbSlideAnimationBaseView) aView).startSlideAnimation(sumHeightBefore(aView), sumAnimatorOffsetBefore(aView));
        } else {
            Logr.error(getClass().getSimpleName(), "realStartAnimation. child view is invalid!");
        }
    }

}
