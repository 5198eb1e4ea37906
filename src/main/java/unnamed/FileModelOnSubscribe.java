/*
 * Loads a file's model when subscribed, choosing the organization or the course lookup according
 * to the viewer. It reads the course id, content id and content type from the presenter's fields
 * at call time, so these must be set before subscribing. The model is emitted once and then the
 * stream completes. A CommonException passes through unchanged, while any other exception becomes
 * a general-error CommonException without its cause.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbfileview.FileViewPresenter;
import com.melnofen.android.bbfileview.data.FileModel;

import rx.Observable;
import rx.Subscriber;

public final class FileModelOnSubscribe implements Observable.OnSubscribe<FileModel> {
    public final FileViewPresenter presenter;

    public FileModelOnSubscribe(FileViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Subscriber<? super FileModel> subscriber) {
        try {
            FileModel fileModel;
            if (presenter.mViewer.isOrganization()) {
                fileModel = presenter.getDataProvider().getFileModelOfOrganization(presenter.courseId, presenter.contentId, presenter.contentType);
            } else {
                fileModel = presenter.getDataProvider().getFileModel(presenter.courseId, presenter.contentId, presenter.contentType);
            }
            // The model is stored on the presenter before it is emitted, so code reacting to
            // onNext already sees it there.
            presenter.fileModel = fileModel;

            subscriber.onNext(fileModel);
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        } catch (Exception e) {
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
    }
}
