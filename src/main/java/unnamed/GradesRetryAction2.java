/*
 * Retries the grades load by calling the presenter's onGradesShowed again with the holder's course
 * id and the filter and sort types the presenter holds at retry time.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class GradesRetryAction2 implements OfflineMsgViewer.RetryAction
{
    public final CourseGradesSubscriber2 holder;

    public GradesRetryAction2(CourseGradesSubscriber2 holder)
    {
        this.holder = holder;
    }

    @Override
    public final void retry()
    {
        holder.presenter.onGradesShowed(holder.courseId, holder.presenter.filterType, holder.presenter.sortType);
    }
}
