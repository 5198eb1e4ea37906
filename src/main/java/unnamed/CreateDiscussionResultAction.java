package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.CreateDiscussionPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Result of posting a new discussion from the create sheet. The sheet is already dismissed when
 * the post ends, so the outcome is only reported: a failure is logged with the anonymity flag.
 */
public final class CreateDiscussionResultAction extends Subscriber<Object> {
    public final CreateDiscussionPresenter presenter;
    public final Boolean isAnon;

    public CreateDiscussionResultAction(CreateDiscussionPresenter presenter, Boolean isAnon) {
        this.presenter = presenter;
        this.isAnon = isAnon;
    }

    @Override
    public final void onNext(Object o) {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        Logr.error("CreateDiscussionPresenter", "Post discussion failed (anonymous: " + isAnon + ")", e);
    }
}
