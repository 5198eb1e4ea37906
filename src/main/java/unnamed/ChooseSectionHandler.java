/*
 * Maps the schedule service's answer onto the fragment's single result method. Success passes true
 * with code 0 and no message, and an error passes false with the core's code and message. The
 * fragment is registered through addContext and handed back as the first argument of each
 * callback.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.AptClassScheduleReplaceClassFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.schedule.ScheduleOptionResponse;

/**
 * Answers CHOOSE_CLASS_SECTIONS_BY_TERM_ID for the class section replace page.
 */
public final class ChooseSectionHandler extends ServiceCallbackSimpleAdapter<AptClassScheduleReplaceClassFragment, ScheduleOptionResponse> {

    /**
     * The second argument is unused. Registering the fragment here is what lets both callbacks
     * below receive it.
     */
    public ChooseSectionHandler(AptClassScheduleReplaceClassFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AptClassScheduleReplaceClassFragment fragment, ScheduleOptionResponse data, boolean isFromCache, long requestCode) {
        // The returned ScheduleOptionResponse is not passed on, and only the success flag reaches
        // the fragment.
        fragment.handleChooseSectionResult(true, 0, null);
    }

    @Override
    public void onHandleResponseError(AptClassScheduleReplaceClassFragment fragment, ScheduleOptionResponse data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        fragment.handleChooseSectionResult(false, errorCode, errorMessage);
    }
}
