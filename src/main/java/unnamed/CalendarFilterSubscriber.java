/*
 * RxJava subscriber that forwards a CourseCalendarFilterPresenter's results to its viewer: kind 0
 * treats each item as a Boolean filter-update flag, and any other kind treats it as an export
 * share URL string. Errors pass on only the throwable's message, and completion is ignored.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterPresenter;

import rx.Subscriber;

public final class CalendarFilterSubscriber extends Subscriber {
    

    public final int kind;
    public final CourseCalendarFilterPresenter presenter;

    public CalendarFilterSubscriber(final CourseCalendarFilterPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    private final void resetExport() {
    }

    private final void resetFilter() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(final Throwable t) {
        // Both branches do the same thing; the message is null when the throwable has none.
        switch (kind) {
            case 0:
                this.presenter.mViewer.onErrorReceived(t.getMessage());
                return;
            default:
                this.presenter.mViewer.onErrorReceived(t.getMessage());
        }
    }

    @Override
    public final void onNext(final Object t) {
        switch (kind) {
            case 0:
                // An item that is not a Boolean throws ClassCastException here.
                final Boolean updated = (Boolean) t;
                presenter.mViewer.onFilterItemUpdated(updated);
                return;
            default:
                final String url = (String) t;
                presenter.mViewer.onExportShareURL(url);
        }
    }
}
