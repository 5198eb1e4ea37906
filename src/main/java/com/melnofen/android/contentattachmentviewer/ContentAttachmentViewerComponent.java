/*
 * Registers the content attachment viewer as a fragment-based navigation component: it names
 * ContentAttachmentViewerFragment as the screen, supplies a marquee toolbar layout and a title
 * string, and reduces its path parameters to a key set of course ID, content ID and an optional
 * organization flag. Three nested classes build navigation URIs for related screens: a single-file
 * viewer, the course content settings screen and a multi-attachment viewer. Several EXTRA keys
 * declared here are shared between getKeyParameters and those builders, so renaming one changes
 * both what this component reads and what the builders write.
 */
package com.melnofen.android.contentattachmentviewer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;

import unnamed.MapUtil;

public class ContentAttachmentViewerComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "content_attachment_viewer";

    public static final String EXTRA_COURSE_ID = "course_id";
    public static final String EXTRA_CONTENT_ID = "content_id";
    public static final String EXTRA_CONTENT_TYPE = "content_type";
    public static final String EXTRA_IS_ORGANIZATION = "is_organization";
    public static final String EXTRA_IS_ITEM = "is_item";

    public static final String EXTRA_RWD_URL = "rwd_url";
    public static final String EXTRA_IS_RWD_PAGE = "is_rwd_page";
    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_INTERNAL_IS_LIST_ONLY = "is_list_only";

    @Override
    public int getToolbarLayoutResId() {
       // Fully qualified because the bare R in this package resolves to the viewer's own resource
       // class, which declares no toolbar layout.
       return com.melnofen.android.appkit.R.layout.appkit_marquee_toolbar;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbcontent_attachment_viewer_title;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return ContentAttachmentViewerFragment.class;
    }

    @Override
    public HashMap<String, String> getKeyParameters() {
        String course_id = getPathSegment().getParamsMap().get(EXTRA_COURSE_ID);
        String contentId = getPathSegment().getParamsMap().get(EXTRA_CONTENT_ID);
        String isOrganization = getPathSegment().getParamsMap().get(EXTRA_IS_ORGANIZATION);

        HashMap<String, String> keyParams = MapUtil.newHashMap(EXTRA_COURSE_ID, course_id, EXTRA_CONTENT_ID, contentId);
        // The flag is kept only when it parses as true, which ignores case: "true" or "TRUE" is
        // kept with its original spelling, while "false", "yes" or an empty value leaves the map
        // with just the two IDs.
        if (!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)){
            keyParams.put(EXTRA_IS_ORGANIZATION, isOrganization);
        }
        return keyParams;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class FileViewer {
        public static final String COMPONENT_NAME = "file_view";

        /**
         * Builds a pushed-mode URI for the file_view component; courseId, contentId, viewUrl,
         * fileName and title are stored as empty strings when null, so those five keys are always
         * present.
         */
        public static String componentUri(String courseId, String contentId, @NonNull String viewUrl,
                                          @NonNull String fileName,
                                          @Nullable String title, @Nullable String fileExtension,
                                          boolean isOrganization, boolean isItem, @Nullable String uuid) {
            HashMap<String, String> params = new HashMap<>();
            params.put(EXTRA_COURSE_ID, null != courseId? courseId: "");
            params.put(EXTRA_CONTENT_ID, null != contentId? contentId: "");
            params.put("view_url", null != viewUrl? viewUrl: "");
            params.put("file_name", null != fileName? fileName: "");
            params.put(EXTRA_TITLE, null != title? title: "");
            // A non-empty extension marks the file as a document by adding both the content type
            // and the extension; with an empty extension neither key is written.
            if (!StringUtil.isEmpty(fileExtension)){
                params.put(EXTRA_CONTENT_TYPE, String.valueOf(ContentType.DOCUMENT.getValue()));
                params.put("file_extension", fileExtension);
            }
            // Both flags are written as the text "true" or "false".
            params.put(EXTRA_IS_ORGANIZATION, String.valueOf(isOrganization));
            params.put(EXTRA_IS_ITEM, String.valueOf(isItem));
            // Uses the multi-attachment viewer's key, and uuid is stored unchanged, with no
            // empty-string fallback like the fields above.
            params.put(MultiAttachmentFileViewer.KEY_ALLY_FILE_ID, uuid);

            return ComponentURI.buildUri(COMPONENT_NAME, Component.Mode.PUSHED, params);
        }
    }

    public static class ContentSettings {
        public static final String COURSE_ID = "course_id";
        public static final String COURSE_WORK_ID = "coursework_id";

        public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";
        public static final int REQUEST_CODE_SETTINGS = 2024;

        public static final int RESULT_CODE_SETTINGS_DELETE = 0xF003;

        public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xF004;

        /**
         * Targets the coursecontentsettings component with the course and coursework IDs, passes
         * isOrganization through as given, and fixes the item type to attachment document.
         */
        public static String componentUri(String courseId, String courseWorkId, String isOrganization) {
            HashMap<String, String> params = MapUtil.newHashMap(COURSE_ID, courseId, COURSE_WORK_ID, courseWorkId);
            params.put(EXTRA_IS_ORGANIZATION, isOrganization);
            params.put(SETTINGS_CONTENT_ITEM_TYPE, String.valueOf(ContentItemType.ATTACHMENT_DOCUMENT));
            return ComponentUriUtil.buildComponentUri("coursecontentsettings", params);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class MultiAttachmentFileViewer {
        public static final String COMPONENT_NAME = "multi_attachment_file_view";
        public static final String KEY_MULTI_ATTACHMENT_PARAS = "multi_attachment_files";
        public static final String KEY_IS_ITEM = "is_item";
        public static final String KEY_MULTI_ATTACHMENT_INDEX = "multi_attachment_index";
        public static final String KEY_ALLY_FILE_ID = "ally_file_id";

        /**
         * index must be a valid position in fileParas: the whole list is serialized into one
         * parameter, the index is sent as decimal text, and the file ID, item flag and course ID
         * are read from the entry at index; for example, index 2 of a three-entry list yields "2"
         * plus the third entry's values.
         */
        public static String componentUri(List<FileViewUtil.FilePara> fileParas, int index) {
            HashMap<String, String> params = new HashMap<>();
            params.put(MultiAttachmentFileViewer.KEY_MULTI_ATTACHMENT_PARAS, FileViewUtil.serialize(fileParas));
            params.put(MultiAttachmentFileViewer.KEY_MULTI_ATTACHMENT_INDEX, "" + index);
            params.put(MultiAttachmentFileViewer.KEY_ALLY_FILE_ID, fileParas.get(index).getFileId());
            params.put(MultiAttachmentFileViewer.KEY_IS_ITEM, "" + fileParas.get(index).isItem());
            // A literal with the same value as EXTRA_COURSE_ID.
            params.put("course_id", fileParas.get(index).getCourseId());

            return ComponentURI.buildUri(COMPONENT_NAME, Component.Mode.PUSHED, params);
        }
    }
}
