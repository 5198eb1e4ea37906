/*
 * Callback the presenter uses to make the screen show a file model under a page title.
 */
package com.melnofen.android.plannerpeoplevideo;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.plannerpeoplevideo.bbfileview.data.FileModel;

public interface PlannerPeopleVideoViewer extends AbstractViewer {

    public void initDocument(FileModel fileModel, String page);
}
