/*
 * One Subscriber serving two presenters, selected by the deleteFlag int. Flags 0 and 1 handle a
 * content detail load on a ContentLoadDetailPresenter, and any other flag handles a post deletion
 * on a CourseDiscussionResponseThreadPresenter. Each callback casts the presenter field to the
 * class its branch needs, so the flag and the presenter type must agree or a ClassCastException
 * follows. key, refreshFlag and forceFlag are passed on to the presenter's success and error
 * reporting.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contentloaddetail.ContentLoadDetailPresenter;
import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

final public class PresenterSubscriber3 extends Subscriber {
    /**
     * A flag of 0 expects ContentDetail values. A flag of 1 expects Boolean values. Any other flag
     * is a deletion that also receives Boolean values.
     */
    public final int deleteFlag;
    public final boolean refreshFlag;
    public final boolean forceFlag;
    public final BbPresenter presenter;
    /**
     * For deletions this is the id removed from deletedItemIds on either outcome. For loads it is
     * passed to showOverviewError.
     */
    public final String key;


    public PresenterSubscriber3(BbPresenter presenter, String key, boolean refreshFlag, boolean forceFlag, int deleteFlag) {
        super();
        this.deleteFlag = deleteFlag;

        this.presenter = presenter;
        this.key = key;
        this.refreshFlag = refreshFlag;
        this.forceFlag = forceFlag;
    }

    @Override
    public final void onCompleted() {
        // Flags 0 and 1 do nothing on completion. For deletions, completion rather than onNext is
        // what signals success.
        switch (deleteFlag) {

            default: {
                CourseDiscussionResponseThreadPresenter presenter = (CourseDiscussionResponseThreadPresenter) this.presenter;
                // Both terminal callbacks remove key, so the pending-deletion entry is cleared
                // whichever way the stream ends.
                presenter.deletedItemIds.remove(key);
                presenter.mViewer.showDeleteSuccess(refreshFlag, forceFlag);

                CourseDiscussionResponseThreadPresenter.logDeletePostEnd(presenter);
                // Only the success path asks the viewer for a refresh; onError stops after ending
                // the delete log.
                presenter.mViewer.onNewUpdateRefreshRequired();
                return;
            }

            case 0:
            case 1:
            break;

        }
    }

    private final void releaseB() {

    }

    private final void releaseA() {

    }

    private final void releaseC() {

    }

    @Override
    public final void onError(Throwable throwable) {
        switch (deleteFlag) {

            default:{
                CourseDiscussionResponseThreadPresenter presenter = (CourseDiscussionResponseThreadPresenter) this.presenter;

                presenter.deletedItemIds.remove(key);

                // The viewer receives the key as well as the error, so it can tell which post
                // failed to delete.
                presenter.mViewer.showDeleteError(throwable, this.refreshFlag, this.forceFlag, key);
                CourseDiscussionResponseThreadPresenter.logDeletePostEnd(presenter);
                return;
            }

            case 0: {
                ContentLoadDetailPresenter presenter = (ContentLoadDetailPresenter) this.presenter;
                presenter.showOverviewError(key, throwable, refreshFlag, forceFlag);
                // A null throwable is still passed to showOverviewError but is not logged.
                if (throwable != null) {
                    String tag = "ContentLoadDetailPresenter";
                    String message = "Exception caught";
                    Logr.error(tag, message, throwable);
                    Logr.error(tag, throwable);
                }

                return;
            }

            case 1: {
                ContentLoadDetailPresenter presenter = (ContentLoadDetailPresenter) this.presenter;
                // Flag 1 fails in the same way as flag 0.
                presenter.showOverviewError(key, throwable, refreshFlag, forceFlag);
                if (throwable != null) {
                    String tag = "ContentLoadDetailPresenter";
                    String message = "Exception caught";
                    Logr.error(tag, message, throwable);
                    Logr.error(tag, throwable);
                }

                return;

            }

        }
    }

    @Override
    public final void onNext(Object data) {
        switch (deleteFlag) {

            default: {
                // Deletion values are cast but unused, so a non-Boolean value throws
                // ClassCastException here.
                Boolean success = (Boolean) data;
                return;
            }

            case 0: {
                ContentDetail detail = (ContentDetail) data;
                ContentLoadDetailPresenter presenter = (ContentLoadDetailPresenter) this.presenter;
                presenter.onContentDetailLoaded(detail);
                return;
            }

            case 1: {
                Boolean success = (Boolean) data;
                ContentLoadDetailPresenter presenter = (ContentLoadDetailPresenter) this.presenter;
                // Unboxing a null Boolean would throw NullPointerException. A false value becomes
                // a general CommonException and is reported like a failed load, with the same key
                // and flags.
                if (success) {
                    presenter.mViewer.isMessageEnabled();
                }

                else {
                    CommonException error = presenter.createGeneralError();
                    presenter.showOverviewError(key, error, refreshFlag, forceFlag);
                }

                return;
            }

        }

    }

    @Override
    public void onStart() {
        // Only flag 2 skips Subscriber.onStart; every other flag, including 0 and 1, calls it.
        switch (deleteFlag) {

            default: {
                super.onStart();
                return;
            }

            case 2:
                break;

        }
    }
}
