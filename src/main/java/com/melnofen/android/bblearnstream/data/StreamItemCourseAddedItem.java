/*
 * Stream item for an added course. It stores the course both in the base class and in a public
 * final field and reports no outline object. Its outline type comes from the course's view type,
 * and the attention flag picks the warning or normal course-added icon.
 */
package com.melnofen.android.bblearnstream.data;

import android.widget.TextView;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.util.StudentConstantEnum;

public class StreamItemCourseAddedItem extends StreamItem implements StreamItemWithOutline {

    public final BbStreamCourseBean course;

    public StreamItemCourseAddedItem(boolean isAttention, BbStreamCourseBean course, StreamItemData data, String id) {
        super(course, StreamRowType.ITEM_STANDARD, data, id, isAttention);
        this.course = course;
    }

    @Override
    public void assignSubtitle1Color(TextView subtitleView) {
        if (mIsAttention) {
            subtitleView.setTextColor(subtitleView.getResources().getColor(
                    R.color.stream_row_titlecolor_attention));
        } else {
            super.assignSubtitle1Color(subtitleView);
        }
    }

    @Override
    public BbStreamCourseOutlineObjectBean getCourseItem() {
        return null;
    }

    @Override
    public StudentConstantEnum.CourseOutlineType getCourseOutlineType() {
        // Reads course directly, so it needs a non-null course, whereas getIconResId returns 0
        // when course is null.
        return StudentConstantEnum.CourseOutlineType.getTypeFromValue(course.getCourseViewType());
    }

    @Override
    public int getIconResId() {
        if (course != null) {
            // Uses isAttention(), which reads the same mIsAttention flag set by the constructor.
            return isAttention() ? R.drawable.shared_course_item_added_warning : R.drawable.shared_course_item_added;
        }
        return 0;
    }
}
