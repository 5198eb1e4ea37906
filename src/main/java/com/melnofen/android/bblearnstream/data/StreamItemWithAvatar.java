/*
 * Base for item rows that show an avatar. It fixes the row type to ITEM_WITH_AVATAR and attention
 * to false, and it stores the avatar data for views to read. Its icon is 0 unless a subclass
 * overrides it, as the message variant does.
 */
package com.melnofen.android.bblearnstream.data;

import com.melnofen.android.bbkit.view.AbstractBbAvatar;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;

public abstract class StreamItemWithAvatar extends StreamItem {

    /**
     * Stored as given, with no null check, and returned unchanged by getAvatarData.
     */
    protected AbstractBbAvatar.BbAvatarData mAvatarData;

    /**
     * Ctor used for items with avatars. These items are never attention items.
     */
    public StreamItemWithAvatar(BbStreamCourseBean course, AbstractBbAvatar.BbAvatarData avatarData,
            StreamItemData text, String id) {
        super(course, StreamRowType.ITEM_WITH_AVATAR, text, id, false/*isAttention*/);

        mAvatarData = avatarData;
    }

    public AbstractBbAvatar.BbAvatarData getAvatarData() {
        return mAvatarData;
    }

    @Override
    public int getIconResId() {
        return 0;
    }
}
