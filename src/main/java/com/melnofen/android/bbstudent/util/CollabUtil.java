/*
 * Converts a collab session response into course-level live-session data.
 * convertCollabLiveSessions wraps the item list from convertToCourseCollabSessionItems together
 * with the response's session-alive flag. Each bean is converted on its own through
 * CourseCollabSessionsSdkUtil, and the kept items are numbered into pages.
 */
package com.melnofen.android.bbstudent.util;

import com.melnofen.android.bbstudent.coursecollabsessions.util.CourseCollabSessionsSdkUtil;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.model.collab.CollabSessionResponse;
import com.melnofen.mobile.shared.model.collab.bean.CollabSessionBean;

import java.util.ArrayList;
import java.util.List;

public class CollabUtil {

    public static CourseCollabLiveSessions convertCollabLiveSessions(CollabSessionResponse collabSessionResponse, String courseId) {
        CourseCollabLiveSessions result = new CourseCollabLiveSessions();
        result.setCourseCollabSessionItems(convertToCourseCollabSessionItems(collabSessionResponse, courseId));
        result.setIsSessionAlive(collabSessionResponse.GetSessionAlive());

        return result;
    }

    public static List<CourseCollabSessionItem> convertToCourseCollabSessionItems(CollabSessionResponse response, String courseId) {
        List<CourseCollabSessionItem> items = new ArrayList<>();

        List<CollabSessionBean> collabSessionBeans = response.getLiveSessionsBeans();
        if (!CollectionUtil.isEmpty(collabSessionBeans)) {
            // pageCount advances only on kept items, so a bean that converts to null neither
            // appears nor shifts paging. For example, five kept items get pages 0, 0, 0, 1, 1.
            int pageCount = 0;
            for (int i = 0; i < collabSessionBeans.size(); i++) {
                CollabSessionBean collabSessionBean = collabSessionBeans.get(i);
                CourseCollabSessionItem item = CourseCollabSessionsSdkUtil.convertToCourseCollabSessionItem(collabSessionBean, courseId);

                if (item != null) {
                    item.setCollabLivePage(pageCount);
                    item.setSessionDescription(collabSessionBean.getSessionDescription());
                    items.add(item);
                    // three sessions per page
                    if (items.size() % 3 == 0) {
                        pageCount += 1;
                    }
                }
            }
        }

        // Returns an empty list, never null, when the response has no beans.
        return items;
    }

}
