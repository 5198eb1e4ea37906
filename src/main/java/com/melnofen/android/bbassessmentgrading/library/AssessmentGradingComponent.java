/*
 * Registers the assessment grading navigation component, whose screen is
 * AssessmentGradingMainFragment. It also provides two helpers that build URIs for pushing the file
 * viewing components. Each helper puts its inputs into a string map and passes it, with the target
 * component's name and pushed mode, to ComponentURI.buildUri.
 */
package com.melnofen.android.bbassessmentgrading.library;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;

import java.util.HashMap;
import java.util.List;

import unnamed.MapUtil;

public class AssessmentGradingComponent extends BaseFragmentComponentImpl {
  public static final String COMPONENT_NAME = "assessment_grading";

  @NonNull
  @Override
  public Class<? extends ComponentFragment> getFragmentClass() {
    return AssessmentGradingMainFragment.class;
  }

  /**
   * Restricted to library scope, so only code inside this library is meant to call it.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public static class FileView {
    public final static String COMPONENT_NAME = "file_view";
    public final static String KEY_FILE_VIEW_URL = "view_url";

    /**
     * Course and content ids are read from the shared data helper at call time, so they must be
     * set there before building the URI. Otherwise the URI carries whatever the helper currently
     * holds.
     */
    public static String componentUri(String viewUrl) {
      String courseId = AssessmentGradingDataHelper.getInstance().courseId;
      String contentId = AssessmentGradingDataHelper.getInstance().contentId;
      HashMap<String, String> parameters = MapUtil.hashMapOf(KEY_FILE_VIEW_URL, viewUrl, "course_id", courseId);
      parameters.put("content_id", contentId);
      return ComponentURI.buildUri(COMPONENT_NAME, Component.Mode.PUSHED, parameters);
    }
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public static class MultiAttachmentFileViewer {
    public final static String COMPONENT_NAME = "multi_attachment_file_view";
    public final static String KEY_MULTI_ATTACHMENT_PARAS = "multi_attachment_files";
    public final static String KEY_MULTI_ATTACHMENT_INDEX = "multi_attachment_index";

    /**
     * The whole file list is serialized into one string parameter. The index is stored as its
     * decimal text, so index 2 becomes "2". Parsing both values back is left to the receiving
     * component.
     */
    public static String componentUri(List<FileViewUtil.FilePara> files, int index) {
      HashMap<String, String> parameters = new HashMap<>();
      parameters.put(KEY_MULTI_ATTACHMENT_PARAS, FileViewUtil.serialize(files));
      parameters.put(KEY_MULTI_ATTACHMENT_INDEX, index + "");
      return ComponentURI.buildUri(COMPONENT_NAME, Component.Mode.PUSHED, parameters);
    }
  }
}
