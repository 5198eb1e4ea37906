/*
 * Drives a RecyclerView with sticky day headers over a calendar list of events, messages and
 * loading rows. Queries are run by CalendarContentDataHelper, which calls back into onDataUpdated,
 * onRefreshDataFinished and onLoadDataFailed; the adapter swaps in the new list and passes scroll
 * positions and load states to OnLoadDataListener. Startup counts as finished only after both the
 * forward and the backward query for today have answered. From then on refreshFinished stays true
 * and date-range updates go to the listener. Row view types are ViewType ordinals, mapped back to
 * holders in onCreateViewHolder.
 */
package com.melnofen.android.bblearncalendar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbkit.view.BbLoadingView;
import com.melnofen.android.bblearncalendar.R;
import com.melnofen.android.bblearncalendar.util.CalendarContentDataHelper;
import com.melnofen.android.bblearnshared.adapter.StickyHeaderBaseAdapter;
import com.melnofen.android.bblearnshared.util.RtlUtil;
import com.melnofen.android.bbstudentshared.service.CalendarServiceQueryParameter;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;
import com.melnofen.mobile.student.consts.Constants;
import com.melnofen.mobile.student.model.calendar.bean.CalendarDailyBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageClickListener;
import unnamed.StartLoadingAnimationTask;
import unnamed.StopLoadingAnimationTask;

public class CalendarContentAdapter extends StickyHeaderBaseAdapter {

    /**
     * Several methods call this listener without a null check, so it must be set before data
     * starts arriving.
     */
    public OnLoadDataListener loadDataListener;

    public CalendarContentDataHelper dataHelper;

    /**
     * Null until the first onDataUpdated; getItemCount tolerates null, but getItemViewType and
     * getStickyHeaderTag do not.
     */
    public List<CalendarContentDataHelper.CalendarDailyBeanBase> calendarDailyBeans;

    public Context context;

    public Resources resources;

    public LayoutInflater layoutInflater;

    /**
     * Results whose query date differs from this value are ignored by onRefreshDataFinished.
     */
    public long today;

    /**
     * Date whose row is scrolled to after a load; starts as today and is replaced by refreshData.
     */
    public long targetDate;

    public int lightGreyColor;

    /**
     * First visible position reported by onScrollToPosition; refreshData sets it to -1 so the next
     * BACKWARD update finds targetDate instead of mapping an old position.
     */
    public int scrollPosition;

    public OnItemClickListener onItemClickListener;

    /**
     * DEFAULT means the query for today has not answered yet, NONE that it returned no data, EXIST
     * that it returned data.
     */
    public enum LoadDataResult {
        NONE,
        DEFAULT,
        EXIST
    }

    public LoadDataResult forwardLoadResult = LoadDataResult.DEFAULT;
    public LoadDataResult backwardLoadResult = LoadDataResult.DEFAULT;

    /**
     * Latches true once both today queries have answered; later results are then ignored by
     * onRefreshDataFinished, and range updates are forwarded.
     */
    public boolean refreshFinished = false;

    public static enum LoadDataState {
        START,
        FINISHED,
    }

    /**
     * The ordinals are the RecyclerView view-type ints, so reordering constants changes that
     * mapping; DEFAULT has no holder and makes onCreateViewHolder throw.
     */
    public enum ViewType {
        DEFAULT,
        DAILY_EVENT,
        MESSAGE_DAYS,
        MESSAGE_WEEKS,
        MESSAGE_END_BOTTOM,
        WEEK_NAVIGATOR,
        HEADER_LOADING_VIEW,
        FOOTER_LOADING_VIEW
    }

    public CalendarContentAdapter(Context context, OnLoadDataListener listener,
                                  long today) {
        this.context = context;
        this.resources = context.getResources();
        this.layoutInflater = LayoutInflater.from(this.context);
        this.dataHelper = new CalendarContentDataHelper(context, this);
        this.loadDataListener = listener;
        this.today = today;
        this.targetDate = today;
        // Fallback bar color for events whose course color cannot be parsed.
        this.lightGreyColor = resources.getColor(com.melnofen.android.bblearncalendar.R.color.light_grey);
        this.dataHelper = new CalendarContentDataHelper(context, this);
        this.refreshFinished = false;
    }

