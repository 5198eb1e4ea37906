/*
 * Drives the loading dialog for deleting a course message. onStart shows the dialog with the
 * presenter's delete configuration. Completion switches it to success, and an error switches it to
 * the error state with the cause. The Void result carries no data, so only the terminal events
 * matter.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailPresenter;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;

import rx.Subscriber;

public final class DeleteMessageSubscriber extends Subscriber<Void> {
    public final CourseMessageBaseDetailPresenter presenter;

    public DeleteMessageSubscriber(CourseMessageBaseDetailPresenter courseMessageBaseDetailPresenter) {
        this.presenter = courseMessageBaseDetailPresenter;
    }

    @Override // rx.Observer
    public final void onCompleted() {
        // Success is shown only once the delete stream has finished without an error.
        this.presenter.mViewer.showSuccessLoadingDialog(CourseMessageConstants.ProcessLoading.DELETE);
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        this.presenter.mViewer.showErrorLoadingDialog(CourseMessageConstants.ProcessLoading.DELETE, th);
    }

    @Override // rx.Observer
    public final void onNext(Void result) {
    }

    @Override // rx.Subscriber
    public final void onStart() {
        CourseMessageBaseDetailPresenter courseMessageBaseDetailPresenter = this.presenter;
        courseMessageBaseDetailPresenter.mViewer.showLoadingDialogView(CourseMessageConstants.ProcessLoading.DELETE, courseMessageBaseDetailPresenter.getLoadingDialogConfig(CourseMessageConstants.ProcessLoading.DELETE));
    }
}
