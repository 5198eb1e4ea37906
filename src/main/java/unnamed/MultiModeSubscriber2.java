/*
 * Rx subscriber shared by several callers, with mode choosing the behavior in each callback. Most
 * modes only log errors under a fixed tag and ignore values. Mode 2 posts a SubmitStatus on the
 * default EventBus both on completion and on error, and on completion it also records a telemetry
 * perf mark. Mode 9 logs the cookie-update result, and modes 6, 8 and 9 skip the base onStart.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.data.SubmitStatus;
import com.melnofen.android.bbfileview.FileViewWebPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public final class MultiModeSubscriber2 extends Subscriber {
    /**
     * Fixed at construction; a value with no matching case goes to the default branch of each
     * switch.
     */
    public final int mode;

    public MultiModeSubscriber2(int mode) {
        super();
        this.mode = mode;
    }

    private void noopA() {
    }

    private void noopB() {
    }

    private void noopC() {
    }

    private void noopD() {
    }

    private void noopE() {
    }

    private void noopF() {
    }

    private void noopG() {
    }

    private void noopH() {
    }

    private void noopI() {
    }

    private void noopJ() {
    }

    private void noopK() {
    }

    private void noopL() {
    }

    private void noopM(Throwable e) {
    }

    private void noopN(Throwable e) {
    }

    private void noopO(Object bool) {
    }

    private void noopP(Object fileInfoList) {
    }

    private void noopQ() {
    }

    private void noopR() {
    }

    private void noopS() {
    }

    public final void onCompleted() {
        // Only mode 2 acts on completion; every other mode completes silently.
        switch (this.mode) {
            case 0:
            case 1:
                break;

            case 2:
                // A successful SubmitStatus is posted before the perf end mark is logged for the
                // course announcement creation logger.
                EventBus.getDefault().post(new SubmitStatus(true));
                TelemetryKit.getInstance().getLogManager().getLogger("course_announcement_create").perf("submit_end", null);
                break;

            default:
                break;
        }
    }

    public final void onError(Throwable e) {
        switch (this.mode) {
            case 0:
                Logr.error("AssessmentDetailPresenter", "Exception caught", e);
                break;

            case 1:
                Logr.error("CourseAnnouncementCreateDataProviderImpl", "Exception caught", e);
                break;

            // Posts a failed SubmitStatus so listeners leave the submitting state. The exception
            // is logged whatever its type.
            case 2:
                // Listeners get the failed status before the error is logged.
                EventBus.getDefault().post(new SubmitStatus(false));
                Logr.error("NEW_ANNOUNCEMENT", e);
                break;

            case 3:
                Logr.error("NEW_ANNOUNCEMENT", e);
                break;

            case 4:
                Logr.error("bb_course_content", "Exception caught", e);
                break;

            case 5:
                Logr.error("bb_course_content", e);
                break;

            // Mode 6 drops errors without logging them.
            case 6:
                break;

            case 7:
                Logr.debug("bb_course_timeline", e);
                break;

            case 9:
                // Mode 9 logs only the exception message, then falls through to case 8's break;
                // mode 8 itself ignores the error.
                String tag = FileViewWebPresenter.TAG;
                Logr.debug(tag, "updateCookiesFromRWD: " + e.getMessage());
            case 8:
                break;

            case 10:
                Logr.debug("Error", e);
                break;

            case 11:
                Logr.debug("StreamFragmentWithLoading", e);
                break;

            // Modes 12 and above, and negative modes, log the same way as mode 11.
            default:
                Logr.debug("StreamFragmentWithLoading", e);
                break;
        }
    }

    public final void onNext(Object obj) {
        // Each mode casts the value to the type it expects, so a non-null value of another type
        // throws ClassCastException; only mode 9 uses the value.
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                break;

            case 1:
                ProfileResponse profileResponse = (ProfileResponse) obj;
                break;

            case 2:
                Boolean bool = (Boolean) obj;
                break;

            case 3:
                Boolean bool2 = (Boolean) obj;
                break;

            case 4:
                String str2 = (String) obj;
                break;

            case 5:
                String str3 = (String) obj;
                break;

            case 6:
                break;

            case 7:
                Void v = (Void) obj;
                break;

            case 9:
                Boolean cookiesUpdated = (Boolean) obj;
                // Logs whether the cookies were updated, then falls through to case 8's break.
                String tag = FileViewWebPresenter.TAG;
                Logr.debug(tag, "updateCookiesFromRWD: " + cookiesUpdated);
            case 8:
                break;

            case 10:
                Void v2 = (Void) obj;
                break;

            case 11:
                Void v3 = (Void) obj;
                break;

            default:
                // The default branch expects a Boolean, so unmatched modes reject values of any
                // other type.
                Boolean bool4 = (Boolean) obj;
                break;
        }
    }

    public void onStart() {
        // Modes 6, 8 and 9 return without calling super.onStart; every other mode keeps the
        // Subscriber's default start.
        switch (this.mode) {
            case 6:
            case 8:
            case 9:
                return;

            default:
                super.onStart();
                return;
        }
    }
}
