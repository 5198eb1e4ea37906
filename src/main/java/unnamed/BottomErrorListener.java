package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bblearnshared.request.LoadingWithError;

/**
 * Retry button of a bottom error bar. A page that loads with errors (LoadingWithError) fetches its
 * data again; for other hosts the tap only closes the bar, which the bar does itself.
 */
public final class BottomErrorListener implements BbBottomSlidingErrorView.ErrorButtonClickListener {
    public final Object target;
    /**
     * Set for a server error on the login screen while a password is entered.
     */
    public final boolean passwordServerError;

    public BottomErrorListener(Object target) {
        this(target, false);
    }

    public BottomErrorListener(Object target, boolean passwordServerError) {
        this.target = target;
        this.passwordServerError = passwordServerError;
    }

    @Override
    public final void onButtonClick() {
        if (target instanceof LoadingWithError) {
            ((LoadingWithError) target).fetchData();
        }
    }
}
