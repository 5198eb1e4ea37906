/*
 * Writes NONE into the fragment's errorType first, then starts the loading animation and sets the
 * status to CONNECTING before joinSession is called, so the new join starts from a cleared state.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper$ErrorType;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The connecting screen's retry button: the error is cleared and the session is joined again.
 */
public class ConnectionRetryClickListener implements View.OnClickListener {

    private final CollabSessionFragment fragment;

    public ConnectionRetryClickListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.errorType = CollabZsdkApiHelper$ErrorType.NONE;
        fragment.mConnectionAnimation.startLoading();
        // Null stands in the intent's place, since this status comes from no broadcast.
        fragment.setCallStatus(ObrinexSDKConstants.CallState.CONNECTING, null, CollabZsdkApiHelper$ErrorType.NONE);
        fragment.joinSession();
    }
}
