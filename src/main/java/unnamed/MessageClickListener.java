package unnamed;

import android.view.View;

import com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter;
import com.melnofen.android.bblearncalendar.util.CalendarContentDataHelper;
import com.melnofen.android.bbstudentshared.service.CalendarServiceQueryParameter;
import com.melnofen.mobile.student.consts.Constants;

/**
 * Click on a failed calendar loading row: the row starts loading again and the query of its
 * direction is sent again from the date the failed query kept in the row's timestamp.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final CalendarContentAdapter.LoadingViewHolder holder;
    public final CalendarContentDataHelper.CalendarDailyBeanMessage message;

    public MessageClickListener(CalendarContentAdapter.LoadingViewHolder holder, CalendarContentDataHelper.CalendarDailyBeanMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        CalendarContentAdapter adapter = (CalendarContentAdapter) holder.getBindingAdapter();
        if (adapter == null) {
            return;
        }
        Constants.CalendarScrollType direction = message.getViewType() == CalendarContentAdapter.ViewType.HEADER_LOADING_VIEW
                ? Constants.CalendarScrollType.BACKWARD : Constants.CalendarScrollType.FORWARD;
        message.mMessage = CalendarContentDataHelper.LoadingStatus.LOADING.name();
        CalendarContentAdapter.LoadingViewHolder.setNotFailed(holder, true);
        v.setOnClickListener(null);
        CalendarContentAdapter.LoadingViewHolder.startLoading(holder);
        adapter.dataHelper.doRetryRequest(new CalendarServiceQueryParameter(direction, message.mTimestamp, 1));
    }
}
