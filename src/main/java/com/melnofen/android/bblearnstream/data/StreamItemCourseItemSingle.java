/*
 * Stream item for a single course outline object. Its course comes from the object itself. Both
 * the outline type and the icon are derived from the object's outline type code, and the attention
 * flag chooses the warning variant of the icon selector.
 */
package com.melnofen.android.bblearnstream.data;

import android.widget.TextView;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.util.BbDocumentIconUtil;
import com.melnofen.android.bblearnstream.util.StudentConstantEnum;

public class StreamItemCourseItemSingle extends StreamItem implements StreamItemWithOutline {

    public final BbStreamCourseOutlineObjectBean courseItem;

    public StreamItemCourseItemSingle(boolean isAttention, BbStreamCourseOutlineObjectBean item, StreamItemData data,
            String id) {
        // item must be non-null, because its course is read in this call before the field is
        // assigned.
        super(item.getCourse(), StreamRowType.ITEM_STANDARD, data, id, isAttention);

        courseItem = item;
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
        return courseItem;
    }

    @Override
    public StudentConstantEnum.CourseOutlineType getCourseOutlineType() {
        // Converts the raw outline type code with CourseOutlineType.getTypeFromValue, the same
        // conversion getIconResId passes to BbDocumentIconUtil together with the attention flag.
        return StudentConstantEnum.CourseOutlineType.getTypeFromValue(courseItem.getCourseOutLineType());
    }

    @Override
    public int getIconResId() {
        return courseItem != null ? BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(
                StudentConstantEnum.CourseOutlineType.getTypeFromValue(courseItem.getCourseOutLineType()),
                mIsAttention, courseItem) : 0;
    }
}
