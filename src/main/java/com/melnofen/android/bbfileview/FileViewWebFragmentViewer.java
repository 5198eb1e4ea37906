/*
 * Viewer contract for the web file view: showing a settings icon, loading RWD JSON data and
 * switching to the file view by URL.
 */
package com.melnofen.android.bbfileview;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbfileview.data.SettingsModal;

public interface FileViewWebFragmentViewer extends AbstractViewer
{
    void showSettingsIcon(SettingsModal settingsModal);
    void loadRWDJsonData(String rwdJsonData);
    void toFileView(String url);
}
