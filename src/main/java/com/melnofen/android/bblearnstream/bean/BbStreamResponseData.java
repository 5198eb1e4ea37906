/*
 * Bundles a list of stream sections with a review-prompt flag; both fields are final and set once
 * in the constructor.
 */
package com.melnofen.android.bblearnstream.bean;

import java.util.List;

public class BbStreamResponseData
{
    /**
     * Raw List, so the element type returned by the getter is unchecked; the list stays mutable
     * through that reference.
     */
    public final List streamSectionBeen;
    public final boolean reviewPromptEnabled;

    public BbStreamResponseData(List<BbStreamSectionBean> streamSectionBeenList, boolean flag)
    {
        streamSectionBeen = streamSectionBeenList;
        reviewPromptEnabled = flag;
    }

    public List<BbStreamSectionBean> getStreamSectionBeen()
    {
        return streamSectionBeen;
    }

    public boolean isReviewPromptEnabled()
    {
        return reviewPromptEnabled;
    }
}
