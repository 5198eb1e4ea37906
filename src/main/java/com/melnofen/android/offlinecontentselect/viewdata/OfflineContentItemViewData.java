/*
 * Mutable row model for the offline content select list: it extends BbKitListItemData with a
 * content id, clickability, selection status, content type and row view type. The fields are
 * public and also exposed through getters and setters.
 */
package com.melnofen.android.offlinecontentselect.viewdata;

import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class OfflineContentItemViewData extends BbKitListItemData {
    /**
     * Key used to match rows to sync items when statuses are restored.
     */
    public String contentId;
    public boolean clickable;
    public SelectStatus selectStatus;
    public ContentType type;
    public ItemViewType itemViewType;

    /**
     * Sets only three fields; type and itemViewType stay null until their setters are called.
     */
    public OfflineContentItemViewData(String contentId, boolean clickable,
            SelectStatus selectStatus) {
        this.contentId = contentId;
        this.clickable = clickable;
        this.selectStatus = selectStatus;
    }

    public String getContentId() {
        return contentId;
    }

    public ItemViewType getItemViewType() {
        return itemViewType;
    }

    public SelectStatus getSelectStatus() {
        return selectStatus;
    }

    public ContentType getType() {
        return type;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setItemViewType(ItemViewType itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setSelectStatus(SelectStatus selectStatus) {
        this.selectStatus = selectStatus;
    }

    public void setType(ContentType type) {
        this.type = type;
    }
}
