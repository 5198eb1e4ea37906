/*
 * Abstract presenter that keeps its own reference to the course list data provider next to the one
 * passed to BbPresenter, plus a fixed organization flag. restoreDataProviderIfNeed rebuilds that
 * reference from a term when it is missing.
 */
package com.melnofen.android.bbcourse.list;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbcourse.timeline.data.Term;

import unnamed.CourseListProvider;

public abstract class CourseListBasePresenterImpl<V extends CourseListBaseViewer> extends BbPresenter<V, CourseListDataProvider> implements CourseListBasePresenter {

  public final boolean organization;
  public CourseListDataProvider courseListDataProvider;

  public CourseListDataProvider getDataProvider() {
    return this.courseListDataProvider;
  }

  public CourseListBasePresenterImpl(V viewer, CourseListDataProvider courseListDataProvider, boolean organization) {
    super(viewer, courseListDataProvider);
    this.courseListDataProvider = courseListDataProvider;
    this.organization = organization;
  }

  public boolean isOrganization() {
    return organization;
  }

  /**
   * The provider is rebuilt only when a term is given and no provider is held. A
   * CourseListProvider is then built for that term with 0, and only this class's field is set.
   */
  public void restoreDataProviderIfNeed(Term term) {
    if (term != null && getDataProvider() == null) {
      courseListDataProvider = new CourseListProvider(term, 0);
    }
  }
}
