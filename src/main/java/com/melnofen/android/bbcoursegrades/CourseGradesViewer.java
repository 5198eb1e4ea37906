/*
 * Lists what the presenter calls on its view: showing grades or the empty page, the title, dialogs
 * and errors, starting components, and whether an organization is shown.
 */
package com.melnofen.android.bbcoursegrades;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbcoursegrades.data.CourseGrades;

public interface CourseGradesViewer extends AbstractViewer {

    boolean isOrganization();

    void loadCourseGrades(CourseGrades courseGrades);

    void showToolbarTitle(CharSequence title);

    void startComponentURI(String componentNavigationInfo);

    void showEmptyPage();

    void handleError(Throwable throwable);

    void showDialog();

}
