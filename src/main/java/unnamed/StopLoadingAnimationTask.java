package unnamed;

import com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter;

/**
 * Posted by a calendar loading row whose load failed: stops the animation and shows the error.
 */
public final class StopLoadingAnimationTask implements Runnable {
    public final CalendarContentAdapter.LoadingViewHolder holder;

    public StopLoadingAnimationTask(CalendarContentAdapter.LoadingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.loadingView.setError();
    }
}
