package unnamed;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteTextView;

public final class AutoCompleteAnimationListener2 implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    public final AutoCompleteAnimationTarget owner;

    public AutoCompleteAnimationListener2(AutoCompleteAnimationTarget owner) {
        this.owner = owner;
    }

    @Override // com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable.AnimationDrawableFinishedListener
    public final void onAnimationFinished() {
        BbKitAutoCompleteTextView textView = this.owner.textView;
        BbKitAutoCompleteTextView.applyState(textView, textView.pendingState);
        textView.stateAnimation.start();
    }
}
