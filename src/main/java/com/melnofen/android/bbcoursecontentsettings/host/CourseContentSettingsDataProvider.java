/*
 * Declares the data calls behind the content settings screens: one detail loader for each kind of
 * content (generic, folder, learning module, journal, discussion, document), plus delete and
 * submit. Each loader returns a ContentSettingsDetail. Every method declares the checked
 * CommonException, so callers must catch or propagate it. Folder and learning-module loads take an
 * int state, and most loaders take a flag saying whether to include detail.
 */
package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;

public interface CourseContentSettingsDataProvider extends DataProvider {

  ContentSettingsDetail detail(final String courseId, final String courseThreadId,
      final boolean isOrg, final boolean isUltra) throws CommonException;

  ContentSettingsDetail folderDetail(final String courseId, final String courseThreadId,
      final boolean isOrg, final int state, final boolean includeDetail) throws CommonException;

  ContentSettingsDetail learningModuleDetail(final String courseId, final String courseThreadId,
      final boolean isOrg, final int state, final boolean includeDetail) throws CommonException;

  ContentSettingsDetail journalDetail(final String courseId, final String courseThreadId,
      final boolean isOrg, final boolean includeDetail) throws CommonException;

  ContentSettingsDetail discussionDetail(final String courseId, final String courseThreadId,
      final boolean isOrg, final boolean isMediaFormat, final String discussionContentId,
      final String threadId, final String genericId, final boolean includeDetail)
      throws CommonException;

  ContentSettingsDetail documentDetail(final String courseId,
      final String courseworkId, final boolean isOrg, final boolean isMediaFormatString)
      throws CommonException;

  void deleteContent(final String courseId, final String courseItemId,
      final boolean isOrg, final boolean isUltra) throws CommonException;

  void submit(final ContentSettingsDetail detail,
              final boolean isOrg) throws CommonException;
}
