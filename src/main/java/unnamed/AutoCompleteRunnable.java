package unnamed;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.drawable.ConfirmDrawable;
import com.melnofen.mobile.android.bbkit.drawable.ErrorDrawable;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteTextView;

/**
 * Merged task chosen by a case number (the ordinals of BbKitAutoCompleteTextView.Status2 for the
 * states it shows).
 * 0: the field takes the typeface its font helper now gives.
 * 1 (OK): the field's indicator plays the check mark and stays on it.
 * 2 (ERROR): the field's indicator plays the error mark and stays on it.
 */
public final class AutoCompleteRunnable implements Runnable {
    public final BbKitAutoCompleteTextView view;
    public final int type;

    public AutoCompleteRunnable(BbKitAutoCompleteTextView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                view.setTypeface(view.typefaceHelper.getTypeface());
                break;
            case 1:
                showMark(new ConfirmDrawable(view.getContext()));
                break;
            case 2:
                showMark(new ErrorDrawable(view.getContext()));
                break;
            default:
                break;
        }
    }

    private void showMark(BbAnimationDrawable mark) {
        BbKitAutoCompleteTextView.setTintOn(view, mark);
        BbKitAutoCompleteTextView.setIndicatorOn(view, mark);
        mark.start();
    }
}
