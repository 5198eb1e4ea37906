/*
 * Handles a popup dismissal for one of two owners, chosen by mode. Mode 0 removes a global layout
 * listener from the spinner's tree observer. Any other mode settles the grading pill from the
 * header's current data and clears the header's popup reference.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.melnofen.android.bbassessmentgrading.library.view.stickyheader.AssessmentGradingStickyHeader;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    public final int mode;
    public final Object owner;
    public final Object target;

    public PopupDismissListener2(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0: {
                SpinnerPopup popup = (SpinnerPopup) this.owner;
                ViewTreeObserver observer = popup.spinner.getViewTreeObserver();
                if (observer != null) {
                    observer.removeGlobalOnLayoutListener((GlobalLayoutCallback) this.target);
                }
                return;
            }
            default: {
                BbKitGradablePillView pillView = (BbKitGradablePillView) this.target;
                GradeDialogHolder gradeDialogHolder = (GradeDialogHolder) this.owner;
                // View status 2 is kept and the pill goes to edit. Otherwise, data that needs
                // posting is pushed to commentSubject with the pill untouched, and anything else
                // gets status 0 and a reset pill.
                if (gradeDialogHolder.header.currentData.getViewStatus() == 2) {
                    gradeDialogHolder.header.currentData.setViewStatus(2);
                    pillView.setToEdit();
                } else if (gradeDialogHolder.header.currentData.isNeedPost()) {
                    AssessmentGradingStickyHeader header = gradeDialogHolder.header;
                    header.commentSubject.onNext(header.currentData);
                } else {
                    gradeDialogHolder.header.currentData.setViewStatus(0);
                    pillView.reset();
                }
                // Runs in every branch, so the header never keeps a dismissed popup.
                gradeDialogHolder.header.popupWindow = null;
                return;
            }
        }
    }
}
