package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;

import rx.Subscriber;

/**
 * Result of a presenter load, chosen by case. Case 2: the journal detail of the participants
 * screen; it is kept on the presenter and shown, and the participants follow when asked for.
 */
public final class PresenterResultSubscriber extends Subscriber<Object> {
    public final Object presenter;
    public final boolean needParticipants;
    public final boolean needsLoadingSkeleton;
    public final int kind;

    public PresenterResultSubscriber(Object presenter, boolean needParticipants, boolean needsLoadingSkeleton, int kind) {
        this.presenter = presenter;
        this.needParticipants = needParticipants;
        this.needsLoadingSkeleton = needsLoadingSkeleton;
        this.kind = kind;
    }

    @Override
    public final void onNext(Object object) {
        switch (kind) {
            case 2: {
                JournalDetailPresenter presenter = (JournalDetailPresenter) this.presenter;
                JournalDetailModel model = (JournalDetailModel) object;
                presenter.journalDetailModel = model;
                // A load that asked for the skeleton treats its result as not final when it holds
                // no journal yet.
                JournalDetailPresenter.onJournalDetailLoaded(presenter, model, needsLoadingSkeleton, needParticipants);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        switch (kind) {
            case 2:
                ((JournalDetailView) JournalDetailPresenter.viewerOf((JournalDetailPresenter) presenter)).handleError(e, false);
                return;
            default:
                return;
        }
    }
}
