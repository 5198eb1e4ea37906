/*
 * Loads one page of course discussions for an Rx subscriber. It picks the organization list model
 * or the discussions list model by the presenter's flag, and pages it with the presenter's limit
 * and offset. Each subscription emits one model and then completes, or it emits an error.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussions.CourseDiscussionsDataProvider;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class DiscussionsListSubscribe implements Observable.OnSubscribe {

    public final CourseDiscussionsPresenter presenter;
    public final String                     courseId;
    public final boolean                    includeAll;

    public DiscussionsListSubscribe(CourseDiscussionsPresenter presenter, String courseId, boolean includeAll)
    {
        this.presenter = presenter;
        this.courseId = courseId;
        this.includeAll = includeAll;
    }

    @Override
    public final void call(Object object)
    {
        // The raw Object is cast to an Rx Subscriber outside the try block, so an argument of any
        // other type throws ClassCastException instead of reaching onError.
        Observer observer = (Subscriber) object;
        CourseDiscussionsPresenter presenter = this.presenter;
        try
        {
            CourseDiscussionsDataProvider dataProvider = presenter.getDataProvider();

            // The flag, limit and offset are read when the subscription happens, not when this
            // object is built. A later subscription therefore fetches whatever page the presenter
            // points at by then.
            boolean organization = presenter.mIsOrganization;
            boolean includeAll = this.includeAll;
            String courseId = this.courseId;
            if (organization) {
                observer.onNext(dataProvider.organizationListModel(courseId, presenter.mLimit, presenter.mOffset, includeAll));
            } else {
                observer.onNext(dataProvider.discussionsListModel(courseId, presenter.mLimit, presenter.mOffset, includeAll));
            }
            // This call sits inside the try. An exception thrown by onNext itself also lands in
            // the catch blocks and is reported through onError.
            observer.onCompleted();
        }
        catch (CommonException e)
        {
            Logr.error("bb_course_discussion", "Exception caught", e);
            observer.onError(e);
            return;
        }
        catch (Exception e)
        {
            Logr.error("bb_course_discussion", "Exception caught", e);
            if ((e instanceof CourseDiscussionsException))
            {
                observer.onError(e);
                return;
            }
            // Any other Exception is replaced by a generic CommonException, so onError only
            // receives a CommonException or a CourseDiscussionsException. The original cause is
            // kept only in the log.
            observer.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
    }
}