    /**
     * FORWARD loads append, so the list is swapped first; BACKWARD loads prepend, so the new
     * position is computed from the old list before it is replaced, which keeps the visible row in
     * place.
     */
    public void onDataUpdated(List<CalendarContentDataHelper.CalendarDailyBeanBase> calendarDailyBeans,
                                 Constants.CalendarScrollType scrollType, boolean isScrolling) {
        switch (scrollType) {
            case FORWARD:
                this.calendarDailyBeans = calendarDailyBeans;
                notifyDataSetChanged();

                // During startup a forward load also scrolls to targetDate, but only when the
                // caller asked for scrolling.
                if(!isInitFinished()) {
                    int position = dataHelper.getDatePosition(calendarDailyBeans, targetDate, true);
                    if(isScrolling) {
                        loadDataListener.onLoadDataRefreshed(position, 0);
                    }

                }

                break;
            case BACKWARD:
                int position;
                // With no previous list, or with scrollPosition -1 after refreshData, there is
                // nothing to map from, so the target date's row is used.
                if (CollectionUtil.isNotEmpty(this.calendarDailyBeans) && scrollPosition >= 0) {
                    position = dataHelper.getNewPosition(this.calendarDailyBeans, scrollPosition);
                } else {
                    position = dataHelper.getDatePosition(calendarDailyBeans, targetDate, true);
                }

                this.calendarDailyBeans = calendarDailyBeans;
                notifyDataSetChanged();
                if(isScrolling) {
                    loadDataListener.onLoadDataRefreshed(position, 0);
                }

                break;
        }
    }

    /**
     * Suppressed until startup finishes, so partial first loads never report a date range.
     */
    public void onCalendarDailyBeansUpdated(long startDate, long endDate) {
        if (refreshFinished && loadDataListener != null) {
            loadDataListener.onCalendarDailyBeansUpdated(startDate, endDate);
        }
    }

    public void onScrollToPosition(int first, int last) {
        // The helper is told only when the first visible row actually changes, not on every scroll
        // tick.
        if(scrollPosition != first) {
            scrollPosition = first;
            dataHelper.onScrollTo(scrollPosition);
        }
    }

    public void onRefreshDataStarted() {
        // The loading state is shown only while nothing is on screen.
        if (loadDataListener != null && CollectionUtil.isEmpty(calendarDailyBeans)) {
            loadDataListener.onLoadDataStateChanged(LoadDataState.START, true);
        }
    }

    /**
     * Only today's queries count toward startup. Example: forward returns data, so it becomes
     * EXIST while backward is still DEFAULT and nothing happens; backward then returns nothing, so
     * it becomes NONE, startup finishes and onTodayQueryFinished(true, false) is sent.
     */
    public void onRefreshDataFinished(CalendarServiceQueryParameter param, boolean hasData) {
        if (refreshFinished || param.mQueryDate != today) {
            return;
        }

        switch (param.mDataQueryType) {
            case FORWARD:
                forwardLoadResult = hasData ? LoadDataResult.EXIST : LoadDataResult.NONE;
                break;
            case BACKWARD:
                backwardLoadResult = hasData ? LoadDataResult.EXIST : LoadDataResult.NONE;
                break;
        }

        if (isInitFinished()) {
            loadDataListener.onTodayQueryFinished(backwardLoadResult == LoadDataResult.NONE, forwardLoadResult == LoadDataResult.NONE);
            loadDataListener.onLoadDataStateChanged(LoadDataState.FINISHED, true);
            // Set before onCalendarDailyBeansUpdated, which only forwards once this flag is true.
            refreshFinished = true;
            onCalendarDailyBeansUpdated(dataHelper.getStartDate(true), dataHelper.getDataEndDate());
        }

    }

    public void onLoadDataFailed(int errorCode, String errorMessage, Constants.CalendarScrollType scrollType) {
        loadDataListener.onLoadDataFailed(true, errorCode, errorMessage);
        if(CollectionUtil.isNotEmpty(calendarDailyBeans)) {
            // Rebinds the current list with isScrolling false, so a failure never triggers a
            // scroll callback.
            onDataUpdated(calendarDailyBeans, scrollType, false);
        }
    }

    public void refreshData(long targetDate) {
        // The helper decides whether a new load is needed; if not, the list, target date and
        // scroll position stay unchanged.
        boolean needLoadData = dataHelper.doRefreshData(targetDate);
        if (needLoadData) {
            loadDataListener.onLoadDataStateChanged(LoadDataState.START, true);
            this.targetDate = targetDate;
            scrollPosition = -1;
            if (calendarDailyBeans != null && calendarDailyBeans.size() > 0) {
                // Clears the shown rows so stale dates are not displayed while the new load runs.
                calendarDailyBeans.clear();
                notifyDataSetChanged();
            }
        }
    }

