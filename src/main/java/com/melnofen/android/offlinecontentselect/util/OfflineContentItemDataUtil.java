/*
 * Static helpers that turn offline content select items into list-row view data and keep those
 * rows in step with selection changes. The single-item converter builds a row from the item's id,
 * status, title and type, picks a large icon by content type and a row view type by status, while
 * the list converter calls it per item and drops null results. fillOriginalItemViewDatas rebuilds
 * a destination list as bare copies of rows, and restoreItemViewDatasWithSyncItems writes statuses
 * from sync items back onto rows matched by content id. The class holds no state, so calls can
 * come in any order.
 */
package com.melnofen.android.offlinecontentselect.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.android.offlinecontentselect.viewdata.ItemViewType;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.List;

public class OfflineContentItemDataUtil {

    /**
     * Convert OfflineContentSelectItem to OfflineContentItemViewData
     */
    public static OfflineContentItemViewData convertToOfflineContentItemViewData(Context context,
            @Nullable OfflineContentSelectItem offlineContentSelectItem) {
        // A null item gives a null row, which the list converter skips instead of adding.
        if (offlineContentSelectItem == null) {
            return null;
        }

        // Rows start with clickable false; the list item view applies this value to the inner list
        // item.
        OfflineContentItemViewData offlineContentItemViewData =
                new OfflineContentItemViewData(offlineContentSelectItem.getContentId(), false,
                        offlineContentSelectItem.getSelectStatus());
        ContentInfoData primaryViewData = new ContentInfoData();

        primaryViewData.setDisplayString(offlineContentSelectItem.getTitle());
        // The accessibility text is the title itself, so a screen reader speaks the same words
        // that are shown.
        primaryViewData.setAxString(primaryViewData.getDisplayString());
        offlineContentItemViewData.setPrimaryInfo(primaryViewData);

        IconGraphicalData primaryIconGraphicData = new IconGraphicalData();
        primaryIconGraphicData.setSizeType(IconGraphicalData.SizeType.LARGE);
        // For a course link, the icon is taken from the type the link points to, not from
        // COURSE_LINK.
        primaryIconGraphicData.setDrawable(
                getDrawableByContentType(context, offlineContentSelectItem.getType(),
                        offlineContentSelectItem.getAttribute()));
        offlineContentItemViewData.setPrimaryGraphicalData(primaryIconGraphicData);

        // The row view type comes from the status, e.g. PARTIAL_CHECKED gives PARTIAL_CHECKED_ITEM
        // and CHECKED gives NORMAL_ITEM.
        offlineContentItemViewData.setItemViewType(
                getItemViewTypeBySelectStatus(offlineContentSelectItem.getSelectStatus()));

        offlineContentItemViewData.setType(offlineContentSelectItem.getType());

        offlineContentItemViewData.setEnable(true);

        return offlineContentItemViewData;
    }

    /**
     * Convert OfflineContentSelectItem list to OfflineContentItemViewData list
     */
    public static List<OfflineContentItemViewData> convertToOfflineContentItemViewDatas(Context context,
            @Nullable List<OfflineContentSelectItem> offlineContentSelectItems) {
        // Null or empty input returns null rather than an empty list, so callers must check for
        // null; a non-empty input whose items all convert to null returns an empty list.
        if (CollectionUtil.isEmpty(offlineContentSelectItems)) {
            return null;
        }

        ArrayList<OfflineContentItemViewData> offlineContentItemViewDatas = new ArrayList<>();
        OfflineContentItemViewData tempOfflineContentItemViewData;
        for (OfflineContentSelectItem offlineContentSelectItem : offlineContentSelectItems) {
            tempOfflineContentItemViewData = convertToOfflineContentItemViewData(context,
                    offlineContentSelectItem);
            if (tempOfflineContentItemViewData != null) {
                offlineContentItemViewDatas.add(tempOfflineContentItemViewData);
            }
        }

        return offlineContentItemViewDatas;
    }

    /**
     * Clears desItems and refills it with new rows that carry only content id, clickable, status
     * and view type; title, icon and content type are not carried over. If either list is null,
     * desItems is left untouched.
     */
    public static void fillOriginalItemViewDatas(List<OfflineContentItemViewData> desItems,
            @Nullable List<OfflineContentItemViewData> originItems) {
        if (desItems != null && originItems != null) {
            desItems.clear();
            for (OfflineContentItemViewData offlineContentItemViewData : originItems) {
                OfflineContentItemViewData newItemViewData =
                        new OfflineContentItemViewData(offlineContentItemViewData.getContentId(),
                                offlineContentItemViewData.isClickable(),
                                offlineContentItemViewData.getSelectStatus());
                newItemViewData.setItemViewType(offlineContentItemViewData.getItemViewType());
                desItems.add(newItemViewData);
            }
        }
    }

    /**
     * A COURSE_LINK item whose attribute is a CourseLinkAttribute resolves to the attribute's
     * reference type. Any other pairing passes the given type through, and the attribute is handed
     * to the drawable lookup unchanged in both cases.
     */
    public static Drawable getDrawableByContentType(Context context, ContentType contentType,
            ContentAttribute contentAttribute) {
        ContentType finalType;
        if (contentType == ContentType.COURSE_LINK) {
            if (contentAttribute instanceof CourseLinkAttribute) {
                CourseLinkAttribute attribute = (CourseLinkAttribute) contentAttribute;
                finalType = attribute.getReferenceType();
            } else {
                finalType = contentType;
            }
        } else {
            finalType = contentType;
        }

        return BbKitCourseContentDrawableUtil.getCourseContentDrawable(context, finalType,
                contentAttribute);
    }

    /**
     * Only DISABLED and PARTIAL_CHECKED change the result; null and every other status give
     * NORMAL_ITEM.
     */
    public static ItemViewType getItemViewTypeBySelectStatus(SelectStatus selectStatus) {
        ItemViewType itemViewType = ItemViewType.NORMAL_ITEM;
        if (selectStatus != null) {
            switch (selectStatus) {
                case DISABLED:
                    itemViewType = ItemViewType.DISABLED_ITEM;
                    break;
                case PARTIAL_CHECKED:
                    itemViewType = ItemViewType.PARTIAL_CHECKED_ITEM;
                    break;
                default:
                    break;
            }
        }

        return itemViewType;
    }

    /**
     * Each row is checked against every sync item. When several sync items share a row's content
     * id, the last one's status wins, and rows with no match keep their status. Only selectStatus
     * is written, and nothing happens if either list is null or empty.
     */
    public static void restoreItemViewDatasWithSyncItems(
            List<OfflineContentItemViewData> offlineContentItemViewDatas,
            List<SyncItem> syncItems) {
        if (!CollectionUtil.isEmpty(offlineContentItemViewDatas) && !CollectionUtil.isEmpty(
                syncItems)) {
            for (OfflineContentItemViewData offlineContentItemViewData : offlineContentItemViewDatas) {
                for (SyncItem syncItem : syncItems) {
                    if (StringUtil.equals(offlineContentItemViewData.getContentId(),
                            syncItem.getContentId())) {
                        offlineContentItemViewData.setSelectStatus(syncItem.getSelectStatus());
                    }
                }
            }
        }
    }
}
