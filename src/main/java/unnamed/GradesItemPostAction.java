package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.instructor.base.InstGradesItemFragment;

/**
 * Posted by GradesItemObserver once the list has items: brings back the first visible row saved
 * with the instance state, then clears it so later data changes do not scroll the list again.
 */
public final class GradesItemPostAction implements Runnable {
    public final GradesItemObserver observer;

    public GradesItemPostAction(GradesItemObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        InstGradesItemFragment fragment = this.observer.fragment;
        RecyclerView.LayoutManager layoutManager = fragment.getContentView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(fragment.savedPosition, 0);
        }
        fragment.savedPosition = 0;
    }
}
