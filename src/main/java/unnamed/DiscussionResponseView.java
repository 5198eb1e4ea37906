package unnamed;

import com.melnofen.android.base.mvp.Viewer;

/**
 * Viewer of the discussion response push settings screen (DiscussionResponseSettingsActivity).
 */
public interface DiscussionResponseView extends Viewer {

    void updateOptionsSelectedState(boolean isReceiveFromInstructorOnly);

    void showError(Throwable throwable);
}
