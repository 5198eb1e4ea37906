package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bblearncourses.view.apt.slideview.BbSlideAnimationBaseView;

/**
 * The slide of one BbSlideAnimationBaseView: its start is reported through the view, its own
 * content animation plays, and its end (or cancel) finishes the view's animation.
 */
public final class SlideAnimatorAdapter extends AnimatorListenerAdapter {
    private final BbSlideAnimationBaseView view;

    public SlideAnimatorAdapter(BbSlideAnimationBaseView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        BbSlideAnimationBaseView.notifyAnimationStart(view);
        view.startAnimationView();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BbSlideAnimationBaseView.notifyAnimationEnd(view);
    }
}
