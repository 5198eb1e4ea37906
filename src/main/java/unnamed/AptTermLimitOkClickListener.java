package unnamed;

import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptTermLimitDialogHelper;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptCommonAnimatedDialogModalHelper;

/**
 * The buttons of the term limit dialog. Only the OK (second) button has a label; it is passed on
 * to the listener the helper's host registered, if any. The modal helper has closed the dialog.
 */
public final class AptTermLimitOkClickListener implements AptCommonAnimatedDialogModalHelper.AptCommonAnimatedDialogButtonClickListener {
    private final AptTermLimitDialogHelper helper;

    public AptTermLimitOkClickListener(AptTermLimitDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPositiveButtonClicked() {
    }

    @Override
    public void onNegativeButtonClicked() {
        AptTermLimitDialogHelper.ButtonClickListener listener = AptTermLimitDialogHelper.getButtonClickListener(helper);
        if (listener != null) {
            listener.onOkButtonClicked();
        }
    }
}
