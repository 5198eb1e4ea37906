package com.melnofen.android.bbfileview;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbfileview.data.AllyData;

/**
 * The Ally alternative-formats screen as its presenter sees it: it receives the Ally data loaded
 * for the file.
 */
public interface FileViewAllyViewer extends AbstractViewer {

    void getDataFromAlly(AllyData allyData);
}
