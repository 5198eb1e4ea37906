/*
 * Implements the video view listener with empty callbacks, so subclasses override only what they
 * need.
 */
package com.melnofen.android.BbKit.adapter;

import com.melnofen.android.BbKit.view.BbVideoView;

public class BbVideoViewListenerSimpleAdapter implements BbVideoView.BbVideoViewListener {
    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }
}
