/*
 * Full-screen overlay that shows the prospective-user first-run screen inside an Activity and
 * removes itself when dismissed. Each constructor stores the Context, inflates the guest layout
 * and wires the got-it button to onClick. Dismissal fades the view out and detaches it from the
 * navigation container of a BaseNavigationActivity. It then saves a preference flag, so shouldShow
 * returns false afterwards, and clears the FtueManager static attribute.
 */
package com.melnofen.android.bblearnshared.ftue.presentation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.ftue.util.FtueInterface;
import com.melnofen.android.bblearnshared.ftue.util.FtueManager;
import com.melnofen.android.bblearnshared.navigation.activity.BaseNavigationActivity;

/**
 * First-time user experience overlay for prospective users.
 */
public class FtueProspectiveUserPresentation extends LinearLayout 
    implements View.OnClickListener, FtueInterface {

    /**
     * Kept for the fade-out listener, which needs the hosting activity to reach the navigation
     * container.
     */
    private Context context;
    
    public FtueProspectiveUserPresentation(Context context) {
        super(context);
        this.context = context;
        initializeUi();
    }

    public FtueProspectiveUserPresentation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initializeUi();
    }

    public FtueProspectiveUserPresentation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initializeUi();
    }
  
    private void initializeUi() {
        
        try {
            // A non-Activity context becomes an exception that the catch below handles by starting
            // the fade-out, so the overlay removes itself instead of staying half built.
            if (!(this.getContext() instanceof Activity)) {
                Logr.error("Cannot use this class without a Activity!");
                throw new RuntimeException("Cannot use this class without a Activity!");
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.setLayoutParams(params);
            
            // The layout's children are attached to this view; the got-it button must exist in it,
            // or the cast or listener call fails and the overlay is dismissed through the catch.
            inflate(((Activity) getContext()),R.layout.shared_login_guest_login, this);      
            gotItButton = (BbAnimatedRectButton) findViewById(R.id.got_it_btn);
            gotItButton.setOnClickListener(this);
            
        } catch (Exception e) {
            endFtue();
        }
    }

    @Override
    public void endFtue() {
        
        // Alpha goes from 1 to 0 over 200 ms; removal and flag saving wait until the fade
        // finishes.
        ObjectAnimator slide = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        slide.setDuration(200);
        slide.setInterpolator(new DecelerateInterpolator());
        slide.addListener(new Animator.AnimatorListener() {

            public void onAnimationStart(Animator animation) { }
            
            public void onAnimationRepeat(Animator animation) { }
            
            public void onAnimationEnd(Animator animation) {
                 
                // The overlay lives in the navigation container, which only a
                // BaseNavigationActivity context provides.
                RelativeLayout container = context instanceof BaseNavigationActivity
                        ? (RelativeLayout) ((BaseNavigationActivity) context).getNavigationContainerView()
                        : null;
                if (container != null) {
                    container.removeView(FtueProspectiveUserPresentation.this);
                }
                markShown();
            }
            
            // A cancelled fade still removes the view and records the flag, so a dismissal cannot
            // be lost.
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });
        slide.start();
    }
    
    @Override
    public boolean shouldShow() {
        // The overlay stays eligible until markShown has saved this flag as true.
        return !BbLearnApplication.getInstance().getAndroidPrefs().getBoolean(
                "ANDROID_PREF_FTUE_PROSPECTIVE_SHOWN");
    }
    
    /**
     * Marks the user as having seen FTUE once so it is not displayed again.
     */
    @Override
    public void markShown() {
        
        BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean(
                                    "ANDROID_PREF_FTUE_PROSPECTIVE_SHOWN", true);
        FtueManager.getInstance().clearStaticAttribute();
            
    }
    
    BbAnimatedRectButton gotItButton;

    @Override
    public void onClick(View v) {
        
        // The click saves the flag at once, on top of the save that runs when the fade ends, so
        // the overlay counts as shown even if the view is torn down before the animation finishes.
        if (v.getId() == R.id.got_it_btn) {
            endFtue();
            markShown();
        }
    }
    
}
