/*
 * Holder for stream sections and a review-prompt flag, both fixed in the constructor; the section
 * list is stored as given, not copied, so the caller's later edits stay visible.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.mobile.shared.model.stream.bean.StreamSectionBean;

import java.util.List;

public class StreamResponseData {
    public final List<StreamSectionBean> streamSectionBeen;
    public final boolean reviewPromptEnabled;

    public StreamResponseData(final List<StreamSectionBean> streamSectionBeen,
                              final boolean reviewPromptEnabled) {
        this.streamSectionBeen = streamSectionBeen;
        this.reviewPromptEnabled = reviewPromptEnabled;
    }

    public List<StreamSectionBean> getStreamSectionBeen() {
        return this.streamSectionBeen;
    }

    public boolean isReviewPromptEnabled() {
        return this.reviewPromptEnabled;
    }
}