    public void refreshOfflineData(long targetDate) {
        dataHelper.callQueryData(targetDate);
    }

    public void retryRequest(CalendarServiceQueryParameter param) {
        dataHelper.doRetryRequest(param);
    }

    public long getToday() {
        return this.today;
    }

    public int getDatePosition(long date) {
        return dataHelper.getDatePosition(this.calendarDailyBeans, date, false);
    }

    public long getPositionDate(int position) {
        return dataHelper.getPositionDate(this.calendarDailyBeans, position);
    }

    public ArrayList<CalendarDailyBean> getCalendarDailyBeans(long startDate, long endDate) {
        return dataHelper.getCalendarDailyBeans(startDate, endDate);
    }

    public boolean isInitFinished() {
        // True only when both directions have left DEFAULT, whether they found data or not.
        return forwardLoadResult != LoadDataResult.DEFAULT && backwardLoadResult != LoadDataResult.DEFAULT;
    }

    public boolean isRequestCanceled() {
        // Treated as not canceled when no listener is set.
        return loadDataListener != null ? loadDataListener.isDataLoadCanceled() : false;
    }

    public void onDestroy() {
        if (dataHelper != null) {
            dataHelper.onDestroy();
        }
    }

    /**
     * Renders message rows; the bound bean must be a CalendarDailyBeanMessage or the cast in bind
     * fails.
     */
    public static class MessageViewHolder extends BaseViewHolder {

        public TextView messageTitleView;
        public View messageTitleContainer;

        public MessageViewHolder(LinearLayout itemView, ViewType viewType) {
            super(itemView);
            messageTitleView = (TextView) itemView.findViewById(com.melnofen.android.bblearncalendar.R.id.calendar_item_message_title);
            messageTitleContainer = itemView.findViewById(com.melnofen.android.bblearncalendar.R.id.calendar_item_message_title_container);
            switch (viewType) {
                case MESSAGE_DAYS:
                    messageTitleContainer.setBackgroundResource(R.drawable.calendar_locked_background_repeat);
                    // Alpha 127 of 255 draws the locked pattern at about half opacity; the
                    // end-of-course pattern stays fully opaque.
                    messageTitleContainer.getBackground().setAlpha(127);
                    break;
                case MESSAGE_WEEKS:
                    messageTitleContainer.setBackgroundResource(R.drawable.calendar_locked_background_repeat);
                    messageTitleContainer.getBackground().setAlpha(127);
                    break;
                case MESSAGE_END_BOTTOM:
                    messageTitleContainer.setBackgroundResource(R.drawable.calendar_end_of_course_repeat);
                    break;
            }

        }

        @Override
        public void bind(CalendarContentDataHelper.CalendarDailyBeanBase dailyBean) {
            super.bind(dailyBean);
            CalendarContentDataHelper.CalendarDailyBeanMessage beanMessage = (CalendarContentDataHelper.CalendarDailyBeanMessage) dailyBean;
            messageTitleView.setText(beanMessage.mMessage);
        }
    }

    /**
     * Shows a loading or failed row; bound and notFailed hold the last applied state so rebinding
     * with the same state does not restart the animation or reset the click listener.
     */
    public static class LoadingViewHolder extends BaseViewHolder {

        public boolean bound;
        public BbLoadingView loadingView;
        public boolean notFailed;

        public LoadingViewHolder(LinearLayout itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
            loadingView.setColorStyle(BbLoadingView.ColorStyle.MAGENTA_GREEN);
            startLoadingAnimation();
            // False here together with bound false means the first message bind always applies its
            // state.
            notFailed = false;

        }

        public static void startLoading(LoadingViewHolder holder) {
            holder.startLoadingAnimation();
        }

        public static boolean setNotFailed(LoadingViewHolder holder, boolean notFailed) {
            holder.notFailed = notFailed;
            return notFailed;
        }

