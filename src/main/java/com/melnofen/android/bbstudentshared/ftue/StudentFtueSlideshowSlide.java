/*
 * Shows one page of a slideshow whose picture and animation depend on the slide position.
 * newInstance stores the position under SLIDE_POSITION, and the switches here branch on
 * mSlidePosition. Each sequence started by startAnimations collects ObjectAnimators, adds one
 * extra ImageView to the image container and hands the collection to startAnimatorSet. resetSlide
 * ends the animation held in mAnimation, restores the base picture and, when the container has
 * three children, removes the added view. startAnimations returns early while mAnimation is
 * non-null, and resetSlide is where it is cleared.
 */
package com.melnofen.android.bbstudentshared.ftue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.ftue.pages.FtueSlideshowPageBase;
import com.melnofen.android.bblearnshared.util.RtlUtil;
import com.melnofen.android.bbstudentshared.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A page of the student FTUE slideshow. Each slide position shows its own images and animations.
 */
public class StudentFtueSlideshowSlide extends FtueSlideshowPageBase
{
    /**
     * Positions 0 to 3 have their own branches below; any other value gets no image change and no
     * animation, only a debug log.
     */
    public static FtueSlideshowPageBase newInstance(int slidePosition) {
        Bundle args = new Bundle();
        args.putInt("SLIDE_POSITION", slidePosition);
        FtueSlideshowPageBase fragment = new StudentFtueSlideshowSlide();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String[] getScreenTitles()
    {
        return getResources().getStringArray(R.array.student_ftue_screens);
    }

    @Override
    public void resetSlide()
    {
        // getView is null before the view is created or after it is destroyed, so there is nothing
        // to reset.
        if(getView() == null)
        {
            Logr.error("View is not initialized yet!");
            return;
        }
        // End/reset the animation that is currently running.
        if (mAnimation != null) {
            // end() jumps the animators to their final values, and clearing the field lets
            // startAnimations build a new set.
            mAnimation.end();
            mAnimation = null;
        }

        ImageView imageView = (ImageView)getView().findViewById(R.id.ftue_slide_image);
        FrameLayout imageContainer = (FrameLayout) getView().findViewById(R.id.ftue_slide_image_container);

        if (imageView == null || imageContainer == null)
        {
            Logr.error("Errors with the views");
            return;
        }

        // Each animated case adds one ImageView to the container, so three children means an
        // earlier run left its view behind; each case below removes it and undoes that sequence's
        // moves.
        switch (mSlidePosition) {
            case 0:
                imageView.setImageResource(R.drawable.student_ftue_slide1);
                break;
            case 1:
                imageView.setImageResource(R.drawable.student_ftue_slide1);

                // slideInImageAnimations appended its view last, at index 2, and moved the slide
                // image down by the container height, so y is reset to 0 before the removal.
                if (imageContainer.getChildCount() == 3)
                {
                    imageView.setY(0);
                    // Remove the 3rd child, the moving image view.
                    imageContainer.removeViewAt(2);
                }
                break;
            case 2:
                imageView.setImageResource(R.drawable.student_ftue_slide2);
                // After the pulse listener in fadeAndScaleAnimations moves the slide image to the
                // front, this branch drops the child at index 0 and puts the cursor back on top;
                // the resource set above replaces the slide3b picture that the listener loaded.
                if (imageContainer.getChildCount() == 3)
                {
                    imageContainer.removeViewAt(0);
                    ImageView cursorView = (ImageView) imageContainer.findViewById(R.id.ftue_slide_cursor);
                    imageContainer.bringChildToFront(cursorView);
                }
                break;
            case 3:
                imageView.setImageResource(R.drawable.student_ftue_slide3b);
                // cursorDropAnimations inserted its view at index 1, dropped the slide image by
                // one container height, faded the cursor in and dimmed the container to 0.7; each
                // of these is undone here.
                if (imageContainer.getChildCount() == 3) {
                    imageView.setY(0);
                    imageContainer.removeViewAt(1);
                    ImageView cursorView = (ImageView) imageContainer.findViewById(R.id.ftue_slide_cursor);
                    cursorView.setAlpha(0);
                    imageContainer.setAlpha(1.0f);
                }
                // The label is parked at the container's bottom edge, which is the start value of
                // its slide-up in cursorDropAnimations.
                final BbTextView slideToStart = (BbTextView)getView().findViewById(R.id.slide_to_start);
                slideToStart.setVisibility(View.VISIBLE);
                // A height of 0 means the container is not laid out yet, so the position is set on
                // the first global layout, and the listener removes itself so it runs only once.
                if (imageContainer.getHeight() == 0)
                {
                    imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            imageContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            slideToStart.setY(imageContainer.getHeight());
                        }
                    });
                }
                else
                {
                    slideToStart.setY(imageContainer.getHeight());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void startAnimations()
    {
        // An animation is still held; running again would add a second extra view, giving four
        // children, which resetSlide's three-child checks would not clean up.
        if(mAnimation != null)
        {
            return;
        }

        if(getView() == null)
        {
            Logr.error("View is not initialized!");
            return;
        }

        switch(mSlidePosition)
        {
            case 1: // Fade and slide
                slideInImageAnimations();
                break;
            case 2: // Fade & Scale animations for the image view.
                fadeAndScaleAnimations();
                break;
            case 3: // Animation for cursor dropping down
                cursorDropAnimations();
                break;
            default:
                Logr.debug("No animations for slide #" + (mSlidePosition + 1));
                break;
        }
    }

    // Animate 2 items: 1. Image view slide down, 2. Moving image slide in from the top
    private void slideInImageAnimations()
    {
        Collection<Animator> animations = new ArrayList<>();

        // The pulse call takes a different first argument under right-to-left layout.
        animations.add(getCursorPulseAnimation(RtlUtil.isRtl() ? 0.8f : 0.01f, 0.01f));

        FrameLayout imageContainer = (FrameLayout) getView().findViewById(R.id.ftue_slide_image_container);
        ImageView movingImageView = new ImageView(getActivity());
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        movingImageView.setLayoutParams(imageLayoutParams);
        movingImageView.setImageResource(R.drawable.student_ftue_slide2);
        // The view starts one container height above the top, for example y = -600 for a 600 px
        // container. Both translations run for 1000 ms after a 1500 ms delay, so the old image
        // leaves at the bottom while this one arrives. With a height of 0 neither view moves.
        movingImageView.setY(-imageContainer.getHeight());
        movingImageView.setAdjustViewBounds(true);

        // Appended last, at index 2, which is where resetSlide case 1 removes it.
        imageContainer.addView(movingImageView);

        ImageView imageView = (ImageView)getView().findViewById(R.id.ftue_slide_image);

        ObjectAnimator bottomTranslate = ObjectAnimator.ofFloat(imageView, "y", 0, imageContainer.getHeight());
        bottomTranslate.setDuration(1000);
        bottomTranslate.setStartDelay(1500);
        animations.add(bottomTranslate);

        ObjectAnimator topTranslate = ObjectAnimator.ofFloat(movingImageView, "y", -imageContainer.getHeight(), 0);
        topTranslate.setDuration(1000);
        topTranslate.setStartDelay(1500);
        animations.add(topTranslate);

        startAnimatorSet(animations);
    }

    // Animate 3 items: 1. Cursor pulse, Profile image fades, Settings image scales up.
    private void fadeAndScaleAnimations()
    {
        Collection<Animator> animations = new ArrayList<>();

        animations.add(getCursorPulseAnimation(.48f, 0.43f));

        final FrameLayout imageContainer = (FrameLayout)getView().findViewById(R.id.ftue_slide_image_container);
        ImageView movingImageView = new ImageView(getActivity());
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        movingImageView.setLayoutParams(imageLayoutParams);
        movingImageView.setImageResource(R.drawable.student_ftue_slide3a);
        movingImageView.setY(imageContainer.getHeight());
        movingImageView.setAdjustViewBounds(true);

        // Inserted at index 1, so it draws beneath the children after it, and it starts one
        // container height below its final y of 0.
        imageContainer.addView(movingImageView, 1);

        final ImageView settingsImageView = (ImageView)getView().findViewById(R.id.ftue_slide_image);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(settingsImageView, "alpha", 1.0f, 0.5f);
        fadeOut.setDuration(1000);
        fadeOut.setStartDelay(1300);
        animations.add(fadeOut);

        ObjectAnimator topTranslate = ObjectAnimator.ofFloat(movingImageView, "y", imageContainer.getHeight(), 0);
        topTranslate.setDuration(1000);
        topTranslate.setStartDelay(1300);
        animations.add(topTranslate);

        //play another cursor pulse
        ObjectAnimator cursorPulse = getCursorPulseAnimation(.48f, 0.33f);
        // The first translations end at 1300 + 1000 = 2300 ms, and this pulse starts at 2800 ms.
        // When it ends, its listener swaps in the slide3b picture at scale 0 and full alpha and
        // brings it to the front, ready for the zooms.
        cursorPulse.setStartDelay(2800);
        cursorPulse.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                settingsImageView.setImageResource(R.drawable.student_ftue_slide3b);

                settingsImageView.setScaleX(0f);
                settingsImageView.setScaleY(0f);
                settingsImageView.setAlpha(1f);
                imageContainer.bringChildToFront(settingsImageView);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animator.end();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animations.add(cursorPulse);

        // Both axes grow from 0 to 1 together, from 5000 ms to 5800 ms, revealing the swapped
        // picture.
        ObjectAnimator zoom = ObjectAnimator.ofFloat(settingsImageView, "scaleX", 0f, 1f);
        zoom.setDuration(800);
        zoom.setStartDelay(5000);
        animations.add(zoom);

        ObjectAnimator zoom2 = ObjectAnimator.ofFloat(settingsImageView, "scaleY", 0f, 1f);
        zoom2.setDuration(800);
        zoom2.setStartDelay(5000);
        animations.add(zoom2);

        startAnimatorSet(animations);
    }

    // Animate: 1. Cursor fading in and moving down, 2. Current image moving down, 3. New image coming down from the top,
    // 4. Container fading, 5. "Slide To Start" view coming up
    private void cursorDropAnimations() {
        Collection<Animator> animations = new ArrayList<>();

        FrameLayout imagePagerContainer = (FrameLayout) getView().findViewById(R.id.ftue_slide_image_container);
        int containerHeight = imagePagerContainer.getHeight();
        // The value in cursorWidth is used as the cursor's x: 46% of the container width, for
        // example 460 for 1000 px; y is 20% of the height, or 120 for 600 px.
        float cursorWidth = (float)imagePagerContainer.getWidth()*.46f;

        final ImageView cursorView = (ImageView) getView().findViewById(R.id.ftue_slide_cursor);
        cursorView.setX(cursorWidth);
        cursorView.setY((float)containerHeight*.2f);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(cursorView, "alpha", 0f, 1f);
        fadeIn.setDuration(1000);
        animations.add(fadeIn);

        // The cursor drops by exactly one container height, from 120 to 720 for a 600 px
        // container, starting at 1300 ms, after its 1000 ms fade-in has finished.
        ObjectAnimator topTranslate = ObjectAnimator.ofFloat(cursorView, "y", cursorView.getY(), imagePagerContainer.getHeight() + cursorView.getY());
        topTranslate.setDuration(1000);
        topTranslate.setStartDelay(1300);
        animations.add(topTranslate);

        ImageView settingsImageView = (ImageView)getView().findViewById(R.id.ftue_slide_image);

        ObjectAnimator downTranslate = ObjectAnimator.ofFloat(settingsImageView, "y", 0, imagePagerContainer.getHeight());
        downTranslate.setDuration(1000);
        downTranslate.setStartDelay(1300);
        animations.add(downTranslate);

        ImageView movingImageView = new ImageView(getActivity());
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        movingImageView.setLayoutParams(imageLayoutParams);
        movingImageView.setImageResource(R.drawable.student_ftue_slide4);
        movingImageView.setY(-imagePagerContainer.getHeight());
        movingImageView.setAdjustViewBounds(true);

        // Index 1 is where resetSlide case 3 removes this view.
        imagePagerContainer.addView(movingImageView, 1);

        ObjectAnimator topTranslate2 = ObjectAnimator.ofFloat(movingImageView, "y", -imagePagerContainer.getHeight(), 0);
        topTranslate2.setDuration(1000);
        topTranslate2.setStartDelay(1300);
        animations.add(topTranslate2);

        // At 8000 ms, well after the drops end at 2300 ms, the container dims to 0.7 while the
        // label rises by its own height from the bottom edge, for example from 600 to 552 for a 48
        // px label.
        ObjectAnimator fadeBackground = ObjectAnimator.ofFloat(imagePagerContainer, "alpha", 1.0f, 0.7f);
        fadeBackground.setDuration(500);
        fadeBackground.setStartDelay(8000);
        animations.add(fadeBackground);

        BbTextView slideToStart = (BbTextView) getView().findViewById(R.id.slide_to_start);
        ObjectAnimator slideToStartTranslate = ObjectAnimator.ofFloat(slideToStart, "y", imagePagerContainer.getHeight(), imagePagerContainer.getHeight() - slideToStart.getHeight());
        slideToStartTranslate.setDuration(500);
        slideToStartTranslate.setStartDelay(8000);
        animations.add(slideToStartTranslate);

        startAnimatorSet(animations);
    }
}
