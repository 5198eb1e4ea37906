package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbplanner.BbPlannerLayerFragment;
import com.melnofen.android.bbplanner.R;

/**
 * Drives the interests page's shift as the first-run data turns valid or invalid: the next button
 * moves from where it was to its end position, and the placeholder under the surprise text
 * shrinks away (valid) or grows back to one button height (invalid), so the text container ends
 * one or two button heights tall.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BbPlannerLayerFragment fragment;
    public final boolean validState;
    public final View placeHolder;
    public final float startTranslation;
    public final float endTranslation;

    public AnimationUpdateListener(BbPlannerLayerFragment fragment, boolean validState, View placeHolder, float startTranslation, float endTranslation) {
        this.fragment = fragment;
        this.validState = validState;
        this.placeHolder = placeHolder;
        this.startTranslation = startTranslation;
        this.endTranslation = endTranslation;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!fragment.isAdded()) {
            return;
        }
        float fraction = (float) animation.getAnimatedValue();
        TextView button = BbPlannerLayerFragment.getFtueButtonFor(fragment);
        if (button != null) {
            button.setTranslationY(startTranslation + (endTranslation - startTranslation) * fraction);
        }
        if (placeHolder != null) {
            float buttonHeight = fragment.getResources().getDimension(R.dimen.personal_info_page_next_button_height);
            ViewGroup.LayoutParams params = placeHolder.getLayoutParams();
            params.height = (int) (validState ? buttonHeight * (1 - fraction) : buttonHeight * fraction);
            placeHolder.setLayoutParams(params);
        }
    }
}
