package unnamed;

import com.melnofen.android.bbcourse.timeline.RefreshTermsSubscriber;

/**
 * Receives the terms loaded again after a reset load completed: the timeline is updated from them
 * as by any terms load of the same presenter.
 */
public final class TermsRefreshSubscriber extends CourseTimelineSubscriber {
    public final RefreshTermsSubscriber refreshSubscriber;

    public TermsRefreshSubscriber(RefreshTermsSubscriber refreshSubscriber) {
        super(refreshSubscriber.outerPresenter);
        this.refreshSubscriber = refreshSubscriber;
    }
}
