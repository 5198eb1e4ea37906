/*
 * Full-screen view that walks the user through pages, each with a title, a description and a video
 * played from the app's own resources. One button moves to the next page, and pressing it on the
 * last page fades the view out and ends the sequence. Subclasses supply the pages and a list of
 * release names. When the sequence ends, the last release name is saved in preferences, and
 * comparing the saved name against the list decides whether to show the view next time and from
 * which page. The constructors inflate the layout, bind the views and load the first page, so the
 * subclass hooks run before subclass field initializers.
 */
package com.melnofen.android.bblearnshared.ftue.presentation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.ftue.pages.FtueVideoPageData;
import com.melnofen.android.bblearnshared.ftue.util.FtueInterface;
import com.melnofen.android.bblearnshared.ftue.util.FtueManager;
import com.melnofen.android.bblearnshared.navigation.activity.BaseNavigationActivity;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;

import java.io.File;
import java.util.List;

public abstract class FtueVideoPresentationBase extends LinearLayout implements View.OnClickListener, FtueInterface {

    protected Context mContext;
    protected List<FtueVideoPageData> mPages;
    /**
     * Filled by addReleaseList; its entries are the strings saved in preferences, and its size is
     * what numPages reports.
     */
    protected List<String> mNewReleaseList;
    /**
     * Index of the page now on screen; resetByPosition and showNextSlide set it.
     */
    protected int mCurrentSlide = 0;
    private BbTextView titleView;
    private BbTextView descriptionView;
    private BbAnimatedRectButton actionButton;

    private VideoView videoView;

    /**
     * Playback offset in milliseconds saved by videoPause and restored by videoResume.
     */
    private int videoPosition;

    public FtueVideoPresentationBase(Context context) {
        super(context);

        this.mContext = context;
        initializeUi();
    }

