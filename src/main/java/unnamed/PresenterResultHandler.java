/*
 * Applies one result callback of a course content offline action to the presenter, with the case
 * number fixed at construction choosing how the object is read.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.MenuStatus;

import rx.functions.Action1;

/**
 * Results of the offline menu actions of CourseContentPresenter, chosen by case: 4 download all,
 * 1 delete all, 6 retry all, 3 retry one item (each a MenuStatus); 5, 2 and 0 their errors.
 */
public final class PresenterResultHandler implements Action1<Object> {
    public final CourseContentPresenter presenter;
    public final int type;

    public PresenterResultHandler(CourseContentPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void call(Object obj) {
        // Error cases cast obj to Throwable and the others cast it to MenuStatus, so the case must
        // match the stream this handler is subscribed to, or the cast throws.
        switch (this.type) {
            case 0:
            case 2:
            case 5:
                // Errors end loading with false and give the presenter a retry action that fetches
                // the content again.
                presenter.finishLoading(false);
                presenter.handleError((Throwable) obj, new RetryCourseContentAction(presenter));
                return;
            case 1:
                presenter.finishLoading(true);
                applyStatus((MenuStatus) obj);
                // Delete all is the only success case that refetches the whole content after
                // updating the menu.
                presenter.fetchCourseContent();
                return;
            case 3:
                // Retrying a single item leaves the loading state alone and only updates the menu
                // flags.
                applyStatus((MenuStatus) obj);
                return;
            case 4:
            case 6:
                presenter.finishLoading(true);
                applyStatus((MenuStatus) obj);
                return;
            default:
                return;
        }
    }

    private void applyStatus(MenuStatus status) {
        CourseContent content = presenter.courseContent;
        // A null status, or a presenter with no loaded content, changes nothing and does not
        // redraw the menu.
        if (status == null || content == null) {
            return;
        }
        content.setFullDownload(status.isFullDownload());
        content.setRemovable(status.isRemovable());
        content.setDownloadError(status.isDownloadError());
        // The three flags are copied first, so updateOfflineMenu sees the new values.
        presenter.updateOfflineMenu(content, false);
    }
}
