/*
 * Drives one walkthrough slide whose image and animation depend on its position, 0 to 3.
 * newInstance stores the position in the arguments. resetSlide ends any running animation and puts
 * the screen container back in its starting arrangement. startAnimations builds animators for
 * positions 1 to 3 and hands them to startAnimatorSet. Both methods share mAnimation and
 * mSlidePosition from the base class. The animations add image views to the screen container, and
 * resetSlide removes an added view by index whenever the container holds three children.
 */
package com.melnofen.android.bbstudent.ftue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.util.ImageUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.ftue.pages.FtueSlideshowPageBase;
import com.melnofen.android.bbstudent.R;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.SlideAnimatorListener;
import unnamed.SlideLayoutListener;

/**
 * Summary:
 *   Custom fragment for a single slide in the FTUE slideshow walkthrough.
 */
public class StudentFtueSlideshowSlide extends FtueSlideshowPageBase {

    /**
     * Creates a new, properly initialized instance of this class.
     *
     * @param slidePosition Index in slide stack.
     * @return New instance.
     */
    public static FtueSlideshowPageBase newInstance(final int slidePosition) {
        Bundle args = new Bundle();
        // Passing the position through the arguments bundle lets it survive the system recreating
        // the fragment.
        args.putInt("SLIDE_POSITION", slidePosition);

        FtueSlideshowPageBase pageBase = new StudentFtueSlideshowSlide();
        pageBase.setArguments(args);

        return pageBase;
    }

    @Override
    public String[] getScreenTitles() {
        return getResources().getStringArray(R.array.student_ftue_slideshow_screen_title);
    }

