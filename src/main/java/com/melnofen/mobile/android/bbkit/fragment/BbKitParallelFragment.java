/*
 * Hosts two child fragments side by side: a main one and a sub panel of fixed width, with a shadow
 * view filling the space beside the panel. onCreateView binds the views, and onViewCreated reads
 * the panel width from a dimension resource. attachMainFragment and attachSubFragment replace any
 * earlier child under the same tag, and attaching a sub fragment also asks for the panel to be
 * shown. showSubFragment and toggleSubFragment change the panel's visibility through either layout
 * transitions or property animators, as the two static flags choose. Either way, the shadow width
 * is set to screen width minus panel width, and the listener is told when showing or dismissing
 * ends.
 */
package com.melnofen.mobile.android.bbkit.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;

/**
 * Parallel layout
 * <p>
 * When initialization the view, use bbkit_fragment_main and bbkit_fragment_sub id to
 * provide views reference
 */
public class BbKitParallelFragment extends Fragment {

    public final static String TAG = BbKitParallelFragment.class.getSimpleName();
    /**
     * Tags under which the child fragment manager stores the two children, so the attach and get
     * methods can find an earlier instance.
     */
    public final static String TAG_FRAGMENT_MAIN = "fragment_main";
    public final static String TAG_FRAGMENT_SUB = "fragment_sub";

    public View mViewMain;
    public View mViewSub;
    public View mViewShadow;
    /**
     * Panel width in pixels, read from resources in onViewCreated and clamped to the range zero to
     * screen width only by initSubLayoutWidth.
     */
    public int mSubLayoutWidth;

    /**
     * Optional; while null, the ends of show and dismiss are not reported.
     */
    public OnFragmentActionListener mActionListener;

    public View mViewSubContainer;

    /**
     * Choose the transition-based path (true) or the animator-based path (false); they are static,
     * so they apply to every instance at once.
     */
    public static boolean ANIMATE_IN_TRANSITION = Boolean.parseBoolean("true");
    public static boolean ANIMATE_OUT_TRANSITION = Boolean.parseBoolean("true");

