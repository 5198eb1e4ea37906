/*
 * Switches the two edge shadow views of a folder header on and off as its marquee title starts and
 * stops scrolling. Both callbacks go through one helper, so the left and right shadows always
 * change together.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.view.BbLayerHeaderMarqueeTextView;
import com.melnofen.android.bbstudentshared.adapter.FolderContainerBaseAdapter;

/**
 * Marquee of a folder header title (FolderContainerBaseAdapter): the edge shadows show while the
 * title scrolls and hide when it stops.
 */
public final class FolderHeaderMarqueeAnimationListener implements BbLayerHeaderMarqueeTextView.BbLayerHeaderMarqueeAnimationListener {
    public final FolderContainerBaseAdapter adapter;
    public final View leftShadowView;
    public final View rightShadowView;

    public FolderHeaderMarqueeAnimationListener(FolderContainerBaseAdapter adapter, View leftShadowView, View rightShadowView) {
        this.adapter = adapter;
        this.leftShadowView = leftShadowView;
        this.rightShadowView = rightShadowView;
    }

    @Override
    public void onMarqueeAnimationStart() {
        setShadowsVisible(true);
    }

    @Override
    public void onMarqueeAnimationStop() {
        setShadowsVisible(false);
    }

    /**
     * Hides the shadows with INVISIBLE rather than GONE, so they keep their layout space and
     * nothing shifts when scrolling stops. A null shadow view is skipped.
     */
    private void setShadowsVisible(boolean visible) {
        if (leftShadowView != null) {
            leftShadowView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (rightShadowView != null) {
            rightShadowView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
