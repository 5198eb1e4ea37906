/*
 * Starts the owner's loading animation once the drawable's own animation finishes: it switches the
 * owner's text view to its loading drawable and then starts that view's loading animator.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteTextView;

public final class AutoCompleteAnimationListener2 implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    /**
     * Holds the runnable whose view field names the text view; that field is read on every finish,
     * so it always uses the runnable's current view.
     */
    public final PreLoadingRunnable owner;

    public AutoCompleteAnimationListener2(PreLoadingRunnable owner) {
        this.owner = owner;
    }

    @Override // com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable.AnimationDrawableFinishedListener
    public final void onAnimationFinished() {
        BbKitAutoCompleteTextView textView = this.owner.view;
        BbKitAutoCompleteTextView.setIndicatorOn(textView, textView.loadingDrawable);
        textView.loadingAnimator.start();
    }
}
