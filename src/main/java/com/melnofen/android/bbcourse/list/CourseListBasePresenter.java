package com.melnofen.android.bbcourse.list;

/**
 * Presenter of a per-term course list page.
 */
public interface CourseListBasePresenter {
  /** Fills the page from the term of the data provider, once its views exist. */
  void init();

  boolean isOrganization();
}
