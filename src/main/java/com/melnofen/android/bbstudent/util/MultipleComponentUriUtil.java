/*
 * Builds a component URI string from a card id and positional parameter values, using a static
 * table that maps each card id to its ordered parameter keys. Values are URL-encoded as UTF-8 and
 * joined to their keys as key=value pairs separated by semicolons.
 */
package com.melnofen.android.bbstudent.util;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcoursecalendar.CourseCalendarFragment;
import com.melnofen.android.courseoverview.library.CourseOverviewFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class MultipleComponentUriUtil {

    /**
     * The order in each array is the order callers must pass values to getComponentUri; the
     * timeline cards take none.
     */
    public static final HashMap<String, String[]> componentParams;
    static {
        componentParams = new HashMap<>();
        componentParams.put("course_timeline", new String[]{});
        componentParams.put("organization_timeline" , new String[]{});
        componentParams.put("course_overview", new String[]{CourseOverviewFragment.COURSE_ID, CourseOverviewFragment.IS_ORGANIZATION});
        componentParams.put("course_content", new String[] {"course_id", "content_id", "content_type", "is_organization"});
        componentParams.put("course_announcements", new String[] {"course_id", "is_organization"});
        componentParams.put("course_grades", new String[] {"course_id", "is_organization"});
        componentParams.put("course_calendar", new String[] {CourseCalendarFragment.COURSE_ID, CourseCalendarFragment.IS_ORGANIZATION});
        componentParams.put("assessment_detail", new String[] {"course_id", "coursework_id", "is_organization", "open_attempts"});
        componentParams.put("submission_detail", new String[] {"course_id", "course_work_id", "is_organization"});
        componentParams.put("file_view", new String[] {"course_id", "content_id", "content_type", "is_organization"});
        componentParams.put("content_attachment_viewer", new String[] {"course_id", "content_id", "is_organization"});
        componentParams.put("course_discussion_group", new String[] {"course_id", "group_id", "parent_folder_id", "is_organization"});
        componentParams.put("course_discussion_response_thread", new String[] {"course_id", "thread_id", "thread_content_id", "group_id", "is_organization"});
        componentParams.put("course_discussions", new String[] {"course_id", "is_organization"});
    }
    /**
     * Values are matched to keys by index, so params must follow the key order for cardId and not
     * exceed its key count. For example getComponentUri("course_announcements", "_12_1", "true")
     * gives "course_announcements;course_id=_12_1;is_organization=true", and with no params the
     * result is just the card id.
     */
    @NonNull
    public static String getComponentUri(String cardId, String... params){
        StringBuilder builder = new StringBuilder(cardId);

        String[] paramKeys = componentParams.get(cardId);

        if(params != null){
            String param;
            for(int i=0; i<params.length; i++){
                try{
                    // Encoding escapes characters such as ";" and "=" (a space becomes "+"), so a
                    // value cannot break the separators.
                    param = URLEncoder.encode(params[i], "UTF-8");
                    builder.append(";").append(paramKeys[i]).append("=").append(param);
                }catch (UnsupportedEncodingException unsupportedEncodingException){
                    // The raw value is appended as a fallback; UTF-8 is a standard Java charset,
                    // so this branch is not expected to run.
                    param = params[i];
                    builder.append(";").append(paramKeys[i]).append("=").append(param);
                }

            }
        }

        return builder.toString();
    }
}
