package unnamed;

import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.bbstudentshared.login.view.LoginErrorViewStudent;

/**
 * Slide of the user license error view: its content fades in as the view slides in and fades out
 * as it slides out.
 */
public final class LoginErrorViewStudentDismissListener implements BbSlidingLayout.BbTopSlidingListener {
    public final LoginErrorViewStudent view;

    public LoginErrorViewStudentDismissListener(LoginErrorViewStudent view) {
        this.view = view;
    }

    @Override
    public void onSlideInFinish() {
    }

    @Override
    public void onSlideOutFinish() {
    }

    @Override
    public void onSlideInStart() {
        view.animateContent(true);
    }

    @Override
    public void onSlideOutStart() {
        view.animateContent(false);
    }
}
