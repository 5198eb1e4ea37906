/*
 * Rx subscriber shared by three presenters, with kind choosing the behaviour. Kind 0 reports the
 * outcome of a discussion-group delete, kind 1 handles a course-discussion list load, and any
 * other kind tracks loading of a grades term keyed by the payload string. The meanings of flag and
 * payload change with kind. For kind 0, flag sets whether the deleted item goes to the error view.
 * For kind 1, it sets whether completion triggers fetchCourseDiscussion with the payload. For the
 * grades case, it sets whether the loading indicator is shown.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.android.coursediscussions.data.DiscussionListModel;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public final class PresenterSubscriber2 extends Subscriber {

    public final BbPresenter presenter;
    public final boolean flag;
    public final Object payload;
    public final int kind;

    /**
     * General constructor; kind selects the branch in each callback and so fixes how presenter,
     * flag and payload are cast.
     */
    public PresenterSubscriber2(BbPresenter presenter, boolean flag, Object payload, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Grades-term constructor: always kind 2, with the payload holding the term key and flag
     * deciding whether to show the loading view.
     */
    public PresenterSubscriber2(InstGradesViewPagerPresenter presenter, String termKey, boolean showLoading) {
        this.kind = 2;
        this.presenter = presenter;
        this.payload = termKey;
        this.flag = showLoading;
    }

    private void releaseSession() {
    }

    private void releaseView() {
    }

    private void releaseData() {
    }

    /**
     * Kind 1 either chains into fetchCourseDiscussion with the payload string or ends load
     * logging; kind 0 and every other kind do nothing.
     */
    public void onCompleted() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                CourseDiscussionsPresenter discussionsPresenter = (CourseDiscussionsPresenter) this.presenter;
                if (this.flag) {
                    discussionsPresenter.fetchCourseDiscussion((String) this.payload);
                } else {
                    CourseDiscussionsPresenter.logLoadEnd(discussionsPresenter);
                }
                break;
            default:
                return;
        }
    }

    public void onError(Throwable throwable) {
        switch (this.kind) {
            case 0:
                CourseDiscussionGroupPresenter groupPresenter = (CourseDiscussionGroupPresenter) this.presenter;
                // With flag set, the payload is passed as the ThreadListItemData that failed to
                // delete, so it must be of that type.
                if (this.flag) {
                    groupPresenter.mViewer.showDeleteError(throwable, (ThreadListItemData) this.payload);
                } else {
                    groupPresenter.mViewer.showDeleteError(throwable);
                }
                break;
            case 1:
                CourseDiscussionsPresenter discussionsPresenter = (CourseDiscussionsPresenter) this.presenter;
                discussionsPresenter.mViewer.handleError(throwable);
                CourseDiscussionsPresenter.logLoadEnd(discussionsPresenter);
                break;
            // Any kind other than 0 and 1 reaches this branch and casts presenter to
            // InstGradesViewPagerPresenter, storing the error under the payload term key.
            default:
                Logr.error("InstGradesViewPagerPresenter", throwable);
                ((InstGradesViewPagerPresenter) this.presenter).termErrors.put((String) this.payload, throwable);
        }
    }

    public void onNext(Object value) {
        switch (this.kind) {
            case 0:
                // Any Boolean emission, true or false, leads to showDeleteSuccess.
                Boolean type = (Boolean) value;
                ((CourseDiscussionGroupPresenter) this.presenter).mViewer.showDeleteSuccess();
                break;
            case 1:
                DiscussionListModel model = (DiscussionListModel) value;
                CourseDiscussionsPresenter.onDiscussionListLoaded((CourseDiscussionsPresenter) this.presenter, model);
                break;
            default:
                Response response = (Response) value;
        }
    }

    /**
     * Kind 0 skips Subscriber.onStart, and kind 2 marks the term with loading state 2 before
     * optionally showing the loading view. Every other kind, including 1, runs the base onStart.
     */
    public void onStart() {
        switch (this.kind) {
            case 0:
                break;
            case 2:
                InstGradesViewPagerPresenter gradesPresenter = (InstGradesViewPagerPresenter) this.presenter;
                InstGradesViewPagerPresenter.setTermLoadingState(gradesPresenter, (String) this.payload, 2);
                if (this.flag) {
                    gradesPresenter.mViewer.showLoading();
                }
                break;
            default:
                super.onStart();
        }
    }
}
