/*
 * Turns a click into one page step on the fragment: direction 0 goes to the previous page.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerIndicatorFragment;

public final class PageStepClickListener implements View.OnClickListener {
    public final int direction;
    public final VerticalViewPagerIndicatorFragment fragment;

    public PageStepClickListener(VerticalViewPagerIndicatorFragment fragment, int direction) {
        this.direction = direction;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (direction) {
            case 0:
                this.fragment.pageToPrev();
                break;
            // Any direction other than 0, such as 1 or -1, pages forward.
            default:
                this.fragment.pageToNext();
                break;
        }
    }
}
