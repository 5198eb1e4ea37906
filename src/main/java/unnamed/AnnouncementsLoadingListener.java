/*
 * Callback for the end of the announcements loading animation. It applies the outcome captured at
 * construction to the fragment: the error message on failure, the create button on success. In
 * both cases it then resets the fragment's isLoaded flag.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

/**
 * Listener for announcements loading bar.
 */
public final class AnnouncementsLoadingListener implements BbKitLoadingBar.LoadingListener {
    public final CourseAnnouncementsFragment _fragment;
    public final boolean _success;
    public final CharSequence _errorMessage;

    public AnnouncementsLoadingListener(CourseAnnouncementsFragment fragment, boolean success, CharSequence errorMessage) {
        super();
        _fragment = fragment;
        _success = success;
        _errorMessage = errorMessage;
    }

    @Override
    public final void onLoadingAnimationFinish(boolean isRefresh) {
        // The fragment is touched only while it is still attached to an activity. Once it is
        // detached, nothing is shown and isLoaded keeps its value.
        if (_fragment.getActivity() != null) {
            if (!_success) {
                _fragment.showErrorMessage(_errorMessage);
            } else {
                _fragment.showCreateButton();
            }
            _fragment.isLoaded = false;
        }
    }
}
