package unnamed;

import com.melnofen.android.bblearncourses.fragment.CourseBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * The positive button of the notice for a course item the app cannot open: the notice closes and
 * the list takes touches again.
 */
public final class UnsupportedObjectPositiveListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final CourseBaseFragment fragment;
    public final BbCustomDialog dialog;

    public UnsupportedObjectPositiveListener(CourseBaseFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveButtonClick() {
        dialog.dismiss();
        CourseBaseFragment.setTouchEnabled(fragment, true);
    }
}
