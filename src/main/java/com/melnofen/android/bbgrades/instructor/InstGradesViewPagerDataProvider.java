/*
 * Defines what the instructor grades pager needs from its data source: a grades model fetched with
 * force-refresh, offset and limit; per-term course loading that can be started and stopped by term
 * id; and course visibility updates for a term.
 */
package com.melnofen.android.bbgrades.instructor;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.data.GradesModel;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;

import java.util.List;

public abstract class InstGradesViewPagerDataProvider
  extends BaseDataProviderImpl
{
  public abstract GradesModel getGradesModel(boolean forceRefresh, int offset, int limit)
      throws CommonException;

  /**
   * Returns a Response for the term and also takes a Callback that can report course lists or
   * errors for that term id.
   */
  public abstract Response<List<CourseCard>> startLoadingGradeBase(String termId, boolean forceRefresh, Callback callback)
      throws CommonException;

  public abstract void stopLoadingGradeBase(String termId);

  public abstract void updateCourseVisibility(String termId, List<CourseCard> courses)
      throws CommonException;

  public static abstract interface Callback
  {
    /**
     * `finished` marks whether more results may follow for that term.
     */
    public abstract void onCourseListReceived(String termId, List<CourseCard> newCourses, List<CourseCard> loadedCourses, boolean finished);

    public abstract void onErrorHappen(String termId, Exception exception, boolean finished);
  }
}
