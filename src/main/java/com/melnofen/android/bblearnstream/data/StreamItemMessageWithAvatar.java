/*
 * Message row with an avatar. It hands course, avatar data, text and id to StreamItemWithAvatar
 * and replaces that base's 0 icon with the message icon selector.
 */
package com.melnofen.android.bblearnstream.data;

import com.melnofen.android.bbkit.view.AbstractBbAvatar;
import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;

public class StreamItemMessageWithAvatar extends StreamItemWithAvatar {

    /**
     * Ctor used for this type of item.
     */
    public StreamItemMessageWithAvatar(BbStreamCourseBean course, AbstractBbAvatar.BbAvatarData image,
            StreamItemData text, String id) {
        super(course, image, text, id);
    }

    @Override
    public int getIconResId() {
        return R.drawable.shared_course_object_message_selector;
    }
}