        @Override
        public void bind(CalendarContentDataHelper.CalendarDailyBeanBase dailyBean) {
            super.bind(dailyBean);
            // Non-message beans get only the base binding and leave the loading state as it was.
            if(!(dailyBean instanceof CalendarContentDataHelper.CalendarDailyBeanMessage)) {
                return;
            }
            CalendarContentDataHelper.CalendarDailyBeanMessage beanMessage = (CalendarContentDataHelper.CalendarDailyBeanMessage) dailyBean;

            // Any message other than the FAILED status name counts as not failed. Example: a
            // loading message first starts the animation; a later FAILED message flips the flag,
            // stops the animation and attaches a MessageClickListener.
            boolean notFailedFuture = !StringUtil.equals(beanMessage.mMessage, CalendarContentDataHelper.LoadingStatus.FAILED.name());
            if(notFailedFuture != this.notFailed || !this.bound) {
                if(CalendarContentDataHelper.LoadingStatus.FAILED.name().equals(beanMessage.mMessage)) {
                    stopLoadingAnimation();
                    itemView.setOnClickListener(new MessageClickListener(this, beanMessage));
                } else {
                    startLoadingAnimation();
                    itemView.setOnClickListener(null);
                }

                this.bound = true;
                this.notFailed = notFailedFuture;
            }
        }

        /**
         * Posted to the item view's message queue, so the animation change runs after the current
         * bind pass.
         */
        public final void startLoadingAnimation() {
            itemView.post(new StartLoadingAnimationTask(this));
        }

        public final void stopLoadingAnimation() {
            itemView.post(new StopLoadingAnimationTask(this));
        }
    }

    /**
     * Inner class because it reads the adapter's lightGreyColor and onItemClickListener.
     */
    public class EventViewHolder extends BaseViewHolder implements View.OnClickListener {
        public View courseColorView;
        public ImageView courseIconView;
        public TextView courseNameView;
        public TextView assessmentNameView;
        public TextView dueDateView;
        public CalendarContentDataHelper.CalendarDailyBeanEvent event;

