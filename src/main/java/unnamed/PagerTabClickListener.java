/*
 * Handles clicks on a pager tab strip: kind 0 moves the strip's pager one page back and any other
 * kind one page forward, relative to its current page; ViewPager clamps the target, so going back
 * from the first page stays there.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;

public final class PagerTabClickListener implements View.OnClickListener {
    public final PagerTabStrip tab;

    public final int kind;

    public PagerTabClickListener(PagerTabStrip tab, int i) {
        this.kind = i;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
    	switch(this.kind) {
    	case 0: this.tab.mPager.setCurrentItem(this.tab.mPager.getCurrentItem() - 1);
    	break;
    	default: this.tab.mPager.setCurrentItem(this.tab.mPager.getCurrentItem() + 1);
    	}
    }
}
