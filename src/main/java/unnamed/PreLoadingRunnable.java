/*
 * When run, builds a PreLoadingDrawable from the view's context and applies it to the
 * BbKitAutoCompleteTextView through the class's setTintOn and setIndicatorOn helpers. It then
 * attaches an AutoCompleteAnimationListener2 holding this runnable before calling start().
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.drawable.PreLoadingDrawable;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteTextView;

public final class PreLoadingRunnable implements Runnable {
    public final BbKitAutoCompleteTextView view;

    public PreLoadingRunnable(BbKitAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        PreLoadingDrawable preLoadingDrawable = new PreLoadingDrawable(this.view.getContext());
        BbKitAutoCompleteTextView.setTintOn(this.view, preLoadingDrawable);
        BbKitAutoCompleteTextView.setIndicatorOn(this.view, preLoadingDrawable);
        preLoadingDrawable.setAnimationFinishListener(new AutoCompleteAnimationListener2(this));
        preLoadingDrawable.start();
    }

}
