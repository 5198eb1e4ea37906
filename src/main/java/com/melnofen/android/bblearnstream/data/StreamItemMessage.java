package com.melnofen.android.bblearnstream.data;

import com.melnofen.android.bblearnstream.R;

public class StreamItemMessage extends StreamItem {

    /**
     * Ctor used for this type of item.
     */
    public StreamItemMessage(StreamItemData text, String id) {
        // NOTE: Messages args for item. null course, false attention.

        super(null, StreamRowType.ITEM_STANDARD, text, id, false);

    }

    @Override
    public int getIconResId() {
        // Messages carry no course, so the underline is transparent and no header touch listener
        // is installed.
        return R.drawable.shared_course_object_message_selector;
    }
}
