/*
 * Base fragment for one slide of a first-run slideshow; a subclass supplies the slide titles, a
 * way to reset its visuals and a way to start its animations. The slide index arrives in the
 * arguments bundle under SLIDE_POSITION and stays in mSlidePosition. That index picks the title
 * shown in the shared slide layout. Once the view exists the slide is reset, and the slideshow
 * presentation calls startAnimations when the page becomes current. Helpers build a delayed
 * animator set and a cursor pulse positioned as a fraction of the image container's size.
 */
package com.melnofen.android.bblearnshared.ftue.pages;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.animation.PulseInterpolator;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.ftue.util.FtueManager;

import java.util.Collection;

public abstract class FtueSlideshowPageBase extends Fragment  {

    /**
     * Argument key; whoever creates the fragment puts the slide index under it before onCreate
     * runs.
     */
    public final static String SLIDE_POSITION = "SLIDE_POSITION";
    protected int mSlidePosition;
    /**
     * Most recently started set from startAnimatorSet; null until a subclass starts one.
     */
    protected AnimatorSet mAnimation = null;

    public abstract String[] getScreenTitles();
    public abstract void resetSlide();
    public abstract void startAnimations();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments mSlidePosition keeps its default of 0, so the slide shows the first
        // title.
        if (args != null) {
            mSlidePosition = args.getInt(SLIDE_POSITION);
        } else {
            Logr.error("No slide position!");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.shared_ftue_slideshow_slide_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        
        try {
            super.onViewCreated(view, savedInstanceState);

            String[] titles = getScreenTitles();
            // A titles array no longer than the position leaves the title view as the layout set
            // it, instead of throwing.
            if (titles.length > mSlidePosition) {
                ((BbTextView) view.findViewById(R.id.ftue_slide_title)).setText(titles[mSlidePosition]);
            }

            resetSlide();
            
        } catch (Exception e) { 
            // Any failure while building the slide ends the whole slideshow through the manager's
            // current presentation, passing the exception message; if no presentation is
            // registered the error is dropped.
            if (FtueManager.getInstance().getSlideShowPresentation() != null) {
                 FtueManager.getInstance().getSlideShowPresentation().slideShowFtueEndWithOptionalErrorMessage(e.getMessage());
            }
        }
    }

    protected void startAnimatorSet(Collection<Animator> animations) {
        
        mAnimation = new AnimatorSet();
        mAnimation.playTogether(animations);
        // The set waits one second, then plays all the given animators at once.
        mAnimation.setStartDelay(1000);
        mAnimation.addListener(new Animator.AnimatorListener() {

            public void onAnimationStart(Animator animation) { }
            
            public void onAnimationRepeat(Animator animation) { }
            
            public void onAnimationEnd(Animator animation) { }

            @Override
            public void onAnimationCancel(Animator animation) {
                animation.end();
            }
        });
        mAnimation.start();
    }

    protected ObjectAnimator getCursorPulseAnimation(final float x, final float y) {

        FrameLayout frame = (FrameLayout) getView().findViewById(R.id.ftue_slide_image_container);
        final int height = frame.getHeight();
        // Fractions map to pixels inside the image container: for a 400 by 800 container, x 0.5
        // and y 0.25 give px 200 and py 200. Before layout the width and height are 0, which puts
        // the cursor at the top-left corner.
        final float px = frame.getWidth() * x;
        final float py = height * y;
        final ImageView fingerView = (ImageView) getView().findViewById(R.id.ftue_slide_cursor);
        ObjectAnimator cursorPulse = ObjectAnimator.ofFloat(fingerView, "alpha", 0, 1);                 
        cursorPulse.setDuration(1200);
        cursorPulse.setInterpolator(new PulseInterpolator());
        cursorPulse.addListener(new Animator.AnimatorListener() {

            // The cursor moves only when the pulse starts, so building the animator has no visible
            // effect until a caller starts it.
            public void onAnimationStart(Animator animation) {
    
                fingerView.setX(px);
                fingerView.setY(py);
            }
            
            public void onAnimationEnd(Animator animation) { }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                animation.end();
            }
    
            public void onAnimationRepeat(Animator animation) { }
        });
        
        return cursorPulse;
    }
}