    public BbKitParallelFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the views are already bound; the resource value is not
        // clamped here.
        mSubLayoutWidth = getResources().getDimensionPixelSize(R.dimen.bbkit_parallel_layout_sub_width);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbkit_parallel_fragment_layout, container, false);
        mViewMain = view.findViewById(R.id.bbkit_fragment_main);
        mViewSub = view.findViewById(R.id.bbkit_fragment_sub);
        mViewSubContainer = view.findViewById(R.id.bbkit_ll_sub);
        mViewShadow = view.findViewById(R.id.bbkit_view_shadow);
        // Tapping the shadow area beside the panel toggles it, so a tap there while the panel is
        // shown dismisses it.
        mViewShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSubFragment();
            }
        });
        return view;
    }

    public void attachMainFragment(Fragment fragment){
        // Before onCreateView has run, mViewMain is null and the call is ignored without error.
        if(mViewMain == null || fragment == null){
            return;
        }

        // Removing the old child first keeps only one fragment under this tag; the remove and the
        // add are separate asynchronous commits, and they are run in the order they were
        // committed.
        Fragment existingInstance = getChildFragmentManager().findFragmentByTag(TAG_FRAGMENT_MAIN);
        if(existingInstance != null){
            getChildFragmentManager().beginTransaction().remove(existingInstance).commit();
        }

        getChildFragmentManager().beginTransaction().add(R.id.bbkit_fragment_main, fragment, TAG_FRAGMENT_MAIN).commit();
    }

    public void attachSubFragment(Fragment fragment){
        if(mViewSub == null || fragment == null){
            return;
        }

        Fragment existingInstance = getChildFragmentManager().findFragmentByTag(TAG_FRAGMENT_SUB);
        if(existingInstance != null){
            getChildFragmentManager().beginTransaction().remove(existingInstance).commit();
        }

        getChildFragmentManager().beginTransaction().add(R.id.bbkit_fragment_sub, fragment, TAG_FRAGMENT_SUB).commit();
        // Showing is requested on every attach; showSubFragment returns early if the panel is
        // already shown.
        showSubFragment(true);
    }

    public Fragment getMainFragment(){
        if(mViewMain == null){
            return null;
        }

        return getChildFragmentManager().findFragmentByTag(TAG_FRAGMENT_MAIN);
    }

    public Fragment getSubFragment(){
        if(mViewMain == null){
            return null;
        }

        return getChildFragmentManager().findFragmentByTag(TAG_FRAGMENT_SUB);
    }

    /**
     * Initialize the layout state of views
     */
    public void initSubLayoutWidth() {
        // Clamp example: on a 1080px-wide screen a width of 1400 becomes 1080, and -20 becomes 0;
        // values in range are kept.
        if (mSubLayoutWidth > DeviceUtil.getScreenWidth(getActivity())) {
            mSubLayoutWidth = DeviceUtil.getScreenWidth(getActivity());
        } else if (mSubLayoutWidth < 0) {
            mSubLayoutWidth = 0;
        }


        // Only the existing params object is changed, so the new width takes effect when the view
        // is next laid out.
        ViewGroup.LayoutParams params = mViewSub.getLayoutParams();
        params.width = mSubLayoutWidth;
    }

    public boolean isSubFragmentShown() {
        if (mViewSub == null) {
            return false;
        }
        // isShown is true only when this view and all its ancestors are visible and it is attached
        // to a window.
        return mViewSub.isShown();
    }

    /**
     * Show or hide the Sub layout
     *
     * @param show show the sub layout if true
     */
    public void showSubFragment(boolean show) {
        // Compares against isShown rather than getVisibility, so a request that matches the
        // panel's on-screen state does nothing; a null container means the views do not exist yet.
        if (mViewSubContainer == null || show == mViewSubContainer.isShown()) {
            return;
        }

        if (show) {
            // Set visible before animating, so the in-animation has a visible target to work on.
            mViewSubContainer.setVisibility(View.VISIBLE);
            animateIn();

        } else {
            animateOut();
        }
    }

    public void toggleSubFragment(){
        if(mViewSubContainer == null){
            return;
        }

        // Decides the direction from the container's on-screen state and lets showSubFragment do
        // the work.
        if(mViewSubContainer.isShown()){
            showSubFragment(false);
        }else{
            showSubFragment(true);
        }
    }

    /**
     * Provide the listener for user to get the state of layout of sub fragment
     */
    public interface OnFragmentActionListener {

        /**
         * Triggered when Sub Fragment Shown
         */
        void onSubFragmentShown();

        /**
         * Triggered when Sub Fragment Disapear
         */
        void onSubFragmentDismissed();
    }

    public void setFragmentActionListener(OnFragmentActionListener listener) {
        mActionListener = listener;
    }

    /**
     * change the width of sub layout
     *
     * @param mSubLayoutWidth the new width in pixels, clamped to the screen width
     */
    public void setSubLayoutWidth(int mSubLayoutWidth) {
        // The field is assigned before the attached check, so the new value stays stored even when
        // the exception is thrown.
        this.mSubLayoutWidth = mSubLayoutWidth;
        if (getActivity() == null) {
            throw new IllegalStateException("please call this method after fragment attached to activity");
        }
        initSubLayoutWidth();
    }

    /**
     * animator start when show the sub layout
     */
    private void animateIn() {
        if (ANIMATE_IN_TRANSITION) {
            // Posted to the shadow's queue, so the transition starts on a later main-thread pass,
            // after the VISIBLE change made by showSubFragment.
            mViewShadow.post(new Runnable() {
                @Override
                public void run() {
                    transitionIn();
                }
            });
        } else {
            animateInOld();
        }
    }

    private void animateInOld() {
        final int fullWidth = DeviceUtil.getScreenWidth(getActivity());

        // Shrinks the shadow from full screen width to the space left of the panel; with a 1080px
        // screen and a 400px panel it goes from 1080 to 680.
        ValueAnimator shadowAnimator = ValueAnimator.ofInt(fullWidth, fullWidth - mSubLayoutWidth);
        shadowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int width = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams shadowParams = mViewShadow.getLayoutParams();
                shadowParams.width = width;
                mViewShadow.requestLayout();
            }
        });

        // Fades the whole panel container in while the shadow narrows, both using the set's
        // decelerate interpolator.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mViewSubContainer, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(alphaAnimator, shadowAnimator);
        // The listener is told only when the whole set ends, not at its start.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mActionListener != null) {
                    mActionListener.onSubFragmentShown();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * animator start when dismiss the sub layout
     */
    private void animateOut() {
        if (ANIMATE_OUT_TRANSITION) {
            // Unlike animateIn, the out transition starts at once, without being posted.
            transitionOut();
        } else {
            animateOutOld();
        }
    }

    private void animateOutOld() {
        int fullWidth = DeviceUtil.getScreenWidth(getActivity());
        // Slides the sub view from its current x to the screen's right edge, while the shadow
        // widens from the main view's measured width back to full screen width.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mViewSub, "x", mViewSub.getX(), fullWidth);

        ValueAnimator shadowAnimator = ValueAnimator.ofInt(mViewMain.getMeasuredWidth(), fullWidth);
        shadowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int width = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams shadowParams = mViewShadow.getLayoutParams();
                shadowParams.width = width;
                mViewShadow.requestLayout();
            }
        });

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mViewSubContainer, "alpha", 1f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transAnimator, shadowAnimator, alphaAnimator);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The container is hidden only after the animation, and the translation left by
                // the x animation is reset, so the next show starts from the laid-out position.
                mViewSubContainer.setVisibility(View.GONE);
                mViewSub.setTranslationX(0f);
                if (mActionListener != null) {
                    mActionListener.onSubFragmentDismissed();
                }
            }
        });
        animatorSet.start();
    }

    private void transitionIn() {
        int fullWidth = DeviceUtil.getScreenWidth(getActivity());

        ViewGroup.LayoutParams shadowParams = mViewShadow.getLayoutParams();
        // With a 1080px screen and a 400px panel the shadow gets 680px; setLayoutParams then asks
        // for the layout that the delayed transition below captures and animates.
        shadowParams.width = fullWidth - mSubLayoutWidth;

        // Makes the shadow fully opaque again after transitionOut set it transparent.
        mViewShadow.setAlpha(1f);
        mViewShadow.setLayoutParams(shadowParams);

        AutoTransition transition = new AutoTransition();

        // WebViews are left out of the transition
        transition.excludeTarget(WebView.class, true);

        // AutoTransition calls onTransitionEnd once the layout change has finished animating, and
        // only then is the listener told.
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                if (mActionListener != null) {
                    mActionListener.onSubFragmentShown();
                }
            }
        });

        // Animate the pending layout changes.
        TransitionManager.beginDelayedTransition((ViewGroup) mViewSub.getRootView(), transition);
    }

    private void transitionOut() {
        int fullWidth = DeviceUtil.getScreenWidth(getActivity());

        ViewGroup.LayoutParams shadowParams = mViewShadow.getLayoutParams();
        // The shadow goes back to full screen width, the state that the panel has left.
        shadowParams.width = fullWidth;

        // Made transparent before the transition begins, which undoes the opacity that
        // transitionIn set.
        mViewShadow.setAlpha(0f);
        mViewShadow.setLayoutParams(shadowParams);

        AutoTransition transition = new AutoTransition();
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                // Hiding waits for the end of the transition, so the panel stays visible while the
                // layout change animates.
                mViewSubContainer.setVisibility(View.GONE);
                if (mActionListener != null) {
                    mActionListener.onSubFragmentDismissed();
                }
            }
        });
        // WebViews are left out of the transition
        transition.excludeTarget(WebView.class, true);

        // Animate the pending layout changes.
        TransitionManager.beginDelayedTransition((ViewGroup) mViewSub.getRootView(), transition);
    }
}
