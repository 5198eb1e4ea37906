/*
 * An accessibility action that reads the current item of the view it is given. When holder's pager
 * accepts user input, it passes that item minus one to the pager's c.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

// Moves the pager to the previous page when user input is enabled
public final class ViewPagerAccessibilityCommand implements AccessibilityViewCommand {

    public final PagerCallback holder;

    public ViewPagerAccessibilityCommand(PagerCallback holder) {
        this.holder = holder;
    }

    @Override
    public final boolean perform(View view, CommandArguments commandArguments) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        int viewCurrentItem = viewPager2.getCurrentItem();
        // From item 3 the page is 2; from item 0 it is -1, which is passed on unchanged.
        int page = viewCurrentItem - 1;
        ViewPager2 viewPager = holder.viewPager;
        if (viewPager.isUserInputEnabled()) {
            viewPager.c(page, true);
        }
        // Reports the action as handled even when input is disabled and nothing is done.
        return true;
    }
}
