/*
 * Rx subscriber that shows a course detail load on the presenter's viewer. onNext turns each
 * non-null response into a Section, using the course id and application context, and shows it, or
 * shows the empty page when the conversion returns null. onError shows a retry prompt for offline
 * errors and the empty page for any other failure. onCompleted ends loading as a success.
 */
package unnamed;

import android.content.Context;

import com.melnofen.android.bbcourse.detail.CourseDetailPresenter;
import com.melnofen.android.bbcourse.detail.data.model.CourseDetail;
import com.melnofen.android.bbcourse.detail.utils.CourseDetailUtils;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public final class CourseDetailSubscriber extends Subscriber {
  public final CourseDetailPresenter presenter;
  public final String courseId;

  public CourseDetailSubscriber(CourseDetailPresenter presenter, String courseId) {
    this.presenter = presenter;
    this.courseId = courseId;
  }

  @Override
  public final void onCompleted() {
    this.presenter.mViewer.endLoadingProcess(true, null);
  }

  @Override
  public final void onError(Throwable error) {
    Logr.error(error.toString());
    if (this.presenter.mViewer.isOfflineModeError(error)) {
      // Offline errors end loading with the no-argument form and show the offline message in place
      // of the empty page.
      this.presenter.mViewer.endLoadingProcess();
      // The retry action is handed this subscriber, which carries both the presenter and courseId.
      this.presenter.mViewer.showOfflineMsg(new CourseDetailRetryAction(this));
    } else {
      this.presenter.mViewer.endLoadingProcess(false, null);
      this.presenter.mViewer.showEmptyPage();
    }

  }

  @Override
  public final void onNext(Object value) {
    Response response = (Response)value;
    // A null response is skipped, so the viewer changes only when onCompleted or onError arrives.
    if (response != null) {
      CourseDetail courseDetail = (CourseDetail)response.getResult();
      CourseDetailPresenter presenter = this.presenter;
      Context context = presenter.getViewer().getActivity().getApplicationContext();
      Section section = CourseDetailUtils.convertForBeanToSection(courseDetail, this.courseId, context);
      if (section == null) {
        presenter.mViewer.showEmptyPage();
      } else {
        presenter.mViewer.showCourseDetail(section, courseDetail.dividerColor());
      }
    }
  }
}
