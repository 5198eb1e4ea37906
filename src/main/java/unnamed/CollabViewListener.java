package unnamed;

import com.dalrarel.classroom.APIConstants;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.view.CollabView$CollabViewListener;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The session's video: a tap shows the dashboard (minimized video) or the talker's overlay in portrait, and toggles the controls in landscape; a new focused view sets the view mode.
 */
public class CollabViewListener implements CollabView$CollabViewListener {

    private final CollabSessionFragment fragment;

    public CollabViewListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAspectRatioChange(float aspectRatio) {
    }

    @Override
    public void onFocusedViewChange(APIConstants.ViewMode viewMode) {
        fragment.updateViewMode(viewMode, false);
    }

    @Override
    public void onPrimaryContainerClicked(APIConstants.ViewMode viewMode) {
        if (DeviceUtil.isPortrait(fragment.getActivity())) {
            if (fragment.minimized) {
                fragment.toggleDashboard();
            } else {
                fragment.showVideoOverlay(CollabZsdkApiHelper.getInstance().getMainTalkerAddress());
            }
        } else {
            fragment.setHeaderVisibility(!fragment.trayShown, true);
        }
    }
}
