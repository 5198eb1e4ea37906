/*
 * Routes the three tray actions of a collaborate session to its fragment. The overlay item hides
 * the header only in landscape, while chat and settings open their fragments in any orientation.
 */
package unnamed;

import com.melnofen.android.collaborate.view.CollabTrayView;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The session's tray: the overlay hides the controls in landscape; chat and settings open their screens.
 */
public class TrayItemClickListener implements CollabTrayView.OnCollabTrayClickedListener {

    private final CollabSessionFragment fragment;

    public TrayItemClickListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOverlayItemClicked() {
        // In portrait the overlay click does nothing, so the header stays as it is.
        if (!DeviceUtil.isPortrait(fragment.getActivity())) {
            fragment.setHeaderVisibility(false, true);
        }
    }

    @Override
    public void onChatClicked() {
        fragment.showChatFragment();
    }

    @Override
    public void onSettingsClicked() {
        fragment.showSettingsFragment();
    }
}
