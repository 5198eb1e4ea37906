/*
 * When the drawable's animation finishes, switches the text view's indicator to its loading
 * drawable and starts the loading animator, so the loading state follows that animation.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteTextView;

public final class AutoCompleteFinishedListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {
   public final BbKitAutoCompleteTextView view;

   public AutoCompleteFinishedListener(BbKitAutoCompleteTextView view) {
      super();
      this.view = view;
   }

   @Override
   public final void onAnimationFinished() {
      BbKitAutoCompleteTextView view = this.view;
      BbKitAutoCompleteTextView.setIndicatorOn(view, view.loadingDrawable);
      view.loadingAnimator.start();
   }
}
