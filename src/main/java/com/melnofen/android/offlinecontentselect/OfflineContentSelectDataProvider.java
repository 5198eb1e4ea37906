package com.melnofen.android.offlinecontentselect;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.offlinecontentselect.model.EmptyState;
import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;

import java.util.List;

/**
 * Supplies the offline content selection: the items of a course or folder that can be kept
 * offline, the empty state to show when there are none, and the sync of the chosen items.
 */
public abstract class OfflineContentSelectDataProvider extends BaseDataProviderImpl {

    public abstract List<OfflineContentSelectItem> getContentItems(String courseId, String contentId, ContentType type,
                                                                   NeedLoadDetailState needLoadDetailState, boolean checkOfflineCache) throws CommonException;

    public abstract EmptyState getEmptyState() throws CommonException;

    public abstract boolean syncDownloadItems(String courseId, boolean isOrganization, List<SyncItem> syncItems) throws CommonException;
}
