package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailPresenter;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;

import rx.Subscriber;

/**
 * Result subscriber chosen by kind. Kind 0: the messages of one conversation, handed to the
 * message detail presenter; unless the load is silent, the skeleton shows while it runs and a
 * failure is shown to the user.
 */
public final class JournalDetailAction extends Subscriber {
    public final BbPresenter presenter;
    public final boolean refresh;
    public final boolean silent;
    public final int kind;

    public JournalDetailAction(BbPresenter presenter, boolean refresh, boolean silent, int kind) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.silent = silent;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        if (kind == 0 && !silent) {
            ((CourseMessageBaseDetailPresenter) presenter).getViewer().showSkeletonLoading(true);
        }
    }

    @Override
    public final void onNext(Object result) {
        if (kind == 0) {
            ((CourseMessageBaseDetailPresenter) presenter).onCourseMessageReceived((CourseMessageModel) result, refresh);
        }
    }

    @Override
    public final void onCompleted() {
        if (kind == 0 && !silent) {
            ((CourseMessageBaseDetailPresenter) presenter).getViewer().showSkeletonLoading(false);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (kind == 0) {
            CourseMessageBaseDetailPresenter detailPresenter = (CourseMessageBaseDetailPresenter) presenter;
            if (!silent) {
                detailPresenter.getViewer().showSkeletonLoading(false);
                detailPresenter.getViewer().showDetailErrorMessage(throwable);
            }
        }
    }
}
