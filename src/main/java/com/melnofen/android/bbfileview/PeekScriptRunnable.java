/*
 * Builds a JSON parameter object for a peek-mode script and posts it through the fragment's
 * postPeakModeJsRequest, using the script type's enum name as the script name. Mode 0 treats the
 * fragment as a FileViewRwdFragmentNew and logs with Logr. Any other mode treats it as a
 * FileViewRwdFragmentWithHeaderRemoved and logs with RwdLogger. Both branches map script types to
 * parameters the same way, reading course, content, announcement and calendar fields from the
 * fragment. Each formats the course id with its own utility, so a change to one mapping should be
 * made in the other as well.
 */
package com.melnofen.android.bbfileview;

import com.melnofen.android.bbfileview.util.RwdCallbacksUtil;
import com.melnofen.android.bbfileview.util.RwdCallbacksUtilWithHeaderRemoved;
import com.melnofen.android.bbfileview.util.RwdLogger;
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.json.JSONObject;

public final class PeekScriptRunnable implements Runnable {
    public final FileViewWebFragment fragment;
    /**
     * 0 selects the FileViewRwdFragmentNew branch. Every other value selects the header-removed
     * branch, and the fragment must be of that subtype or the cast throws.
     */
    public final int mode;
    public final PeekScriptType scriptType;

