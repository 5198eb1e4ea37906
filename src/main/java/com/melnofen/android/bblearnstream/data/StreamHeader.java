/*
 * Header row of the stream list, carrying a title and an attention flag. The flag chooses between
 * the attention and normal resources for the icon, the title color and the vertical line.
 */
package com.melnofen.android.bblearnstream.data;

import com.melnofen.android.bblearnstream.R;

public class StreamHeader extends StreamRow {

    protected boolean mIsAttention;
    protected String mTitle;

    /**
     * Ctor used for headers.
     */
    public StreamHeader(boolean isAttention, String title) {
        // The title doubles as the row id handed to StreamRow, and it is also kept in mTitle for
        // getTitle().
        super(StreamRowType.HEADER, title);

        mIsAttention = isAttention;
        mTitle = title;
    }

    @Override
    public int getBackgroundResId() {
        return super.getBackgroundResId();
    }

    @Override
    public int getIconResId() {
        return mIsAttention ? R.drawable.stream_header_icon_attention : R.drawable.stream_header_icon;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getTitleColorResId() {
        return mIsAttention ? R.color.stream_row_titlecolor_attention : R.color.stream_header_title;
    }

    public int getVerticalLineResId() {
        // The attention branch returns a drawable id, while the normal branch returns a color id.
        // Whoever applies this value must therefore handle either kind of resource.
        return mIsAttention ? R.drawable.stream_selector_item_line_background_attention : R.color.stream_row_line;
    }

    public boolean isAttention() {
        return mIsAttention;
    }
}
