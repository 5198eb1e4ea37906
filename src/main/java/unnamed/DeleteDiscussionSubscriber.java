package unnamed;

import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;

import rx.Subscriber;

/**
 * Result of a discussion delete. Mode 0 deleted a post by its content id, mode 1 a discussion
 * content item by its title; a failure of the latter keeps the title for the retry.
 */
public final class DeleteDiscussionSubscriber extends Subscriber {
    public final CourseDiscussionsPresenter presenter;
    public final String key;
    public final int mode;

    public DeleteDiscussionSubscriber(CourseDiscussionsPresenter presenter, String key, int mode) {
        this.presenter = presenter;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public final void onNext(Object result) {
    }

    @Override
    public final void onCompleted() {
        if (presenter.isViewDestroyed()) {
            return;
        }
        presenter.mViewer.showDeleteSuccess();
    }

    @Override
    public final void onError(Throwable e) {
        if (presenter.isViewDestroyed()) {
            return;
        }
        if (mode == 1) {
            presenter.mViewer.showContentDeleteError(e, key);
        } else {
            presenter.mViewer.showDeleteError(e);
        }
    }
}
