/*
 * Turns a document attachment into list item data: a file-type icon, the title as main text, and
 * an enabled flag, all for a non-interactive row. Callers may add secondary graphics afterwards.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.view;

import android.net.Uri;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class DataConvertUtil {

    public static BbKitListItemData<GraphicalData, GraphicalData> documentToListItemData(DocumentAttribute docAttachment) {
        BbKitListItemData<GraphicalData, GraphicalData> itemData = new BbKitListItemData<GraphicalData, GraphicalData>();
        IconGraphicalData primaryData = new IconGraphicalData();
        // Icon chain: file name, then its extension, then a file type, then that type's icon; e.g.
        // a name ending in .pdf gets the icon for the file type of that extension.
        primaryData.setIconResId(BbKitIconUtil.fileIconWithType(FileTypeUtil.fileTypeWithExtension(FileUtil.getFileExtension(docAttachment.getFileName())),false).getDrawableId());
        primaryData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        itemData.setPrimaryGraphicalData(primaryData);

        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(docAttachment.getTitle());
        itemData.setPrimaryInfo(primaryInfo);
        String fileUrl = docAttachment.getFileUrl();
        // Uri.parse does not return null for a string, so the row is enabled exactly when the URL
        // is non-empty; null or empty URLs disable it.
        Uri fileUri =  StringUtil.isEmpty(fileUrl) ? null : Uri.parse(fileUrl);
        itemData.setEnable(fileUri != null);

        itemData.setInteractive(false);
        return itemData;
    }
}
