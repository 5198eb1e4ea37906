package unnamed;

import android.content.Context;

import com.melnofen.android.bbcourse.detail.CourseDetailPresenter;
import com.melnofen.android.bbcourse.detail.CourseDetailsComponentFragment;
import com.melnofen.android.bbcourse.detail.data.model.CourseDetail;
import com.melnofen.android.bbcourse.detail.utils.CourseDetailUtils;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Sends the result of a course detail load to the presenter's fragment and always ends its loading
 * state.
 */
public final class CourseDetailSubscriber extends Subscriber {
  public final CourseDetailPresenter presenter;
  public final String courseId;

  public CourseDetailSubscriber(CourseDetailPresenter presenter, String courseId) {
    this.presenter = presenter;
    this.courseId = courseId;
  }

  @Override
  public final void onCompleted() {
    ((CourseDetailsComponentFragment) this.presenter.mViewer).endLoadingProcess(true, null);
  }

  @Override
  public final void onError(Throwable error) {
    Logr.error(error.toString());
    // Offline errors end loading and offer a retry that reuses this subscriber. Any other error
    // ends loading as failed and shows the empty page.
    if (((CourseDetailsComponentFragment) this.presenter.mViewer).isOfflineModeError(error)) {
      ((CourseDetailsComponentFragment) this.presenter.mViewer).endLoadingProcess();
      ((CourseDetailsComponentFragment) this.presenter.mViewer).showOfflineMsg(new CourseDetailRetryAction(this));
    } else {
      ((CourseDetailsComponentFragment) this.presenter.mViewer).endLoadingProcess(false, null);
      ((CourseDetailsComponentFragment) this.presenter.mViewer).showEmptyPage();
    }

  }

  @Override
  public final void onNext(Object value) {
    Response response = (Response)value;
    // A null response changes nothing in the view; loading is ended by onCompleted.
    if (response != null) {
      CourseDetail courseDetail = (CourseDetail)response.getResult();
      CourseDetailPresenter presenter = this.presenter;
      // Uses the application context. getViewer().getActivity() must not be null at this point.
      Context context = presenter.getViewer().getActivity().getApplicationContext();
      Section section = CourseDetailUtils.convertForBeanToSection(courseDetail, this.courseId, context);
      // A detail that converts to no section shows the empty page, not a blank detail.
      if (section == null) {
        ((CourseDetailsComponentFragment) presenter.mViewer).showEmptyPage();
      } else {
        ((CourseDetailsComponentFragment) presenter.mViewer).showCourseDetail(section, courseDetail.dividerColor());
      }
    }
  }
}
