package com.melnofen.android.bblearnshared.collaborate.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.collaborate.view.CollabAnimatedHeaderView;
import com.melnofen.android.collaborate.R;

/**
 * A session screen that slides in over the session under an animated header (chat, settings,
 * shared files, avatar): the "extraAnimationTranslationY" argument is where it slides in from, and
 * the header's close button pops it. Subclasses call initHeader from onCreateView.
 */
public abstract class CollabAnimatedHeaderFragment extends Fragment implements View.OnClickListener {
    protected CollabAnimatedHeaderView mHeaderView;
    protected int mEnterAnimTranslationY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mEnterAnimTranslationY = args.getInt("extraAnimationTranslationY", 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null && v.getId() == R.id.collab_animated_header_button_close) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (getView() == null) {
            return null;
        }
        // Enter slides from the stored offset to 0; exit slides back from 0 to the offset, the
        // header following.
        ObjectAnimator slide = ObjectAnimator.ofFloat(getView(), "translationY",
                enter ? mEnterAnimTranslationY : 0, enter ? 0 : mEnterAnimTranslationY);
        slide.setDuration(getResources().getInteger(R.integer.collab_fragment_transition_time));
        slide.setInterpolator(new DecelerateInterpolator());
        slide.addUpdateListener(animation -> {
            if (mHeaderView != null) {
                mHeaderView.updateLayout((float) animation.getAnimatedValue(), enter);
            }
        });
        return slide;
    }

    /**
     * The header of the root gets the title and its close button.
     */
    protected void initHeader(ViewGroup rootView, String title) {
        mHeaderView = (CollabAnimatedHeaderView) rootView.findViewById(R.id.collab_animated_header_view);
        if (mHeaderView == null) {
            Logr.error(CollabAnimatedHeaderFragment.class.getSimpleName(), "The layout has no header");
            return;
        }
        ImageButton closeBtn = (ImageButton) mHeaderView.findViewById(R.id.collab_animated_header_button_close);
        closeBtn.setContentDescription(getResources().getString(R.string.bbcollab_chat_close_ax));
        closeBtn.setOnClickListener(this);
        mHeaderView.setTitleText(title);
    }
}
