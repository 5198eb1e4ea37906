/*
 * Emits, once per subscription, the original message folder name that the presenter's data
 * provider returns for the presenter's course view type, organization flag and the given folder
 * type and name. The lookup runs synchronously on the subscribing thread.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListPresenter;

import rx.Observable;
import rx.Subscriber;

public final class FolderNameOnSubscribe implements Observable.OnSubscribe {
    public final CourseMessagesListPresenter presenter;
    public final CourseMessageType.FolderType folderType;
    public final String folderName;

    public FolderNameOnSubscribe(CourseMessagesListPresenter presenterVar, CourseMessageType.FolderType folderTypeVar, String folderNameVar) {
        this.presenter = presenterVar;
        this.folderType = folderTypeVar;
        this.folderName = folderNameVar;
    }

    @Override
    public final void call(Object object) {
        @SuppressWarnings("unchecked")
        Subscriber<? super String> subscriber = (Subscriber) object;
        try {
            // On success, exactly one value is emitted and then completion is signalled.
            subscriber.onNext(presenter.getDataProvider().getOriginalMessageFolderName(presenter.courseViewType, presenter.isOrganization, folderType, folderName));
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        }
    }
}
