/*
 * Binds a schedule's list of calendar items to event rows. onCreateViewHolder inflates the inner
 * item layout and hands itself to each holder, and onBindViewHolder fills the title, the duration
 * text and the third line from the model at that position. The edit permission is fixed at
 * construction and decides for every row whether the options button shows. The click listener is
 * set either way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.editschedule.EditScheduleAdapter;
import com.melnofen.android.bbcoursecalendar.editschedule.ScheduleOptionsClickListener;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

/**
 * The events of one schedule. Option taps go up through the schedule adapter (clickListener) to
 * the sheet; the options button shows only when the user may edit the schedule.
 */
public final class ScheduleEventsAdapter extends RecyclerView.Adapter<ScheduleEventViewHolder> {
    public final EditScheduleAdapter clickListener;
    public final List<CalendarItemsModel> items;
    public final boolean hasEditPermission;

    public ScheduleEventsAdapter(EditScheduleAdapter clickListener, List<CalendarItemsModel> items, boolean hasEditPermission) {
        this.clickListener = clickListener;
        this.items = items;
        this.hasEditPermission = hasEditPermission;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    @NonNull
    @Override
    public ScheduleEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bb_course_calendar_edit_schedule_inner_item, parent, false);
        return new ScheduleEventViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleEventViewHolder holder, int position) {
        CalendarItemsModel model = items.get(position);
        holder.titleView.setText(model.getTitle());
        holder.timeView.setText(CourseCalendarUtil.getDurationTime(model, holder.itemView.getContext()));
        String location = CourseCalendarUtil.getThirdTextForCourseEvent(model);
        holder.linkView.setText(location);
        // An empty third line is set to GONE rather than left blank, so the row keeps no space for
        // it. Visibility is set on every bind, so a recycled holder never keeps the previous row's
        // state.
        holder.linkView.setVisibility(StringUtil.isEmpty(location) ? View.GONE : View.VISIBLE);
        holder.optionsMenu.setVisibility(hasEditPermission ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind, so a recycled holder never acts on the model it
        // showed before.
        holder.optionsMenu.setOnClickListener(new ScheduleOptionsClickListener(holder, model));
    }
}
