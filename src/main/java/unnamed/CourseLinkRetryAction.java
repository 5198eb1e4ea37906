/*
 * Retry action for the offline message that asks the presenter again for a course link item's
 * detail, using the course and item ids held by the request.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class CourseLinkRetryAction implements OfflineMsgViewer.RetryAction {
  public final CourseLinkDetailRequest detail;
  public CourseLinkRetryAction(CourseLinkDetailRequest detail) {
    this.detail = detail;
  }
  @Override
  public final void retry() {
    CourseLinkDetailRequest detail = this.detail;
    detail.presenter.getCourseLinkItemDetail(detail.courseId,detail.itemId);
  }

}
