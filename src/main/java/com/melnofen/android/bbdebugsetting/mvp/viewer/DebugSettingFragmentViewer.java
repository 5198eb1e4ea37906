/*
 * Declares the calls a presenter makes on the debug settings screen: set it up, show the setting
 * groups, read the edited groups back, open a single-choice pick or a progress dialog for an item,
 * close that dialog with a result and message, and show the current server.
 */
package com.melnofen.android.bbdebugsetting.mvp.viewer;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;

import java.util.List;

/**
 * The debug settings screen as its presenter drives it.
 */
public interface DebugSettingFragmentViewer extends AbstractViewer {

    void initViewer();

    void showContent(List<SettingGroup> itemData);

    List<SettingGroup> getEditedDataFromAdapter();

    void showSingleChoiceItem(SettingItem item);

    void showProgressDialog(SettingItem item);

    void dismissProgressDialog(boolean isSuccess, String message);

    void showCurrentServer(SettingServerItem info);
}
