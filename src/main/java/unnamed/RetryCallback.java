package unnamed;

import com.melnofen.android.bblearncalendar.fragment.CalendarContentViewPagerFragmentWithLoading;
import com.melnofen.android.base.mvp.OfflineMsgViewer;

/**
 * Retry of the due-dates screen's offline message: fetches the due dates again.
 */
public final class RetryCallback implements OfflineMsgViewer.RetryAction {
    public final CalendarContentViewPagerFragmentWithLoading fragment;

    public RetryCallback(CalendarContentViewPagerFragmentWithLoading fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry() {
        fragment.fetchData();
    }
}
