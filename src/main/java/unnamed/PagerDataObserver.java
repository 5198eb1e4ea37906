/*
 * Reacts to a data change in one of two ways, chosen by kind. Kind 0 writes two fields on a
 * ViewPager2; any other kind forwards the notice to a PagerCallback's onDataChanged.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerDataObserver extends PagerObserverBase {
    public final int kind;
    public final Object target;

    public PagerDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                // Only these two fields are written; no other work happens in this call.
                viewPager2.j = true;
                viewPager2.q.l = true;
                return;
            default:
                ((PagerCallback) this.target).onDataChanged();
                return;
        }
    }
}
