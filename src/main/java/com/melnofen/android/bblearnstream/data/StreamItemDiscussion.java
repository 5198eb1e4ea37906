/*
 * Discussion item in the stream: a standard row with the discussion icon selector.
 */
package com.melnofen.android.bblearnstream.data;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;

public class StreamItemDiscussion extends StreamItem {

    /**
     * Ctor used for this type of item.
     */
    public StreamItemDiscussion(BbStreamCourseBean course, StreamItemData data, String id) {
        // Attention is fixed to false, so the base class always uses its non-attention colors and
        // line.
        super(course, StreamRowType.ITEM_STANDARD, data, id, false);
    }

    @Override
    public int getIconResId() {
        return R.drawable.shared_course_object_discussion_selector;
    }
}
