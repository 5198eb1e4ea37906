package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarFragment;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

/**
 * Runs when the due-dates loading bar has gone: a failed load with a message shows that message in
 * an error bar over the screen.
 */
public final class LoadingDismissCallback implements BbKitLoadingBar.LoadingListener {
    public final CourseCalendarFragment fragment;
    public final boolean success;
    public final CharSequence message;

    public LoadingDismissCallback(CourseCalendarFragment fragment, boolean success, CharSequence message) {
        this.fragment = fragment;
        this.success = success;
        this.message = message;
    }

    @Override
    public final void onLoadingAnimationFinish(boolean finished) {
        if (!this.success && this.fragment.getActivity() != null
                && this.message != null && !StringUtil.isEmpty(this.message.toString())) {
            this.fragment.errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, this.message);
            this.fragment.errorBar.showFromBottom(this.fragment.rootLayout);
        }
    }
}
