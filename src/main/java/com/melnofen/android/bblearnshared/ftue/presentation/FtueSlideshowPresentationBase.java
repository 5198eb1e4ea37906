/*
 * Base for a swipeable first-run slideshow overlay; a subclass gives the slide count and fills
 * mPages with page fragments, which a ViewPager shows through an inner state adapter. On
 * construction the layout is inflated, and the pager and one indicator dot per slide are built.
 * Page changes then drive showSlide, which moves the lit dot, resets the page being left and
 * starts animations on the page entered. mCurrentSlide is shared by the pager callback, nextSlide,
 * the drag handlers and the exit path. Ending removes the overlay from the navigation container
 * and saves a preference flag, so shouldShow turns false; this happens after the last slide, on a
 * fling off it, or on any error.
 */
package com.melnofen.android.bblearnshared.ftue.presentation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnofen.android.BbFoundation.animation.SingleBounceInterpolator;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.ftue.pages.FtueSlideshowPageBase;
import com.melnofen.android.bblearnshared.ftue.util.FtueInterface;
import com.melnofen.android.bblearnshared.ftue.util.FtueManager;
import com.melnofen.android.bblearnshared.navigation.activity.BaseNavigationActivity;

import java.util.List;

public abstract class FtueSlideshowPresentationBase extends FrameLayout implements FtueInterface {


    public FtueSlideshowPresentationBase(Context context) {
        super(context);
        this.mContext = context;
        initializeUi();
    }

    public FtueSlideshowPresentationBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initializeUi();
    }

    public FtueSlideshowPresentationBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initializeUi();
    }
    
    /**
     * Used for the adapter count, the offscreen page limit, the indicator row and every last-slide
     * check.
     */
    public abstract int numSlides();
    /**
     * Called during construction after the adapter is attached; getItem reads mPages by position,
     * so list index and slide index must match.
     */
    public abstract void addPages();

    protected Context mContext;
    protected List<FtueSlideshowPageBase> mPages;
    /**
     * Starts at 0 in initializeUi and is otherwise changed only by showSlide.
     */
    protected int mCurrentSlide;
    private ViewPager viewPager;
    private LinearLayout pagerIndicators;
    
    @SuppressWarnings("deprecation")
    protected void initializeUi() {
        
        try {
            // A non-Activity context is rejected by throwing into the catch below, which ends the
            // slideshow immediately.
            if (!(this.getContext() instanceof Activity)) {
                Logr.error("Cannot use this class without a Activity!");
                throw new RuntimeException("Cannot use this class without a Activity!");
            }
            
            Activity activity = ((Activity) getContext());
            inflate(activity,R.layout.shared_ftue_slideshow_presentation_layout, this);
            mCurrentSlide = 0;
                
            viewPager = (ViewPager) findViewById(R.id.slide_ftue_presentation_view_pager);
            SlideAdapter slideAdapter = new SlideAdapter(activity.getFragmentManager());
            viewPager.setAdapter(slideAdapter);
            // With a limit equal to the slide count every page keeps its view, so showSlide can
            // reset or animate any page.
            viewPager.setOffscreenPageLimit(numSlides());
            
            addPages();
            
                pagerIndicators = (LinearLayout) findViewById(R.id.pager_indicators);
                for (int i = 0; i < numSlides(); i ++) {
                    FrameLayout view = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.shared_ftue_slideshow_page_indicator, this, false);
                    // Only the dot for the starting slide, 0, is lit at build time; showSlide
                    // moves the lit dot afterwards.
                    if (i == mCurrentSlide) { 
                        ((ImageView) view.findViewById(R.id.navigation_dot_active)).setAlpha(1f);
                    }
                    pagerIndicators.addView(view);
                }
                
                setUpPageChangeListener();

                
        } catch (Exception e) {
            // Any failure while building, such as a missing view or a bad cast, ends the slideshow
            // and logs the exception message.
            slideShowFtueEndWithOptionalErrorMessage(e.getMessage());
        }
    }
    
    private void setUpPageChangeListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            @Override
            public void onPageSelected(int page) {
                showSlide(page);
            }
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }
    
    class SlideAdapter extends FragmentStatePagerAdapter {

        public SlideAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return numSlides();
        }

        @Override
        public Fragment getItem(int position) {
            
            Fragment fragment = null;
            
            // A missing page list or a position past its end ends the slideshow and returns null
            // to the pager; with 3 slides but only 2 pages, position 2 takes this branch.
            if (mPages == null || position >= mPages.size()) {
                
                slideShowFtueEndWithOptionalErrorMessage("Out of bounds position = " + position);
            
            } else {
                
                fragment = mPages.get(position);
            }
            
            return fragment;
        }
    }
    
    private void showSlide(int toSlide) {
        
        try {
            
            if(pagerIndicators != null) {
                // The target dot fades in while the old one fades out; getChildAt gives null for
                // an index outside the row, and that side is then skipped.
                FrameLayout toView = (FrameLayout) pagerIndicators.getChildAt(toSlide);
                if (toView != null) {
                    ObjectAnimator activeIndicatorFade = ObjectAnimator.ofFloat(
                            (ImageView) toView.findViewById(R.id.navigation_dot_active), "alpha", 0, 1);
                    
                    activeIndicatorFade.setDuration(300);
                    activeIndicatorFade.start();
                }
                
                FrameLayout fromView = (FrameLayout) pagerIndicators.getChildAt(mCurrentSlide);
                if (fromView != null) {
                    ImageView activeIndicator =  (ImageView) fromView.findViewById(R.id.navigation_dot_active);
                    ObjectAnimator activeIndicatorFade = ObjectAnimator.ofFloat(activeIndicator, "alpha", 1, 0);
                    activeIndicatorFade.setDuration(300);
                    activeIndicatorFade.start();
        
                    Animation disApearAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shared_fade_out_fast);
                    activeIndicator.startAnimation(disApearAnimation);
                }
            }
            
            // The page being left is reset before mCurrentSlide moves, so reset and start reach
            // two different pages; swapping the order would reset the new page instead.
            mPages.get(mCurrentSlide).resetSlide();
            
            mCurrentSlide = toSlide;
            
            mPages.get(mCurrentSlide).startAnimations();
            
        } catch (Exception e) {
           // An exception from a page's reset or start, or an index outside mPages, ends the
           // slideshow.
           slideShowFtueEndWithOptionalErrorMessage(e.getMessage());
        }
    }
    
    public int currentSlide() {
        return mCurrentSlide;
    }
    
    /**
     * Advances with a smooth scroll, and the pager callback then runs showSlide. With 4 slides,
     * calling this on slide 3 gives next 4, which equals numSlides, and the slideshow ends.
     */
    public void nextSlide() {
        
        if (viewPager != null) {
            int next = (mCurrentSlide + 1);

            if (next < numSlides()) {
                viewPager.setCurrentItem(next, true);
            } else if (next == numSlides()) {
                endFtue();
            }
        }
    }
    
    @Override
    public void endFtue() {
        slideShowFtueEndWithOptionalErrorMessage("");
    }
    
    /**
     * Marks the user as having seen FTUE once so it is not displayed again.
     */
    @Override
    public void markShown() {
        
        BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean(
                                    "ANDROID_PREF_FTUE_SLIDESHOW_SHOWN", true);
        // Saving the slideshow flag also marks the video presentation shown when the manager holds
        // one, so finishing here suppresses both.
        if (FtueManager.getInstance().getVideoPresentation() != null) {
            FtueManager.getInstance().getVideoPresentation().markShown();
        }
        FtueManager.getInstance().clearStaticAttribute();
    }

    @Override
    public boolean shouldShow() {
        return !BbLearnApplication.getInstance().getAndroidPrefs().getBoolean(
                "ANDROID_PREF_FTUE_SLIDESHOW_SHOWN");
    }
    
    /**
     * Only on the last slide does dragging move the whole overlay sideways; on earlier slides x is
     * ignored and the pager handles the swipe.
     */
    public void slideShowFtueHandleDrag (float x) {
        
        if (currentSlide() == (numSlides() - 1)) {
            setX(x);
        }
    }
    
    public void slideShowFtueHandleFinishDrag (float velocity) {
                
        if (currentSlide() == (numSlides() - 1)) {
            // A velocity of -2000 or lower, a fast leftward fling, slides the overlay off to the
            // left over 200 ms, then removes it and saves the flag. A slower release springs back
            // to x 0 with one bounce over 500 ms; for example, -1500 takes the spring branch.
            if (velocity <= -2000) {
                
                final ObjectAnimator slide = ObjectAnimator.ofFloat(this, "x", getX(), -getWidth());
                slide.setDuration(200);
                slide.setInterpolator(new DecelerateInterpolator());
                slide.addListener(new Animator.AnimatorListener() {

                    public void onAnimationStart(Animator animation) { }
                    
                    public void onAnimationRepeat(Animator animation) { }
                    
                    public void onAnimationEnd(Animator animation) { 
                        
                        // This path casts mContext directly, so it relies on the hosting Activity
                        // being a BaseNavigationActivity.
                        RelativeLayout container =
                                (RelativeLayout) ((BaseNavigationActivity) mContext).getNavigationContainerView();
                        if (container != null) {
                            container.removeView(FtueSlideshowPresentationBase.this);
                        }
                        markShown();
                    }
                    
                    public void onAnimationCancel(Animator animation) {
                        onAnimationEnd(animation);
                    }
                });
                slide.start();
                
            } else {
                
                final ObjectAnimator spring = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                spring.setDuration(500);
                spring.setInterpolator(new SingleBounceInterpolator());
                spring.addListener(new Animator.AnimatorListener() {

                    public void onAnimationStart(Animator animation) { }
                    
                    public void onAnimationRepeat(Animator animation) { }
                    
                    public void onAnimationEnd(Animator animation) { }
                    
                    // A cancelled spring snaps straight to x 0, so the overlay is not left partly
                    // off screen.
                    public void onAnimationCancel(Animator animation) {
                        
                        if (this != null) {
                            setX(0);
                        }
                        onAnimationEnd(animation);
                    }
                });
                spring.start();
            }
        }
    }
    
    public void slideShowFtueEndWithOptionalErrorMessage(String message) {
        if (StringUtil.isNotEmpty(message)) {
            Logr.error("Had to end the FTUE early due to an error: " + message);
        }
        // -2000 meets the fling threshold, but the finish-drag path acts only on the last slide,
        // so from any other slide the overlay is removed and marked shown directly.
        if (currentSlide() == (numSlides() - 1)) {
            slideShowFtueHandleFinishDrag(-2000);
        } else {
            // Here the cast is guarded, so a host that is not a navigation activity only skips the
            // removal and still saves the flag.
            RelativeLayout container = mContext instanceof BaseNavigationActivity
                    ? (RelativeLayout) ((BaseNavigationActivity) mContext).getNavigationContainerView()
                    : null;
            if (container != null) {
                container.removeView(this);
            }
            markShown();
        }
    }
}
