/*
 * Touch listener that returns a swiped recycler row to its normal state when a touch lands outside
 * it. Every event re-enables pull to refresh. When no row is swiped (swipedPos below 0), nothing
 * else happens; otherwise down, up and move events inside the row's visible vertical bounds go to
 * the helper's gesture detector. The listener never consumes an event.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.util.SwipeHelper;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final SwipeHelper helper;

    public SwipeTouchListener(SwipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.helper.pullToRefreshLayout.setDisableRefresh(false);
        if (this.helper.swipedPos < 0) {
            return false;
        }
        Point point = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
        // A null holder, as for a position not currently laid out, skips the check and leaves the
        // row swiped.
        RecyclerView.ViewHolder holder = this.helper.recyclerView.findViewHolderForAdapterPosition(this.helper.swipedPos);
        if (holder != null) {
            View itemView = holder.itemView;
            Rect rect = new Rect();
            itemView.getGlobalVisibleRect(rect);
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Only the vertical range is tested, and with strict bounds, so a touch exactly on
                // the row's top or bottom edge counts as outside.
                if (rect.top < point.y && rect.bottom > point.y) {
                    this.helper.gestureDetector.onTouchEvent(motionEvent);
                    return false;
                }
                // A touch outside the swiped row resets it
                this.helper.recoverQueue.add(Integer.valueOf(this.helper.swipedPos));
                SwipeHelper swipeHelper = this.helper;
                swipeHelper.swipedPos = -1;
                swipeHelper.notifyPendingItemChanges();
                return false;
            }
        }
        return false;
    }
}
