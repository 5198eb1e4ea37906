/*
 * When subscribed, closes course loading through the presenter's data provider; it sends no item
 * and no terminal event to the subscriber itself.
 */
package unnamed;

import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsPresenter;

import rx.Observable;

public final class CourseLoadingCloser implements Observable.OnSubscribe {
   public final CourseAssessmentsPresenter presenter;

   public CourseLoadingCloser(CourseAssessmentsPresenter presenter) {
      this.presenter = presenter;
   }

   public final void call(Object subscriber) {
      this.presenter.getDataProvider().closeCourseLoading();
   }
}
