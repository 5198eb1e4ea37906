/*
 * Contract the presenter uses to drive the selection screen: list and empty views, title, progress
 * dialog and screen result. getActivity supplies the Context needed to convert items into view
 * data.
 */
package com.melnofen.android.offlinecontentselect;

import android.content.Context;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.offlinecontentselect.model.EmptyState;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;

import java.util.List;

public interface OfflineContentSelectViewer extends AbstractViewer {
    void dismissDeleteProgressDialog(boolean isSuccess);
    void setReturnResult(boolean isRefresh);
    void showDeleteProgressDialog();
    void showEmptyView(EmptyState emptyState);
    void showNoItemFound(EmptyState emptyState);
    void showTitle(String title);
    void updateOfflineContentSelectItemViewDatas(List<OfflineContentItemViewData> items, boolean allItemsChecked);
    Context getActivity();
}
