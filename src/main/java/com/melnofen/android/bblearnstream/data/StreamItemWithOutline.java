/*
 * Lets a stream item report which kind of course outline object it refers to, and return that
 * object.
 */
package com.melnofen.android.bblearnstream.data;

import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.util.StudentConstantEnum;

public interface StreamItemWithOutline {
    StudentConstantEnum.CourseOutlineType getCourseOutlineType();
    BbStreamCourseOutlineObjectBean getCourseItem();
}
