package com.melnofen.android.planlist;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.planlist.viewdata.PlanListItemData;

import java.util.List;

/**
 * the Viewer interface of plan list fragment
 */
public interface PlannerPlanListViewer extends AbstractViewer {

    // show the title
    void showTitle(String title);

    // update the view
    void updatePlanList(List<PlanListItemData> planList);

    //start curriculum component
    void startCurriculumComponent(String planId, String planName, String programId, String programName, String programCipCode);
}
