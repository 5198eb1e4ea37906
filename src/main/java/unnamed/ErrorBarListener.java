/*
 * Runs when a loading bar's animation ends. If the load it was built for failed, it shows a
 * critical-error bar carrying the stored message at the bottom of the schedule bottom sheet's root
 * layout.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheet;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

public final class ErrorBarListener implements BbKitLoadingBar.LoadingListener {

    public final CalendarEditScheduleBottomSheet bottomSheet;

    public final boolean isSuccess;

    public final CharSequence errorMessage;

    /**
     * Outcome and message are fixed here, so the listener reports the load it was created for, not
     * whatever the sheet shows later.
     */
    public ErrorBarListener(CalendarEditScheduleBottomSheet calendarEditScheduleBottomSheet, boolean isSuccess, CharSequence charSequence) {
        this.bottomSheet = calendarEditScheduleBottomSheet;
        this.isSuccess = isSuccess;
        this.errorMessage = charSequence;
    }

    @Override
    public final void onLoadingAnimationFinish(boolean success) {
        // Shows only on failure, while the sheet is attached to an activity, with a non-empty
        // message. The message must be non-null. The animation flag success is ignored.
        if (!this.isSuccess && this.bottomSheet.getActivity() != null && !StringUtil.isEmpty(this.errorMessage.toString())) {
            CalendarEditScheduleBottomSheet calendarEditScheduleBottomSheet = this.bottomSheet;
            // The new bar is stored on the sheet before it is shown, replacing any earlier
            // reference, so the sheet keeps hold of the bar currently displayed.
            calendarEditScheduleBottomSheet.errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, this.errorMessage);
            this.bottomSheet.errorBar.showFromBottom(calendarEditScheduleBottomSheet.rootLayout);
        }
    }
}
