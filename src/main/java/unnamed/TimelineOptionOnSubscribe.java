/*
 * Writes the option to the data provider's preferences for the presenter's organization, choosing
 * the update method by kind. It then completes with no items, so subscribers act only in
 * onCompleted or onError.
 */
package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.android.bbcourse.timeline.CourseTimelineDataProvider;

import rx.Observable;
import rx.Subscriber;

/**
 * Saves one timeline preference of the user: kind 0 the selected term filter, 1 the course
 * filter, 2 the search keyword. Completes without emitting; a failure goes to onError.
 */
public final class TimelineOptionOnSubscribe implements Observable.OnSubscribe {
    public final CourseTimelineComponentFragmentPresenter presenter;
    public final String option;
    public final int kind;

    public TimelineOptionOnSubscribe(CourseTimelineComponentFragmentPresenter presenter, String option, int kind) {
        this.presenter = presenter;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            CourseTimelineDataProvider dataProvider = presenter.getDataProvider();
            // Kind 2, and any value other than 0 or 1, saves the search keyword.
            switch (kind) {
                case 0:
                    // The organization is read when the subscription runs, not when this object is
                    // built.
                    dataProvider.updateTermsPreference(option, presenter.organization);
                    break;
                case 1:
                    dataProvider.updateFilterPreference(option, presenter.organization);
                    break;
                default:
                    dataProvider.updateSearchKeywordPreference(option, presenter.organization);
                    break;
            }
            // Sent only after the chosen update returns without throwing.
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
