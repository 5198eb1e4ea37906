package unnamed;

import com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter;

/**
 * Posted by a calendar loading row: starts its loading animation.
 */
public final class StartLoadingAnimationTask implements Runnable {
    public final CalendarContentAdapter.LoadingViewHolder holder;

    public StartLoadingAnimationTask(CalendarContentAdapter.LoadingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.loadingView.loading();
    }
}
