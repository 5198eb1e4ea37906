/*
 * Runnable that calls displayBar on the held offline message bar each time it runs.
 */
package com.melnofen.mobile.android.bbkit.view;

public final class OfflineMsgBarUpdateTask implements Runnable {

    public final BbKitOfflineMsgBar msgBar;

    public OfflineMsgBarUpdateTask(BbKitOfflineMsgBar msgBar) {
        this.msgBar = msgBar;
    }

    @Override
    public final void run() {
        BbKitOfflineMsgBar.displayBar(msgBar);
    }
}
