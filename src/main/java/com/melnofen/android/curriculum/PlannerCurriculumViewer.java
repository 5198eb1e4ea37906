/*
 * Calls the presenter makes on its screen beyond the loading, error and offline methods it uses
 * through AbstractViewer.
 */
package com.melnofen.android.curriculum;

import android.content.Context;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.curriculum.viewdata.CurriculumItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

public interface PlannerCurriculumViewer extends AbstractViewer {
    Logger getLogger(String contextPath);
    void showTitle(String title);
    void updateCurriculumItemDatas(List<CurriculumItemData> data);
    /**
     * The presenter passes this context when converting a curriculum into list items.
     */
    Context getActivity();
    void showDialog(String credits);
    void startCourseDetail(String courseId, String courseName);
    void startElectiveList(String electiveId, String planId, String title, String planName, String programId,
                           String programName, String programCipCode);
}