        public EventViewHolder(LinearLayout itemView) {
            super(itemView);
            courseColorView = itemView.findViewById(com.melnofen.android.bblearncalendar.R.id.calendar_item_course_color);
            courseIconView = (ImageView) itemView.findViewById(com.melnofen.android.bblearncalendar.R.id.calendar_item_course_icon);
            courseNameView = (TextView) itemView.findViewById(com.melnofen.android.bblearncalendar.R.id.calendar_item_course_name);
            assessmentNameView = (TextView) itemView.findViewById(com.melnofen.android.bblearncalendar.R.id.calendar_item_assessment_name);
            dueDateView = (TextView) itemView.findViewById(com.melnofen.android.bblearncalendar.R.id.calendar_item_due_date);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(CalendarContentDataHelper.CalendarDailyBeanBase dailyBean) {
            super.bind(dailyBean);
            event = (CalendarContentDataHelper.CalendarDailyBeanEvent) dailyBean;
            courseColorView.setBackgroundColor(UiUtil.parseColor(event.mCourseColor, lightGreyColor));
            courseIconView.setImageResource(event.mIconResId);
            courseNameView.setText(event.mCourseName);
            assessmentNameView.setText(event.mCourseWorkTitle);
            // The due-date line is hidden when the event has no overdue text.
            if (!StringUtil.isEmpty(event.mOverDueString)) {
                dueDateView.setText(event.mOverDueString);
                dueDateView.setVisibility(View.VISIBLE);
            } else {
                dueDateView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Passes the last bound event; event is null if the row is clicked before any bind.
            if(onItemClickListener != null) {
                onItemClickListener.onItemClicked(v, event);
            }
        }
    }

    /**
     * Base binding for every row: rows whose visibility is not VISIBLE are disabled and drawn at
     * 60% alpha.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public int adapterPosition;
        public LinearLayout itemLayout;

        public BaseViewHolder(LinearLayout itemView) {
            super(itemView);
            itemLayout = itemView;
        }

        public void bind(CalendarContentDataHelper.CalendarDailyBeanBase dailyBean) {
            boolean visible = dailyBean.mVisibility == ConditionAvailableVisibility.VISIBLE.getValue();
            itemLayout.setEnabled(visible);
            itemLayout.setAlpha(visible ? 1f : 0.6f);
            // Top padding matches the bottom padding when mPaddingBoth is set and is 0 otherwise;
            // the other sides keep their values.
            itemLayout.setPadding(itemLayout.getPaddingLeft(), dailyBean.mPaddingBoth ? itemLayout.getPaddingBottom() : 0, itemLayout.getPaddingRight(), itemLayout.getPaddingBottom());
        }
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeIndex) {
        // The index is the ordinal returned by getItemViewType.
        ViewType viewType = ViewType.values()[viewTypeIndex];
        View itemView = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case DAILY_EVENT:
                itemView = layoutInflater.inflate(R.layout.calendar_include_content_item_content, parent, false);
                holder = new EventViewHolder((LinearLayout)itemView);
                break;
            case MESSAGE_WEEKS:
                itemView = layoutInflater.inflate(R.layout.calendar_include_content_item_message_weeks, parent, false);
                holder = new MessageViewHolder((LinearLayout)itemView, viewType);
                break;
            case MESSAGE_DAYS:
            case MESSAGE_END_BOTTOM:
                itemView = layoutInflater.inflate(R.layout.calendar_include_content_item_message, parent, false);
                holder = new MessageViewHolder((LinearLayout)itemView, viewType);
                break;
            // Week-navigator rows reuse MessageViewHolder; no case in its switch matches, so no
            // background is set.
            case WEEK_NAVIGATOR:
                itemView = layoutInflater.inflate(R.layout.calendar_include_content_item_week_navigator, parent, false);
                holder = new MessageViewHolder((LinearLayout)itemView, viewType);
                break;
            case HEADER_LOADING_VIEW:
            case FOOTER_LOADING_VIEW:
                itemView = layoutInflater.inflate(R.layout.calendar_include_content_item_loading, parent, false);
                holder = new LoadingViewHolder((LinearLayout)itemView);
                break;
            default:
                // Reached for DEFAULT, the only constant with no holder.
                Logr.error("CalendarContentAdapter", "Unknown viewType " + viewTypeIndex + " in onCreateViewHolder ");
                throw new IllegalArgumentException("Invalid viewType:" + viewTypeIndex);
        }
        return (BaseViewHolder)holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Ignores positions outside the current list, which can happen right after the list is
        // swapped or cleared.
        if(position < 0 || position >= calendarDailyBeans.size()) {
            return;
        }

        CalendarContentDataHelper.CalendarDailyBeanBase dailyBean = calendarDailyBeans.get(position);
        ((BaseViewHolder)viewHolder).bind(dailyBean);
        ((BaseViewHolder)viewHolder).adapterPosition = position;
    }

    @Override
    public int getItemViewType(int position) {
        return calendarDailyBeans.get(position).getViewType().ordinal();
    }

    @Override
    public long getStickyHeaderTag(int position) {
        CalendarContentDataHelper.CalendarDailyBeanBase dailyBean = calendarDailyBeans.get(position);
        if(dailyBean instanceof CalendarContentDataHelper.CalendarDailyBeanEvent) {
            return ((CalendarContentDataHelper.CalendarDailyBeanEvent)dailyBean).mTimestamp;
        } else if(dailyBean instanceof CalendarContentDataHelper.CalendarTodayEmptyBeanMessage) {
            return ((CalendarContentDataHelper.CalendarTodayEmptyBeanMessage)dailyBean).mTimestamp;
        } else {
            return -1L;
        }
    }

    @Override
    public void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView viewByDate = viewHolder.itemView.findViewById(R.id.calendar_item_week_title);
        TextView todayPill = viewHolder.itemView.findViewById(R.id.today_pill);

        viewByDate.setText(DateUtil.getDayOfWeekString(getStickyHeaderTag(position)));

        // The today pill appears when the header's day is zero days from today.
        if(DateUtil.daysBetween(getStickyHeaderTag(position), today) == 0) {
            todayPill.setVisibility(View.VISIBLE);
        } else {
            todayPill.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateStickyHeaderViewHolder(ViewGroup parent) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_content_item_head_decoration, parent, false);
        // The header follows the current RTL or LTR direction.
        header.setLayoutDirection(RtlUtil.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return new RecyclerView.ViewHolder(header) {};
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return CollectionUtil.isEmpty(calendarDailyBeans) ? 0 : calendarDailyBeans.size();
    }

    public interface OnLoadDataListener  {

        void onLoadDataStateChanged(LoadDataState state, boolean isRefresh);

        void onLoadDataRefreshed(int currentPosition, final int offsetTop);

        boolean isDataLoadCanceled();

        void onLoadDataFailed(boolean isRefresh, int errorCode, String message);

        void onCalendarDailyBeansUpdated(long startDate, long endDate);

        /**
         * startOfCourse is true when the backward query for today found nothing, endOfCourse when
         * the forward one did.
         */
        void onTodayQueryFinished(boolean startOfCourse, boolean endOfCourse);
    }

    public interface OnItemClickListener {
        void onItemClicked(View view, CalendarContentDataHelper.CalendarDailyBeanEvent event);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