    public PeekScriptRunnable(FileViewWebFragment fileViewWebFragment, PeekScriptType peekScriptType, int mode) {
        this.mode = mode;
        this.fragment = fileViewWebFragment;
        this.scriptType = peekScriptType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                FileViewRwdFragmentNew fileViewRwdFragmentNew = (FileViewRwdFragmentNew) this.fragment;
                FileViewRwdFragmentNew.Companion companion = FileViewRwdFragmentNew.Companion;
                String scriptName = this.scriptType.name();
                // The key names for course and content ids come from the fragment, while the
                // calendar cases below use fixed key names.
                String contentIdKey = fileViewRwdFragmentNew.getKEY_CONTENTID();
                String courseIdKey = fileViewRwdFragmentNew.getKEY_COURSEID();
                HashMap params = new HashMap();
                // Each case decides which ids go into the request. For example, OPEN_DOCUMENT with
                // course id c and content id d gives the formatted c under the course key and d
                // under the content key.
                switch (this.scriptType) {
                    case OPEN_DOCUMENT:
                    case OPEN_ASSESSMENT_SUBMISSION_VIEW:
                    case OPEN_ASSESSMENT_INST_VIEW:
                    case OPEN_JOURNAL:
                    case OPEN_GRADED_SCORM_INST_VIEW:
                    case OPEN_COURSE_MESSAGE:
                    case OPEN_DISCUSSION:
                    case OPEN_GROUP_DISCUSSION:
                    case OPEN_ASSESSMENT:
                    case OPEN_GRADED_SCORM:
                    case OPEN_STUDENT_DISCUSSION_PAGE:
                        params.put(courseIdKey, RwdCallbacksUtil.INSTANCE.formatCourseId(fileViewRwdFragmentNew.mCourseId));
                        params.put(contentIdKey, fileViewRwdFragmentNew.contentId);
                        break;
                    // Course announcements send the announcement id, not the content id, under the
                    // content-id key.
                    case OPEN_COURSE_ANNOUNCEMENT:
                        params.put(courseIdKey, RwdCallbacksUtil.INSTANCE.formatCourseId(fileViewRwdFragmentNew.mCourseId));
                        params.put(contentIdKey, fileViewRwdFragmentNew.announcementId);
                        break;
                    // Calendar and personal events carry no course id. They identify the entry by
                    // calendarId and itemSourceId, plus a fixed itemSourceType string.
                    case OPEN_CALENDAR_EVENT:
                    case OPEN_PERSONAL_EVENT:
                        params.put("calendarId", fileViewRwdFragmentNew.calendarId);
                        params.put("itemSourceType", "blackboard.data.calendar.CalendarEntry");
                        params.put("itemSourceId", fileViewRwdFragmentNew.itemSourceId);
                        break;
                    // Admin announcements send only the announcement id, with no course id.
                    case OPEN_ADMIN_ANNOUNCEMENT:
                        params.put(contentIdKey, fileViewRwdFragmentNew.announcementId);
                        break;
                    // Calendar, message-list and message-creation scripts need only the formatted
                    // course id.
                    case OPEN_CALENDAR:
                    case OPEN_MESSAGES_LIST:
                    case OPEN_CREATE_MESSAGES:
                        params.put(courseIdKey, RwdCallbacksUtil.INSTANCE.formatCourseId(fileViewRwdFragmentNew.mCourseId));
                        break;
                    case OPEN_COURSE:
                    case OPEN_GRADEBOOK:
                        params.put(courseIdKey, RwdCallbacksUtil.INSTANCE.formatCourseId(fileViewRwdFragmentNew.mCourseId));
                        break;
                    // Script types not listed here send an empty parameter object.
                    default:
                        break;
                }
                // The request carries exactly the keys put into the map above.
                JSONObject constructPostWindowJson = new JSONObject(params);
                Logr.debug("FileViewRwdFragmentNew - constructPostWindowJson", String.valueOf(constructPostWindowJson));
                fileViewRwdFragmentNew.postPeakModeJsRequest(scriptName, constructPostWindowJson);
                return;
            }
            default: {
                // Same mapping as mode 0, but it reads the header-removed fragment and formats the
                // course id with that fragment's own utility.
                FileViewRwdFragmentWithHeaderRemoved fileViewRwdFragmentWithHeaderRemoved = (FileViewRwdFragmentWithHeaderRemoved) this.fragment;
                FileViewRwdFragmentWithHeaderRemoved.Companion companion = FileViewRwdFragmentWithHeaderRemoved.Companion;
                String scriptName = this.scriptType.name();
                String contentIdKey = fileViewRwdFragmentWithHeaderRemoved.getKEY_CONTENTID();
                String courseIdKey = fileViewRwdFragmentWithHeaderRemoved.getKEY_COURSEID();
                HashMap params = new HashMap();
                switch (this.scriptType) {
                    case OPEN_DOCUMENT:
                    case OPEN_ASSESSMENT_SUBMISSION_VIEW:
                    case OPEN_ASSESSMENT_INST_VIEW:
                    case OPEN_JOURNAL:
                    case OPEN_GRADED_SCORM_INST_VIEW:
                    case OPEN_COURSE_MESSAGE:
                    case OPEN_DISCUSSION:
                    case OPEN_GROUP_DISCUSSION:
                    case OPEN_ASSESSMENT:
                    case OPEN_GRADED_SCORM:
                    case OPEN_STUDENT_DISCUSSION_PAGE:
                        params.put(courseIdKey, RwdCallbacksUtilWithHeaderRemoved.INSTANCE.formatCourseId(fileViewRwdFragmentWithHeaderRemoved.mCourseId));
                        params.put(contentIdKey, fileViewRwdFragmentWithHeaderRemoved.contentId);
                        break;
                    case OPEN_COURSE_ANNOUNCEMENT:
                        params.put(courseIdKey, RwdCallbacksUtilWithHeaderRemoved.INSTANCE.formatCourseId(fileViewRwdFragmentWithHeaderRemoved.mCourseId));
                        params.put(contentIdKey, fileViewRwdFragmentWithHeaderRemoved.announcementId);
                        break;
                    case OPEN_CALENDAR_EVENT:
                    case OPEN_PERSONAL_EVENT:
                        params.put("calendarId", fileViewRwdFragmentWithHeaderRemoved.calendarId);
                        params.put("itemSourceType", "blackboard.data.calendar.CalendarEntry");
                        params.put("itemSourceId", fileViewRwdFragmentWithHeaderRemoved.itemSourceId);
                        break;
                    case OPEN_ADMIN_ANNOUNCEMENT:
                        params.put(contentIdKey, fileViewRwdFragmentWithHeaderRemoved.announcementId);
                        break;
                    case OPEN_CALENDAR:
                    case OPEN_MESSAGES_LIST:
                    case OPEN_CREATE_MESSAGES:
                        params.put(courseIdKey, RwdCallbacksUtilWithHeaderRemoved.INSTANCE.formatCourseId(fileViewRwdFragmentWithHeaderRemoved.mCourseId));
                        break;
                    case OPEN_COURSE:
                    case OPEN_GRADEBOOK:
                        params.put(courseIdKey, RwdCallbacksUtilWithHeaderRemoved.INSTANCE.formatCourseId(fileViewRwdFragmentWithHeaderRemoved.mCourseId));
                        break;
                    default:
                        break;
                }
                JSONObject jsonRequest = new JSONObject(params);
                RwdLogger rwdLogger = RwdLogger.INSTANCE;
                // RwdLogger takes labelled pairs; the single pair here carries the generated JSON
                // text.
                Pair[] logPairs = new Pair[1];
                logPairs[0] = TuplesKt.to("generated json", String.valueOf(jsonRequest));
                rwdLogger.log("constructing post window json", logPairs);
                fileViewRwdFragmentWithHeaderRemoved.postPeakModeJsRequest(scriptName, jsonRequest);
                return;
            }
        }
    }
}
