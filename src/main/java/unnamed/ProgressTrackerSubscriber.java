/*
 * Handles the results of progress-tracker requests for one presenter in two modes chosen by kind.
 * Kind 0 handles a details load: onNext updates the switch from the model, errors go to
 * handleError, and completion runs a further details check only when enabled is true. Any other
 * kind handles a change: each onNext shows success and checks the details again, errors are shown
 * with the inverted enabled flag, and completion does nothing.
 */
package unnamed;

import com.melnofen.android.coursecontent.data.ProgressTrackerModel;
import com.melnofen.android.coursecontent.progresstracker.ProgressTrackerPresenter;

import rx.Subscriber;

public final class ProgressTrackerSubscriber extends Subscriber {

    public final int kind;
    public final ProgressTrackerPresenter presenter;
    public final boolean enabled;
    public final String itemId;
    public final boolean refresh;

    public ProgressTrackerSubscriber(ProgressTrackerPresenter presenter, boolean enabled, String itemId, boolean refresh, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.enabled = enabled;
        this.itemId = itemId;
        this.refresh = refresh;
    }

    private void noOp() {}

    @Override
    public final void onCompleted() {
        switch (this.kind) {
            case 0:
                boolean z = this.enabled;
                if (z) {
                    // This runs only when enabled is true, so !z always passes false here.
                    this.presenter.checkProgressTrackerDetails(this.itemId, !z, this.refresh);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                this.presenter.mViewer.handleError(th);
                return;
            default:
                // The second argument is the inverse of enabled, so a failed request made with
                // enabled true passes false.
                this.presenter.mViewer.showError(th, !this.enabled);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                ProgressTrackerModel progressTrackerModel = (ProgressTrackerModel) obj;
                this.presenter.mViewer.updateProgressTrackerSwitch(progressTrackerModel);
                return;
            default:
                ProgressTrackerPresenter progressTrackerPresenter = this.presenter;
                progressTrackerPresenter.mViewer.showSuccess(this.enabled);
                // The new check always passes false as its second argument, the same value kind
                // 0's completion passes.
                progressTrackerPresenter.checkProgressTrackerDetails(this.itemId, false, this.refresh);
                return;
        }
    }
}
