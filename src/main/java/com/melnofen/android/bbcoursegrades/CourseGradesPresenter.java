/*
 * Loads grades for the view on a background thread and routes content taps to course content
 * navigation. Each load records courseId, filterType and sortType, runs a CourseGradesCallable on
 * the io scheduler and delivers its result on the main thread to a subscriber, whose subscription
 * is registered with the base presenter; an empty course id skips loading and shows the empty
 * page. Content taps go through CourseContentUtil, which calls back into showDialogSelector or
 * startNewComponent.
 */
package com.melnofen.android.bbcoursegrades;

import androidx.annotation.MainThread;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.gradelist.CourseContentCallback;
import com.melnofen.android.gradelist.CourseContentUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseGradesCallable;
import unnamed.CourseGradesSubscriber;
import unnamed.CourseGradesSubscriber2;

public class CourseGradesPresenter extends BbPresenter<CourseGradesViewer, CourseGradesDataProvider>
    implements CourseContentCallback {

  public int filterType = 0;
  public int sortType = 0;
  /**
   * Id of the most recent load, reused by onContentClick.
   */
  public String courseId;

  public CourseGradesPresenter(CourseGradesViewer viewer, CourseGradesDataProvider dataProvider) {
    super(viewer, dataProvider);
  }

  /**
   * Derives instructor status from the current role type and pushes it into the data provider so
   * later fetches see it.
   */
  public boolean isInstructorRole() {
    boolean isInstructor = CommonUtil.isInstructorRole(CommonUtil.getRoleType());
    getDataProvider().setIsInstructorRole(isInstructor);
    return isInstructor;
  }

  public void onContentClick(ContentAttribute contentAttribute) {
    // Taps on items with no attribute or no content type are ignored.
    if (contentAttribute == null || contentAttribute.getContentType() == null) {
      return;
    }
    CourseContentUtil courseContentUtil = new CourseContentUtil(courseId,
        mViewer.isOrganization(), this);
    courseContentUtil.onStudContentClicked(contentAttribute);
  }

  @MainThread
  public void onGradesShowed(
      String courseId, int filterType, int sortType) {
    Logr.debug(CourseGradesComponent.COMPONENT_NAME, "Load data from data manager.");
    if (StringUtil.isEmpty(courseId)) {
      mViewer.showEmptyPage();
      return;
    }
    this.courseId = courseId;
    this.filterType = filterType;
    this.sortType = sortType;

    // Two deferred calls are built; only the first is subscribed here, on the io scheduler with
    // results observed on the main thread, and the second is handed unsubscribed to
    // CourseGradesSubscriber.
    Observable callGetRoleObservable = Observable
        .fromCallable(new CourseGradesCallable(this, courseId, 0));
    Observable callRefreshObservable = Observable
        .fromCallable(new CourseGradesCallable(this, courseId, 1));
    Subscription subscription = callGetRoleObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CourseGradesSubscriber(this, courseId, callRefreshObservable, courseId));
    subscribe(subscription);
  }

  @MainThread
  public void onGradesSort(
      String courseId, int filterType, int sortType) {
    Logr.debug(CourseGradesComponent.COMPONENT_NAME, "Load data from data manager.");
    if (StringUtil.isEmpty(courseId)) {
      mViewer.showEmptyPage();
      return;
    }
    this.courseId = courseId;
    this.sortType = sortType;
    this.filterType = filterType;

    // Unlike onGradesShowed, a single call is made and its result goes to CourseGradesSubscriber2.
    Observable callGradesObservable = Observable
        .fromCallable(new CourseGradesCallable(this, courseId, 2));
    Subscription subscription = callGradesObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CourseGradesSubscriber2(this, courseId));
    subscribe(subscription);
  }

  @Override
  public void showDialogSelector(boolean isSubCourse) {
    // The isSubCourse flag is not used; the same dialog shows either way.
    mViewer.showDialog();
  }

  @Override
  public void startNewComponent(
      String componentName, String combinedContentId, RoleMembershipType roleMemberType, boolean hasContent) {
    // Only the component name is forwarded; the other arguments are not used.
    mViewer.startComponentURI(componentName);
  }
}
