/*
 * Stream item that is always built without attention. It holds an optional event bean, set after
 * construction, and picks the event icon selector from the attention flag.
 */
package com.melnofen.android.bblearnstream.data;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;
import com.melnofen.android.bblearnstream.bean.BbStreamEventBean;

public class StreamItemEvent extends StreamItem {

    /**
     * Null until setEventBean is called, because the constructor does not take a bean.
     */
    public BbStreamEventBean eventBean;
    /**
     * Ctor used for this type of item.
     */
    public StreamItemEvent(BbStreamCourseBean course, StreamItemData data, String id) {
        super(course, StreamRowType.ITEM_STANDARD, data, id, false);

    }
    
    public BbStreamEventBean getEventBean() {
        return eventBean;
    }

    @Override
    public int getIconResId() {
        return mIsAttention ? R.drawable.shared_course_object_event_warning_selector :R.drawable.shared_course_object_event_selector;
    }

    public void setEventBean(BbStreamEventBean bean) {
        eventBean = bean;
    }
}
