/*
 * Serves as the presenter for the host activity. It inherits all detail loading from
 * CourseContentSettingsLoadDetailPresenter, and its submit and deleteContent are empty, so calling
 * them through this class has no effect.
 */
package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;

public class CourseContentSettingsHostPresenter
    extends CourseContentSettingsLoadDetailPresenter implements
    CourseContentSettingsHostContract.HostPresenter {

  public CourseContentSettingsHostPresenter(
      final CourseContentSettingsHostContract.HostViewer viewer,
      final CourseContentSettingsDataProvider dataProvider) {
    super(viewer, dataProvider);
  }

  @Override
  public void submit(final ContentSettingsDetail detail, final boolean isOrg) {

  }

  @Override
  public void deleteContent(
      final String courseId, final String courseItemId,
      final boolean isOrg, final boolean isUltra) {
  }
}
