package com.melnofen.android.bbfileview;

import android.content.Intent;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.data.SettingsModal;

/**
 * The file view screen as FileViewPresenter drives it through its states: the document it shows,
 * the web content it hands over, and the loading, offline and error states.
 */
public interface FileViewFragmentViewer extends AbstractViewer {

    void setTitle(String title);

    void exitView();

    boolean handleSpecialError(CommonException e);

    void initDocument(FileModel model);

    boolean isLoading();

    boolean isOrganization();

    void postNextState();

    void renderDocument(String localPath, FileModel model, boolean preview);

    void setAllyDetails(AllyData data);

    void setWebContent(String webContentUrl);

    void showDownloadError();

    void showOfflineMsg(long lastSyncTime, OfflineMsgViewer.RetryAction action);

    void updateOverflowOptionsWithSettings(boolean printEnabled, Intent printIntent, PrintableInterface printable, String printUrl,
                                           String fileId, AllyData allyData, SettingsModal setting);

    void validateHtmlContents();
}
