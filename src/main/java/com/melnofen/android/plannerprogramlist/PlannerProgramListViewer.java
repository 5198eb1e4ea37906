package com.melnofen.android.plannerprogramlist;

import android.app.Activity;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.plannerprogramlist.viewdata.ProgramListItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

/**
 * The presenter drives the screen through this interface. getActivity supplies the context used to
 * build row data.
 */
public interface PlannerProgramListViewer extends AbstractViewer {

    //update program list items
    void updateProgramList(List<ProgramListItemData> itemDataList);

    //update title
    void updateTitle();

    //get activity
    Activity getActivity();

    //get logger
    Logger getLogger(String tag);

    //start discovery screen for the clicked program
    void startDiscovery(ProgramListItemData profile);

}