    @Override
    public void resetSlide() {
        // A slide with no view yet cannot be reset, and in that case a running animation is left
        // alone. Otherwise any animation is ended and cleared, so the next startAnimations builds
        // a new one.
        if (getView() == null) {
            Logr.error("View is not initialized yet!");
            return;
        } else if (mAnimation != null) {
            mAnimation.end();
            mAnimation = null;
        }

        ImageView screen = (ImageView) getView().findViewById(R.id.screen);
        FrameLayout screenContainer = (FrameLayout) getView().findViewById(R.id.screen_container);
        if (screen == null || screenContainer == null) {
            Logr.error("Errors with the views");
            return;
        }

        // Each case restores the layout that the same position's animation changed; a third child
        // in the container is taken as the extra image view an animation added.
        switch (mSlidePosition) {
            case 0: {
                screen.setImageResource(R.drawable.temp_student_ftue_slideshow_slide_1);
                break;
            }
            case 1: {
                // animateSlideOne appends its new screen last, at index 2, and moves the original
                // screen down, so the original returns to y 0 and the appended view is removed.
                screen.setImageResource(R.drawable.temp_student_ftue_slideshow_slide_1);
                if (screenContainer.getChildCount() == 3) {
                    screen.setY(0.0f);
                    screenContainer.removeViewAt(2);
                }
                break;
            }
            case 2: {
                // This case removes the first child rather than the view animateSlideTwo inserted
                // at index 1, then brings the cursor back to the top of the drawing order.
                screen.setImageResource(R.drawable.temp_student_ftue_slideshow_slide_2);
                if (screenContainer.getChildCount() == 3) {
                    screenContainer.removeViewAt(0);
                    screenContainer.bringChildToFront((ImageView) screenContainer.findViewById(R.id.cursor));
                }
                break;
            }
            case 3: {
                // animateSlideThree inserts its new screen at index 1, so that index is removed;
                // the cursor is hidden and the container's alpha is restored from the 0.7 the
                // animation leaves it at.
                screen.setImageResource(R.drawable.temp_student_ftue_slideshow_slide_4);
                if (screenContainer.getChildCount() == 3) {
                    screen.setY(0.0f);
                    screenContainer.removeViewAt(1);
                    ((ImageView) screenContainer.findViewById(R.id.cursor)).setAlpha(0.0f);
                    screenContainer.setAlpha(1.0f);
                }

                BbTextView textView = (BbTextView) getView().findViewById(R.id.text);
                textView.setVisibility(View.VISIBLE);
                // Set position of text after screen container is laid out.
                if (screenContainer.getHeight() == 0) {
                    screenContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                            new SlideLayoutListener(this, screenContainer, textView));
                } else {
                    textView.setY((float) screenContainer.getHeight());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void startAnimations() {
        // An animation already in progress is left running, so repeated calls do not stack
        // animator sets.
        if (mAnimation != null) {
            return;
        } else if (getView() == null) {
            Logr.error("View is not initialized!");
            return;
        }

        switch (mSlidePosition) {
            case 1: {
                animateSlideOne();
                break;
            }
            case 2: {
                animateSlideTwo();
                break;
            }
            case 3: {
                animateSlideThree();
                break;
            }
            default: {
                // Slide numbers in the log are one-based, so position 0 logs as slide #1.
                Logr.debug("No animations for slide #" + (mSlidePosition + 1));
                break;
            }
        }
    }

    /**
     * Creates and starts the animation on slide one.
     */
    private void animateSlideOne() {
        Collection<Animator> animators = new ArrayList<>();

        // Cursor animation.
        ObjectAnimator cursorAnimation = getCursorPulseAnimation(0.010f, 0.010f);
        animators.add(cursorAnimation);

        // Slide a new screen in from the top of the image container.
        FrameLayout screenContainer = (FrameLayout) getView().findViewById(R.id.screen_container);
        ImageView newScreen = new ImageView(getActivity());
        newScreen.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageUtil.getImageLoaderInstance().displayImage("drawable://" + R.drawable.temp_student_ftue_slideshow_slide_2, newScreen);
        // The new screen starts one container height above the top. With a 600 px container it
        // starts at -600; after 1.5 s both screens move 600 px down together over 1 s, the old one
        // to 600 and the new one to 0.
        newScreen.setY(0.0f - screenContainer.getHeight());
        newScreen.setAdjustViewBounds(true);
        screenContainer.addView(newScreen);

        ImageView lastScreen = (ImageView) getView().findViewById(R.id.screen);

        // Move down the current screen.
        ObjectAnimator animation = ObjectAnimator.ofFloat(lastScreen, "y", 0.0f, screenContainer.getHeight());
        animation.setDuration(1000);
        animation.setStartDelay(1500);
        animators.add(animation);

        // Move in the new screen.
        animation = ObjectAnimator.ofFloat(newScreen, "y", 0.0f - screenContainer.getHeight(), 0.0f);
        animation.setDuration(1000);
        animation.setStartDelay(1500);
        animators.add(animation);

        startAnimatorSet(animators);
    }

    /**
     * Creates and starts the animation on slide two.
     */
    private void animateSlideTwo() {
        Collection<Animator> animators = new ArrayList<>();

        // Cursor animation.
        ObjectAnimator animation = getCursorPulseAnimation(
                0.48f, 0.43f);
        animators.add(animation);

        FrameLayout screenContainer = (FrameLayout) getView().findViewById(R.id.screen_container);
        ImageView lastScreen = (ImageView) getView().findViewById(R.id.screen);
        ImageView newScreen = new ImageView(getActivity());
        newScreen.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageUtil.getImageLoaderInstance().displayImage("drawable://" + R.drawable.temp_student_ftue_slideshow_slide_3, newScreen);
        newScreen.setY(screenContainer.getHeight());
        newScreen.setAdjustViewBounds(true);
        // Because children of a FrameLayout draw in child order, index 1 puts the new screen above
        // the first child and below any later children.
        screenContainer.addView(newScreen, 1); // z-order index 1.

        // Fade out current screen.
        animation = ObjectAnimator.ofFloat(lastScreen, "alpha", 1.0f, 0.5f);
        animation.setDuration(1000);
        animation.setStartDelay(1300);
        animators.add(animation);

        // Move up the next screen.
        animation = ObjectAnimator.ofFloat(newScreen, "y", (float)screenContainer.getHeight(), 0.0f);
        animation.setDuration(1000);
        animation.setStartDelay(1300);
        animators.add(animation);

        // Second cursor pulse after the next screen is in place.
        ObjectAnimator cursorAnimation = getCursorPulseAnimation(0.48f, 0.33f);
        cursorAnimation.setStartDelay(2800);
        cursorAnimation.addListener(new SlideAnimatorListener(this, lastScreen, screenContainer));
        animators.add(cursorAnimation);

        // Scale the previous screen back up.
        animation = ObjectAnimator.ofFloat(lastScreen, "scaleX", 0.0f, 1.0f);
        animation.setDuration(800);
        animation.setStartDelay(5000);
        animators.add(animation);
        animation = ObjectAnimator.ofFloat(lastScreen, "scaleY", 0.0f, 1.0f);
        animation.setDuration(800);
        animation.setStartDelay(5000);
        animators.add(animation);

        startAnimatorSet(animators);
    }

    /**
     * Creates and starts the animation on slide three.
     */
    private void animateSlideThree() {
        Collection<Animator> animators = new ArrayList<>();
        FrameLayout screenContainer = (FrameLayout) getView().findViewById(R.id.screen_container);
        // The size is read here; if the container has not been laid out, its height and width are
        // 0 and every offset computed from them below is 0 too.
        final int containerHeight = screenContainer.getHeight();
        // For a 1000 by 600 px container, the cursor starts at x 460 and y 120.
        final float cursorInitX = 0.46f * screenContainer.getWidth();
        final float cursorInitY = 0.20f * containerHeight;

        // Fade in the cursor, then move it down.
        ImageView cursor = (ImageView) getView().findViewById(R.id.cursor);
        cursor.setX(cursorInitX);
        cursor.setY(cursorInitY);
        ObjectAnimator animation = ObjectAnimator.ofFloat(cursor, "alpha", 0.0f, 1.0f);
        animation.setDuration(1000);
        animation.setStartDelay(0);
        animators.add(animation);

        // With the same 600 px container, the cursor drops from 120 to 720, below the bottom edge,
        // in step with the old screen.
        animation = ObjectAnimator.ofFloat(cursor, "y", cursor.getY(), screenContainer.getHeight() + cursor.getY());
        animation.setDuration(1000);
        animation.setStartDelay(1300);
        animators.add(animation);

        // Move down the current screen.
        ImageView lastScreen = (ImageView) getView().findViewById(R.id.screen);
        animation = ObjectAnimator.ofFloat(lastScreen, "y", 0.0f, screenContainer.getHeight());
        animation.setDuration(1000);
        animation.setStartDelay(1300);
        animators.add(animation);

        // Slide in the new screen from the top.
        ImageView newScreen = new ImageView(getActivity());
        newScreen.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageUtil.getImageLoaderInstance().displayImage("drawable://" + R.drawable.temp_student_ftue_slideshow_slide_5, newScreen);
        newScreen.setY(0.0f - screenContainer.getHeight());
        newScreen.setAdjustViewBounds(true);
        screenContainer.addView(newScreen, 1); // z-order index 1.

        animation = ObjectAnimator.ofFloat(newScreen, "y", 0.0f - screenContainer.getHeight(), 0.0f);
        animation.setDuration(1000);
        animation.setStartDelay(1300);
        animators.add(animation);

        // Dim the current screen.
        animation = ObjectAnimator.ofFloat(screenContainer, "alpha", 1.0f, 0.7f);
        animation.setDuration(500);
        animation.setStartDelay(8000);
        animators.add(animation);

        // Slide the text up.
        BbTextView text = (BbTextView) getView().findViewById(R.id.text);
        animation = ObjectAnimator.ofFloat(text, "y", screenContainer.getHeight(), screenContainer.getHeight() - text.getHeight());
        animation.setDuration(500);
        animation.setStartDelay(8000);
        animators.add(animation);

        startAnimatorSet(animators);
    }   // end StudentFtueSlideshowSlide#animateSlideThree

}
