/*
 * Toolbar listener that leaves menu and navigation clicks unhandled. On a toolbar tap it starts
 * the marquee scrolling of the title, unless the marquee is already running.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;

public final class MarqueeToolbarListener implements BbToolbar.ToolbarInteractionListener {
    public final BbMarqueeToolBar marqueeToolbar;

    public MarqueeToolbarListener(BbMarqueeToolBar bbMarqueeToolBar) {
        this.marqueeToolbar = bbMarqueeToolBar;
    }

    @Override
    public boolean onMenuClick() {
        return false;
    }

    @Override
    public boolean onNavigationClick() {
        return false;
    }

    @Override
    public boolean onToolbarTap(BbToolbar bbToolbar, ResizeToolbarAdapter resizeToolbarAdapter) {
        // If the title is already animating or its marquee has started, the method returns false,
        // so a repeated tap neither restarts the marquee nor consumes the tap. Returning true
        // reports that this tap started it.
        if (this.marqueeToolbar.getTitleTv().isInMarqueeAnimation() || this.marqueeToolbar.getTitleTv().isMarqueeStarted()) {
            return false;
        }
        this.marqueeToolbar.startMarquee();
        return true;
    }
}
