/*
 * When an animation drawable reports that it has finished, this listener posts a runnable, built
 * with the value 2, to the auto-complete text view.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteTextView;

public final class AutoCompleteAnimationListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    public final BbKitAutoCompleteTextView autoCompleteTextView;

    public AutoCompleteAnimationListener(BbKitAutoCompleteTextView bbKitAutoCompleteTextView) {
        this.autoCompleteTextView = bbKitAutoCompleteTextView;
    }

    @Override
    public void onAnimationFinished() {
        int i = BbKitAutoCompleteTextView.UNSET;
        // Posting rather than running directly defers the work until the current animation
        // callback has returned.
        this.autoCompleteTextView.post(new AutoCompleteRunnable(this.autoCompleteTextView, 2));
    }
}
