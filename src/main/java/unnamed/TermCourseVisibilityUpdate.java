/*
 * Observable source that sends a term's edited course visibility to the presenter's data provider
 * and then completes the subscriber. Any exception is logged and passed to onError instead. A null
 * term sends an empty term ID, and the edited list is still requested for it.
 */
package unnamed;

import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class TermCourseVisibilityUpdate implements Observable.OnSubscribe {
  public final InstGradesViewPagerPresenter presenterRef;
  public final Term term;
  
  public TermCourseVisibilityUpdate(InstGradesViewPagerPresenter presenter, Term term) {
    this.presenterRef = presenter;
    this.term = term;
  }

  @Override
  public final void call(Object subscriber) {
    Subscriber sub = (Subscriber) subscriber;
    try {
      String termId = term == null ? "" : term.getTermId();
      presenterRef.getDataProvider()
          .updateCourseVisibility(termId, presenterRef.getEditedCourseCardList(term));
      // Reached only if the update call returned without throwing.
      sub.onCompleted();
    } catch (Exception e) {
      Logr.error("InstGradesViewPagerPresenter", "Exception caught", e);
      sub.onError(e);
    }
  }
}
