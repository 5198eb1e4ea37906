/*
 * Base fragment for collaborate screens that slide vertically under an animated header with a
 * close button. onCreate reads the start offset from the arguments. Subclasses must call
 * initHeader with their inflated root, because the transition animator and the clipping toggle act
 * on the root and header that call stores. onCreateAnimator moves the root between that offset and
 * 0 and passes each frame's offset to the header. On exit, a header bounce runs before the slide.
 */
package com.melnofen.android.collaborate.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.view.CollabAnimatedHeaderView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;

public abstract class CollabAnimatedHeaderFragment<P extends CollabAnimatedHeadPresenter> extends BbFragment<P> implements View.OnClickListener, CollabAnimatedHeaderViewer {
    public static final String EXTRA_ANIMATION_START_TRANSLATION = "extraAnimationTranslationY";
    protected CollabAnimatedHeaderView mHeaderView;
    protected TextView titleText;
    /**
     * Stays 0 when there are no arguments, and then the slide covers no distance.
     */
    protected int mEnterAnimTranslationY;
    private ViewGroup rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mEnterAnimTranslationY = args.getInt(EXTRA_ANIMATION_START_TRANSLATION, 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so a null header here means initHeader was not called during
        // view creation.
        if (mHeaderView == null) {
            Logr.error(CollabAnimatedHeaderFragment.class.getSimpleName(),
                    "The header element is null. Have you forgotten to call #initHeader(ViewGroup) " +
                            "in onCreateView(...)?");
        }
    }

    //Common button listeners
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        if (v.getId() == R.id.collab_animated_header_button_close) {
            KeyboardUtil.hideKeyboard(getActivity(), v);
            getFragmentManager().popBackStack();
        }
    }

    @Override
    protected boolean isOnTheTop() {
        return false;
    }

    @Override
    public Animator onCreateAnimator(int transit, final boolean enter, int nextAnim) {
        // Entering slides from the offset to 0, and leaving slides from 0 back to it; with an
        // offset of 600 the root starts 600 px down and settles at 0.
        final float startTranslationY = enter ? mEnterAnimTranslationY : 0;
        final float endTranslationY = enter ? 0 : mEnterAnimTranslationY;
        final int animDuration = getResources().getInteger(R.integer.collab_fragment_transition_time);

        // Animates the root stored by initHeader, so initHeader must have run before the framework
        // asks for this animator.
        ObjectAnimator entering = ObjectAnimator.ofFloat(rootView, "translationY", startTranslationY, endTranslationY);
        entering.setDuration(animDuration);
        entering.setInterpolator(new DecelerateInterpolator());
        entering.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (mHeaderView != null) {
                    float translationY = (float) valueAnimator.getAnimatedValue();
                    mHeaderView.updateLayout(translationY, true);
                }
            }
        });

        entering.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Clipping is turned off only for the enter slide, so children can draw outside
                // the root while moving; onAnimationEnd restores it.
                if (enter) {
                    updateRootClipping(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (enter) {
                    updateRootClipping(false);
                    if (mHeaderView != null) {
                        mHeaderView.announceForAccessibility(mHeaderView.getTitleText());
                    }
                }
            }
        });

        if (enter) {
            return entering;
        } else {
            AnimatorSet set = new AnimatorSet();

            // On exit, the header first moves itself from 0 down to this height.
            final int bounceHeight = getResources().getDimensionPixelOffset(R.dimen.collab_animated_header_arc_bounce_height);
            ValueAnimator arcAnim = ValueAnimator.ofInt(0, bounceHeight);

            // Equal start and end means a zero offset, so the bounce takes the plain transition
            // time instead of dividing by zero; otherwise the ratio of bounce height to distance
            // is cast to int before it scales animDuration.
            int totalTime = endTranslationY == startTranslationY ? animDuration
                    : (int) (bounceHeight / (endTranslationY - startTranslationY)) * animDuration;
            arcAnim.setDuration(totalTime);
            arcAnim.setInterpolator(new AccelerateInterpolator());
            arcAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int transY = (int) valueAnimator.getAnimatedValue();
                    mHeaderView.setTranslationY(transY);
                }
            });

            // The bounce finishes before the slide starts, so the exit lasts the bounce time plus
            // animDuration.
            set.play(entering).after(arcAnim);
            return set;
        }
    }

    /**
     * If the root lacks the header view, only an error is logged, mHeaderView stays null, and the
     * close button and title are not set.
     */
    protected void initHeader(@NonNull ViewGroup rootView, @NonNull String title) {
        this.rootView = rootView;
        mHeaderView = (CollabAnimatedHeaderView) rootView.findViewById(R.id.collab_animated_header_view);

        if (mHeaderView == null) {
            Logr.error(CollabAnimatedHeaderFragment.class.getSimpleName(),
                    "The header element is null. Have you forgotten to include the header in your layout?");

        } else {

            ImageButton closeBtn = (ImageButton) mHeaderView.findViewById(R.id.collab_animated_header_button_close);
            closeBtn.setContentDescription(getResources().getString(R.string.bbcollab_chat_close_ax));
            closeBtn.setOnClickListener(this);

            mHeaderView.setTitleText(title);
        }
    }

    /**
     * Passing true turns off padding and child clipping on the root, and false restores both;
     * without a stored root it only logs.
     */
    private void updateRootClipping(boolean disableClipping) {
        if (rootView == null) {
            Logr.error(CollabAnimatedHeaderFragment.class.getSimpleName(),
                    "The root element is null. Have you forgotten to call #initHeader(ViewGroup) " +
                            "in onCreateView(...)?");
        } else {
            rootView.setClipToPadding(!disableClipping);
            rootView.setClipChildren(!disableClipping);
        }
    }
}
