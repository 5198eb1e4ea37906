/*
 * Lets Java mark courses as favorite or not through the native BBMobileSDK
 * CourseCardTileViewService, either one course at a time or many at once. The bulk method turns a
 * map of course ids to flags into a list of StringWrapper entries and passes them to the native
 * call as a vector. The single-course method forwards the id and flag after a null check.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("CourseCardTileViewService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/CourseCardTileViewService.h", link = "BlackboardMobile")
public class BBCourseCardTileViewService extends Pointer {

    public BBCourseCardTileViewService() {
        allocate();
    }

    public BBCourseCardTileViewService(Pointer pointer) {
        super(pointer);
    }

    private native void allocate();

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateSingleFavoriteCourseStatus(String course_id,
                                                                           boolean status);
    /**
     * Public as well as native, so callers can pass a prepared StringWrapper directly and skip the
     * map conversion.
     */
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") 
    public native SharedBaseResponse UpdateFavoriteCourseStatus(
        @StdVector("BBMobileSDK::StringWrapper") StringWrapper courses_status);

    //public method for wrapper methods; flattens the map into alternating course id / status entries
    public SharedBaseResponse updateFavoriteCourseStatus(HashMap<String, Boolean> courses_status) {
        ArrayList<StringWrapper> list;
        list = new ArrayList<>();
        // Built with twice the map's entry count, matching the two entries added for each course.
        // A null map throws NullPointerException here.
        StringWrapper object = new StringWrapper(courses_status.size() * 2);

        // HashMap iteration order is unspecified, so courses arrive in arbitrary order, but each
        // id is always followed directly by its own flag.
        for (Iterator<String> iter =  courses_status.keySet().iterator(); iter.hasNext();){
            StringWrapper courseid;
            StringWrapper status;
            courseid = new StringWrapper();
            status   = new StringWrapper();
            Object d = iter.next();
            Object s = courses_status.get(d);
            courseid.SetString(d.toString());
            // Boolean.toString gives "true" or "false", so {c1=true} becomes the pair "c1",
            // "true". A null flag value throws NullPointerException at this call.
            status.SetString(s.toString());
            list.add(courseid);
            list.add(status);
        }
        object.AddList(list);
        return UpdateFavoriteCourseStatus(object);
    }

    /**
     * Returns null without a native call when course_id is null.
     */
    public SharedBaseResponse updateSingleFavoriteCourseStatus(String course_id, boolean status) {
        if (course_id == null) {
            return null;
        }
        return UpdateSingleFavoriteCourseStatus(course_id, status);
    }
}
