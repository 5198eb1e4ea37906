/*
 * Contract the presenter uses to drive the screen; loading, error and offline calls such as
 * showLoading come from AbstractViewer.
 */
package com.melnofen.android.electivelist;

import android.content.Context;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.electivelist.viewdata.ElectiveItemData;

import java.util.List;

public interface PlannerElectiveListViewer extends AbstractViewer {


    void showTitle(String title);

    Context getActivity();

    void startCourseDetail(String courseId, String courseName);

    void updateElectiveItemDatas(List<ElectiveItemData> electiveItemDatas);
}
