/*
 * Registers the multi-attachment viewer as the navigation component "multi_attachment_file_view"
 * and defines the extra keys that both viewer activities read. getActivityClass picks the tablet
 * or phone activity. getKeyParameters copies the file list, index, ally file id, item flag and
 * organization flag from the path segment's parameters.
 */
package com.melnofen.android.bbmultiattachment;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class MultiAttachFileViewComponent extends BaseComponentImpl {

    public static final String COMPONENT_NAME = "multi_attachment_file_view";

    public static final String KEY_MULTI_ATTACHMENT_PARAS = "multi_attachment_files";
    public static final String KEY_MULTI_ATTACHMENT_INDEX = "multi_attachment_index";
    public static final String KEY_ALLY_FILE_ID = "ally_file_id";
    public static final String KEY_IS_ITEM = "is_item";

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        // Tablets get the spinner-based subclass, and other devices get the bottom-sheet activity.
        return isTablet() ? MultiAttachFileViewTabletActivity.class : MultiAttachFileViewActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return 0;
    }

    @Nullable
    @Override
    public HashMap<String, String> getKeyParameters() {
        HashMap<String, String> keyParas = new HashMap<>();
        String files = getPathSegment().getParamsMap().get(KEY_MULTI_ATTACHMENT_PARAS);
        String index = getPathSegment().getParamsMap().get(KEY_MULTI_ATTACHMENT_INDEX);
        String allyFileId = getPathSegment().getParamsMap().get(KEY_ALLY_FILE_ID);
        String isItem = getPathSegment().getParamsMap().get(KEY_IS_ITEM);
        String isOrg = getPathSegment().getParamsMap().get("is_organization");
        // The file list and index are added only as a pair. If either is empty, neither is added.
        if (!StringUtil.isEmpty(files) && !StringUtil.isEmpty(index)) {
            keyParas.put(KEY_MULTI_ATTACHMENT_PARAS, files);
            keyParas.put(KEY_MULTI_ATTACHMENT_INDEX, index);
        }

        // Added only when parseBoolean reads "true", ignoring case. Any other value, including
        // null, leaves the key out.
        if (Boolean.parseBoolean(isOrg)) {
            keyParas.put("is_organization", isOrg);
        }

        // These two keys are always added, even when their values are null.
        keyParas.put(KEY_ALLY_FILE_ID, allyFileId);
        keyParas.put(KEY_IS_ITEM, isItem);
        return keyParas;
    }
}
