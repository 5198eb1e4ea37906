/*
 * Posted by BbKitParallelTabletFragment after a rotation to move the sub view's x to the given
 * pixel offset, which equals the main view's new width, and then to request a layout.
 */
package com.melnofen.mobile.android.bbkit.fragment;

public final class SubViewOffsetRunnable implements Runnable {
    public final BbKitParallelTabletFragment fragment;
    public final int offset;

    public SubViewOffsetRunnable(BbKitParallelTabletFragment bbKitParallelTabletFragment, int offset) {
        this.fragment = bbKitParallelTabletFragment;
        this.offset = offset;
    }

    @Override
    public final void run() {
        this.fragment.mViewSub.setX((float) this.offset);
        this.fragment.mViewSub.requestLayout();
    }
}