    public FtueVideoPresentationBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        initializeUi();
    }

    public FtueVideoPresentationBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        initializeUi();
    }

    @TargetApi(21)
    public FtueVideoPresentationBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.mContext = context;
        initializeUi();
    }

    public abstract void addPages();
    public abstract void addReleaseList();

    public List<FtueVideoPageData> getPages(){
        return mPages;
    }

    public List<String> getNewReleaseList(){
        return mNewReleaseList;
    }

    /**
     * Counts release names, not entries in mPages, and both resetByPosition and showNextSlide use
     * this count to find the last page.
     */
    public int numPages() {
        return mNewReleaseList.size();
    }

    /**
     * Perform inflation from XML and bind the views.
     */
    protected void initializeUi() {

        // Layout inflation and the cast to BaseNavigationActivity in endFtue both need an
        // Activity, so any other context leaves the view empty with all view fields null.
        Context context = getContext();

        if (!(context instanceof Activity)) {
            Logr.error("Cannot use this class without a Activity!");
            return;
        }

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        // The release list is filled before inflation, and the pages only after the views are
        // bound, because reset reads both the pages and the views.
        addReleaseList();
        inflate(context, R.layout.shared_ftue_video_layout, this);

        titleView = (BbTextView) findViewById(R.id.shared_ftue_video_release_title);
        descriptionView = (BbTextView) findViewById(R.id.shared_ftue_video_release_description);
        videoView = (VideoView) findViewById(R.id.shared_ftue_video_animator);
        actionButton = (BbAnimatedRectButton) findViewById(R.id.shared_ftue_video_button);
        actionButton.setOnClickListener(this);
        addPages();
        reset();
    }

    public void reset() {
        resetByPosition(0);
    }

    public void resetByPosition(int position) {
        // Returns silently on a null or empty page list or an out-of-range index, such as the -1
        // that whichToShow returns when there is nothing new.
        if (!CollectionUtil.isNotEmpty(mPages) || position < 0 || position >= mPages.size())
            return;

        mCurrentSlide = position;
        // The button reads Finish on the last page. With 3 release names, position 2 gets Finish
        // and positions 0 and 1 get Next.
        actionButton.setText(mCurrentSlide == numPages() - 1 ? this.getResources().getString(R.string.shared_ftue_finish) : this.getResources().getString(R.string.shared_ftue_next));
        titleView.setText(mPages.get(mCurrentSlide).getTitle());
        descriptionView.setText(mPages.get(mCurrentSlide).getDescription());
        playAnimation(videoView, mPages.get(mCurrentSlide).getAnimationId());
    }

    /**
     * Advances one page with animated text; when the current page is already the last one, it ends
     * the sequence instead.
     */
    private void showNextSlide() {

        if (this == null || !CollectionUtil.isNotEmpty(mPages)) {
            return;
        }

        int nextPageIndex = mCurrentSlide + 1;

        // With 3 pages and mCurrentSlide at 1, nextPageIndex 2 is shown with Finish; a further
        // click gives 3, which skips this block and reaches endFtue below.
        if (nextPageIndex < numPages()) {

            animateTextChange(titleView,
                    mPages.get(nextPageIndex).getTitle());
            animateTextChange(descriptionView,
                    mPages.get(nextPageIndex).getDescription());
            playAnimation(videoView, mPages.get(nextPageIndex).getAnimationId());

            actionButton.setText(nextPageIndex == numPages() - 1 ? this
                    .getResources().getString(R.string.shared_ftue_finish) : this
                    .getResources().getString(R.string.shared_ftue_next));

            mCurrentSlide = nextPageIndex;
        }

        if (nextPageIndex == numPages()) {
            endFtue();
        }
    }

    public VideoView getReleaseAnimation() {
        return videoView;
    }

    /**
     * Saves the position before pausing so videoResume can seek back to it.
     */
    public void videoPause() {
        if(videoView != null) {
            videoPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void videoResume() {
        if(videoView != null) {
            // Seeks back to the saved offset before starting, so playback continues where
            // videoPause stopped.
            videoView.seekTo(videoPosition);
            videoView.start();
        }
    }

    /**
     * Returns the left x that centres the text across the screen width, with the text width capped
     * at the screen width minus padding on both sides. For a 1080 px screen and a 400 px string,
     * the result is 540 - 200 = 340. For a 1200 px string with 40 px padding, the width is capped
     * at 1000 and the result is 40.
     */
    private static float computeTextX(final Context context, BbTextView view, String text) {
        TextPaint textPaint = view.getPaint();
        float pageMiddleY = DeviceUtil.getScreenWidth(context) / 2;
        float currentTextWidth = textPaint.measureText(text);
        float maxWidth = DeviceUtil.getScreenWidth(context) - 2 * context.getResources().getDimensionPixelOffset(R.dimen.shared_ftue_description_text_padding);

        if (currentTextWidth > maxWidth) {
            currentTextWidth = maxWidth;
            return (float) (pageMiddleY - (0.5 * currentTextWidth));
        }

        return pageMiddleY - (0.5F * currentTextWidth);
    }


    /**
     * Two-phase change: the view slides off to the left while fading out over 300 ms, then takes
     * the new text, jumps to the right screen edge and flies in to the centred x while fading in
     * over another 300 ms.
     */
    private void animateTextChange(final BbTextView view, final String text) {

        // The target x is computed up front from the new text, so the second phase lands the new
        // string centred.
        final float textX = computeTextX(mContext, view, text);

        ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(view, "x", view.getX(), -view.getWidth());

        ObjectAnimator fadeOutAnim = new ObjectAnimator();
        fadeOutAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0F);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The listener is attached only to the outer set, so this check lets only that
                // set's end start the second phase.
                if (animation.equals(animatorSet)) {

                    AnimatorSet secondAnimatorSet = new AnimatorSet();
                    view.setText(text);
                    // Starting from the right screen edge makes the new text enter from the
                    // opposite side to where the old text left.
                    view.setX(DeviceUtil.getScreenWidth(mContext));

                    ObjectAnimator fadeInAnim = new ObjectAnimator();
                    fadeInAnim = ObjectAnimator.ofFloat(view, "alpha", 0F, 1.0F);

                    ObjectAnimator flyInAnim = ObjectAnimator.ofFloat(view, "x", view.getX(), textX);

                    secondAnimatorSet.setDuration(300L);
                    secondAnimatorSet.setInterpolator(new DecelerateInterpolator());
                    secondAnimatorSet.playTogether(fadeInAnim, flyInAnim);

                    secondAnimatorSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled slide-out still swaps in the new text, so the view never stays blank
                // or off screen.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(300L);
        animatorSet.playTogether(slideOutAnim, fadeOutAnim);

        animatorSet.start();
    }

    private String buildResourceUri(final int animationId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE +
                File.pathSeparator + File.separator +
                File.separator + mContext.getPackageName() +
                File.separator + animationId;
    }

    // Play a video from resources
    private void playAnimation(final VideoView videoView, final int animationId) {
        videoView.setVideoPath(buildResourceUri(animationId));
        // Puts the video surface above the window so the video is not hidden behind the layout
        // that holds it.
        videoView.setZOrderOnTop(true);
        videoView.setZOrderMediaOverlay(true);
        videoView.start();
    }

    public void startFtueVideoIfNecessary() {

        if (videoView != null) {
            // Seeks to 1 ms rather than 0 before starting the video again from its beginning.
            videoView.seekTo(1);
            videoView.start();
        }
    }

    /**
     * Returns the index of the release after the one saved in preferences, or -1 if the saved one
     * is the last. With the list [a, b, c], a saved "b" gives 2 and a saved "c" gives -1. A saved
     * value not in the list gives lastIndexOf -1, so the result is 0.
     */
    public int whichToShow() {

        int position = -1;

        AndroidPrefs androidPrefs = BbLearnApplication.getInstance().getAndroidPrefs();
        String androidPrefFtueWhereWasShown = androidPrefs.getString(ANDROID_PREF_FTUE_WHERE_SHOWN);
        int lastShownPosition = mNewReleaseList.lastIndexOf(androidPrefFtueWhereWasShown);

        if (lastShownPosition < mNewReleaseList.size() - 1) {
            position = lastShownPosition + 1;
        }

        return position;
    }

    @Override
    public boolean shouldShow() {
        AndroidPrefs androidPrefs = BbLearnApplication.getInstance().getAndroidPrefs();
        String androidPrefFtueWhereWasShown = androidPrefs
                .getString(ANDROID_PREF_FTUE_WHERE_SHOWN);
        int lastShownPosition = getNewReleaseList().lastIndexOf(
                androidPrefFtueWhereWasShown);

        // Uses the same test as whichToShow: true exactly when that method would return an index
        // of 0 or more.
        return lastShownPosition < getNewReleaseList().size() - 1;
    }

    @Override
    public void markShown() {

        // Needs a non-empty release list; saving the last entry makes shouldShow false until a
        // newer name is added to the end of the list.
        final int lastPageIndex = getNewReleaseList().size() - 1;

        // Mark this version of the ftue throughout the application
        // to prevent further showings
        BbLearnApplication.getInstance().getAndroidPrefs()
                .saveString(ANDROID_PREF_FTUE_WHERE_SHOWN, getNewReleaseList().get(lastPageIndex));
        // Drops the manager's references to the presentations, so the next checkAndShow builds new
        // ones.
        FtueManager.getInstance().clearStaticAttribute();
    }


    @Override
    public void endFtue() {

        // Assumes the context is a BaseNavigationActivity whose navigation container is a
        // RelativeLayout holding this view.
        final RelativeLayout containerView = ((RelativeLayout) ((BaseNavigationActivity) mContext)
                .getNavigationContainerView());

        ObjectAnimator fadeOutAnim = new ObjectAnimator();
        fadeOutAnim = ObjectAnimator.ofFloat(FtueVideoPresentationBase.this, View.ALPHA, 1.0F, 0.0F);
        fadeOutAnim.setDuration(200L);
        fadeOutAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (containerView != null) {
                    containerView.removeView(FtueVideoPresentationBase.this);
                    markShown();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade-out still removes the view and records it as shown.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOutAnim.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shared_ftue_video_button) {
            showNextSlide();
        }
    }
}
