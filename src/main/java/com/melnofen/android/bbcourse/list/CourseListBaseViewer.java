package com.melnofen.android.bbcourse.list;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcourse.timeline.data.Term;

/**
 * A per-term course list page.
 */
public interface CourseListBaseViewer extends Viewer {
  /** Shows the term's course cards. */
  void updateCourseList(@NonNull Term term);
}
