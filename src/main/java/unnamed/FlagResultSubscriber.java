package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Hands a flag of the original message screen to its viewer: kind 0 whether a reply may carry an
 * attachment, kind 1 whether messages are read-only. With recheck set, the same check runs once
 * more without it, as the Ultra read-only check does.
 */
public final class FlagResultSubscriber extends Subscriber {
    public final CourseMessageDetailsPresenter presenter;
    public final boolean recheck;
    public final int kind;

    public FlagResultSubscriber(CourseMessageDetailsPresenter presenter, boolean recheck, int kind) {
        this.presenter = presenter;
        this.recheck = recheck;
        this.kind = kind;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        Logr.error("CourseMessageDetailsPresenter", "Flag check failed", throwable);
    }

    @Override
    public final void onNext(Object obj) {
        Boolean flag = (Boolean) obj;
        if (this.kind == 0) {
            if (this.recheck) {
                this.presenter.checkOriginalAttachmentEnabled(this.presenter.mIsOrganization, false);
            }
            this.presenter.detailViewer.setOriginalAttachmentEnabled(Boolean.TRUE.equals(flag));
        } else {
            if (this.recheck) {
                this.presenter.checkReadOnlyMode(this.presenter.mIsOrganization, false);
            }
            this.presenter.detailViewer.showReadOnlyOptions(flag);
        }
    }
}
