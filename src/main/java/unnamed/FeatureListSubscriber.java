package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action0;

/**
 * Completion of the feature list refresh started by the launch screen.
 */
public final class FeatureListSubscriber implements Action0 {

    @Override
    public final void call() {
        Logr.debug("LaunchActivity", "feature list refreshed");
    }
}
