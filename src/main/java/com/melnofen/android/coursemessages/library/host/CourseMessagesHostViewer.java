package com.melnofen.android.coursemessages.library.host;

import com.melnofen.android.base.mvp.Viewer;

/**
 * The activity hosting the message screens of a course.
 */
public interface CourseMessagesHostViewer extends Viewer {
}
