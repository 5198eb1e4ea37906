package unnamed;

import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * "OK" on the course show/hide first-use notice: the notice is marked as seen, so it is not
 * shown again, and closes.
 */
public final class FtueOkClickListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final CourseListViewPagerFragmentWithLoading fragment;

    public FtueOkClickListener(CourseListViewPagerFragmentWithLoading fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveButtonClick() {
        BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean("course_show_hide_tag_showed", true);
        CourseListViewPagerFragmentWithLoading.setTagShown(fragment, true);
        BbCustomDialog dialog = CourseListViewPagerFragmentWithLoading.getFtueDialog(fragment);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
