package unnamed;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabExitDialogFragment;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The leave-session dialog: leaving leaves the session (the screen closes when the call ends); cancel keeps it.
 */
public class ExitDialogListener implements CollabExitDialogFragment.IResult {

    private final CollabSessionFragment fragment;

    public ExitDialogListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogout() {
        CollabZsdkApiHelper.getInstance().leaveSession();
    }

    @Override
    public void onCancel() {
    }
}
