/*
 * Keeps the replace page as its context and forwards the service result to it: the sorted
 * offerings on success, the error code and message on failure.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.AptClassScheduleReplaceClassFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.schedule.bean.ClassOfferingsObjectBean;

/**
 * Answers SORT_CLASS_OPTIONS_BY_TERM_ID for the class section replace page with the re-sorted class options.
 */
public final class SortOptionsHandler extends ServiceCallbackSimpleAdapter<AptClassScheduleReplaceClassFragment, ClassOfferingsObjectBean> {

    /**
     * The second argument is not used; only the fragment is kept, through addContext.
     */
    public SortOptionsHandler(AptClassScheduleReplaceClassFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AptClassScheduleReplaceClassFragment fragment, ClassOfferingsObjectBean data, boolean isFromCache, long requestCode) {
        // The cache flag and request code are not passed on.
        fragment.handleClassOptions(data, false);
    }

    @Override
    public void onHandleResponseError(AptClassScheduleReplaceClassFragment fragment, ClassOfferingsObjectBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        fragment.onResponseError(errorCode, errorMessage);
    }
}
