/*
 * A stream item asking the user for a review. It has no course bean, the fixed id review_prompt,
 * its own icon, and a title read from the application's resources when it is constructed.
 */
package com.melnofen.android.bblearnstream.data;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblearnstream.R;

public class StreamReviewPrompt extends StreamItem {

    public StreamReviewPrompt() {
        // BbBaseApplication.getInstance() must already return the running application when this is
        // constructed, since the title string is resolved here.
        super(null, StreamRow.StreamRowType.ITEM_REVIEW_PROMPT,
                new StreamItemData("",
                        BbBaseApplication.getInstance().getString(R.string.stream_review_prompt_item_title),
                        Long.MAX_VALUE, null, false, true),
                "review_prompt", false);
    }

    @Override
    public int getIconResId() {
        return R.drawable.stream_item_icon_review_prompt;
    }
}
