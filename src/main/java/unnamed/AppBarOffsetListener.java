/*
 * Records in the shared AppBarLayoutUtil whether the app bar is fully expanded (headerAtTop) or
 * fully collapsed (footerAtBottom), each time its vertical offset changes.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.refreshview.util.AppBarLayoutUtil;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public final AppBarLayoutUtil appBarUtil;
    
    public AppBarOffsetListener(final AppBarLayoutUtil appBarUtil) {
        this.appBarUtil = appBarUtil;
    }
    
    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int n) {
        this.appBarUtil.headerAtTop = (n >= 0);
        // The offset runs from 0 down to minus the total scroll range, so with a range of 200 an
        // offset of -200 gives 0 and sets the flag.
        this.appBarUtil.footerAtBottom = (appBarLayout.getTotalScrollRange() + n <= 0);
    }
}
