/*
 * Abstract contract for a term's course data: it exposes the term, changes the visibility of a
 * list of cards within a term, and changes one course's availability at a list position. Both
 * update methods may fail with CourseTimelineException or CommonException.
 */
package com.melnofen.android.bbcourse.list;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineException;
import com.melnofen.android.bbcourse.timeline.data.Term;

import java.util.List;

public abstract class CourseListDataProvider extends BaseDataProviderImpl {
  public abstract Term getTerm();
  public abstract void updateCourseVisibility(String termId, List<CourseCard> cards, boolean visible) throws CourseTimelineException, CommonException;
  public abstract void updateSingleCourseAvailability(String courseId, int position, boolean available) throws CourseTimelineException, CommonException;
}
