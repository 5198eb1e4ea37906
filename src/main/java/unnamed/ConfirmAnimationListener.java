package unnamed;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteTextView;

/**
 * When the field's pre-confirm frames have played, the check mark follows; posted so it runs after
 * the animation callback returns.
 */
public final class ConfirmAnimationListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    public final BbKitAutoCompleteTextView view;

    public ConfirmAnimationListener(BbKitAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationFinished() {
        view.post(new AutoCompleteRunnable(view, BbKitAutoCompleteTextView.Status2.OK.ordinal()));
    }
}
