/*
 * Backs a RecyclerView of course collaboration sessions from one flat list of view data, with four
 * row kinds: the course room row, other session rows, a section header with a session filter, and
 * a room access row. The view type of each row is its ItemViewType ordinal, and fromValue turns it
 * back into the enum when holders are created and bound. Items are replaced as a whole by
 * updateCourseCollabSessionsViewDatas, and the filter title and dates are kept on the adapter for
 * the header to show. Clicks and switch toggles go to the adapter itself, which passes them to the
 * OnItemClickedListener. Several paths read the item at index 0 as the course room.
 */
package com.melnofen.android.coursecollabsessions.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragment;
import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.android.coursecollabsessions.view.CourseCollabSessionsListItemView;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.android.coursecollabsessions.viewdata.ItemViewType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.CollabSessionViewHolder;
import unnamed.FieldStatusHelper;
import unnamed.SessionViewHolder;
import unnamed.SimpleViewHolder;

/**
 * One adapter instance is the click and checked-change listener for every row. onClick tells the
 * sources apart by view id and falls back to the position tag set during binding.
 */
public class CourseCollabSessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    public final Context context;
    public final AbstractViewer viewer;

    /**
     * Used only to show the offline error when a switch is toggled without a network.
     */
    public final CourseCollabSessionsFragment fragment;
    public final OnItemClickedListener<CourseCollabSessionsViewData> itemClickListener;
    /**
     * Owned by the adapter and changed only by the update and remove methods, each of which
     * notifies the RecyclerView afterwards.
     */
    public final ArrayList<CourseCollabSessionsViewData> items;

    /**
     * Shown in the header filter. When it equals "Sessions in Range" the date range pickers are
     * shown; any other value, such as this default, hides them.
     */
    public String sectionFilterTitle = "Upcoming Sessions";
    /**
     * The start and end dates are shown in the header pickers and passed back to the listener when
     * a picker is tapped. Both stay null until updateOtherSessionsDate sets them.
     */
    public String startDate = null;
    public String endDate =null;
    /**
     * Read while binding the header, together with the user role, to decide whether the filter is
     * shown.
     */
    public String courseId;
    public CourseCollabSessionsAdapter(
            CourseCollabSessionsFragment fragment,
            Context context, OnItemClickedListener<CourseCollabSessionsViewData> itemClickListener, AbstractViewer viewer) {
        this.items = new ArrayList<>();
        this.fragment = fragment;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.viewer = viewer;
    }

    /**
     * Drops every OTHER_SESSION_ITEM row and keeps the course room, header and room access rows.
     */
    public final void removeOtherSessions(){
        Iterator<CourseCollabSessionsViewData> iterator = items.iterator();
        // Iterator.remove is used so that removing during the walk does not throw
        // ConcurrentModificationException.
        while (iterator.hasNext())
        {
            if (iterator.next().getViewType() ==  ItemViewType.OTHER_SESSION_ITEM){
                iterator.remove();
            }
        }
        // Several positions may disappear, so a full refresh is used. It also rebinds the header,
        // so the header shows the filter values just stored by the callers.
        notifyDataSetChanged();

    }

    /**
     * A null or empty result leaves the list empty. courseId is stored before the notify so that
     * header binding sees the new course.
     */
    public void updateCourseCollabSessionsViewDatas(List<CourseCollabSessionsViewData> result, String courseId) {
        this.courseId=courseId;
        items.clear();
        if (CollectionUtil.isNotEmpty(result)) {
            items.addAll(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the new filter and range, then clears the old session rows. The header picks up the
     * new values through the refresh that removeOtherSessions triggers.
     */
    public void updateOtherSessionsDate(String sectionFilterTitle, String startDate, String endDate) {
        this.sectionFilterTitle=sectionFilterTitle;
        this.startDate=startDate;
        this.endDate=endDate;
        removeOtherSessions();
    }

    /**
     * Changes only the title and keeps the earlier startDate and endDate, which are still passed
     * to the pickers.
     */
    public void updateOtherSessionsItem(String sectionFilterTitle) {
        this.sectionFilterTitle=sectionFilterTitle;
        removeOtherSessions();
    }

    /**
     * Position 0 and the room access row are refreshed, so the course room item must sit at index 0.
     */
    public void updateCourseCollabSessionsCourseRoom() {
        notifyItemChanged(0);
        // The join button style on the room access row comes from item 0's state, so each such row
        // is refreshed together with position 0.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == ItemViewType.ROOM_ACCESS_ITEM) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the int view type RecyclerView caches holders by. Reordering the enum
        // constants changes these ints, but create and bind both convert through fromValue, so the
        // two stay in step.
        return items.get(position).getViewType().ordinal();
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {

        // Positions whose type cannot be mapped back are left unbound.
        ItemViewType type = ItemViewType.fromValue(getItemViewType(position));
        if (type == null) {
            return;
        }

        CourseCollabSessionsViewData data = items.get(position);
        switch (type) {
            case COURSE_ROOM_ITEM:
            case OTHER_SESSION_ITEM:
                // Course room and other session rows share the same list item view. The position
                // tag is what onClick's fallback branch uses to find the data.
                CourseCollabSessionsListItemView listItemView = (CourseCollabSessionsListItemView) viewHolder.itemView;
                listItemView.fillData(data);
                listItemView.setTag(position);
                listItemView.setOnClickListener(this);
                // The secondary view can be a switch, whose toggles go to onCheckedChanged, or a
                // settings icon that is tapped like the row. Otherwise its listener, tag and
                // clickability are cleared, so a recycled view does not keep a handler from an
                // earlier row.
                View roderIcon = listItemView.getSecondaryImageView();
                if (roderIcon instanceof BbKitSwitch) {
                    BbKitSwitch bbKitSwitch = (BbKitSwitch) roderIcon;
                    bbKitSwitch.setOnCheckedChangeListener(this);
                }else if(data.isShowSettingOptions()){
                    roderIcon.setTag(position);
                    roderIcon.setOnClickListener(this);
                }else if(roderIcon != null){
                    roderIcon.setOnClickListener(null);
                    roderIcon.setClickable(false);
                    roderIcon.setTag(null);
                }
                // This runs after setOnClickListener, because setOnClickListener makes the view
                // clickable again. Setting it last lets non-clickable data win.
                listItemView.setClickable(data.isClickable());
                break;
            case SECTION_HEADER_ITEM :
                SessionViewHolder sessionViewHolder = (SessionViewHolder)viewHolder;
                TextView sectionHeaderView = sessionViewHolder.sectionHeaderView;
                View sessionRangePicker = sessionViewHolder.sessionRangePicker;
                TextView endDatePicker = sessionViewHolder.endDateView;
                TextView startDatePicker = sessionViewHolder.startDateView;
                View sectionFilter = sessionViewHolder.sectionFilter;
                BbKitTextView sectionFilterView = sessionViewHolder.sectionFilterView;

                // The visible text and the accessibility text come from the same primary info.
                sectionHeaderView.setText(data.getPrimaryInfo().getDisplayString());
                sectionHeaderView.setContentDescription(data.getPrimaryInfo().getAxString());

                // Ultra students get no session filter
                if (!CommonUtil.isStudent()||!CommonUtil.isUltra(courseId)){
                    sectionFilter.setVisibility(View.VISIBLE);
                    sectionFilterView.setText(this.sectionFilterTitle);
                    startDatePicker.setText(this.startDate);
                    endDatePicker.setText(this.endDate);
                    // With the title "Sessions in Range" the range row and both picker views
                    // become VISIBLE. With "Upcoming Sessions" they are all GONE.
                    sessionRangePicker.setVisibility(StringUtil.equals(this.sectionFilterTitle,"Sessions in Range")? View.VISIBLE: View.GONE);
                    sectionFilterView.setText(this.sectionFilterTitle);
                    startDatePicker.setText(this.startDate);
                    endDatePicker.setText(this.endDate);
                    sessionRangePicker.setVisibility(StringUtil.equals(this.sectionFilterTitle,"Sessions in Range")? View.VISIBLE: View.GONE);
                    sessionViewHolder.startPickerView.setVisibility(StringUtil.equals(this.sectionFilterTitle,"Sessions in Range")? View.VISIBLE: View.GONE);
                    sessionViewHolder.endPickerView.setVisibility(StringUtil.equals(this.sectionFilterTitle,"Sessions in Range")? View.VISIBLE: View.GONE);
                    // These three views reach onClick, which separates them by the ids
                    // tv_section_filter, ll_start_date_picker and ll_end_date_picker.
                    sectionFilterView.setOnClickListener(this);
                    sessionViewHolder.startDatePicker.setOnClickListener(this);
                    sessionViewHolder.endDatePicker.setOnClickListener(this);
                }else{
                    sectionFilter.setVisibility(View.GONE);
                }

                break;
            case ROOM_ACCESS_ITEM :
                CollabSessionViewHolder collabSessionViewHolder = (CollabSessionViewHolder)viewHolder;
                View joinRoomView =  collabSessionViewHolder.joinRoomView;
                View manageSessionsView =  collabSessionViewHolder.manageSessionsText;
                TextView joinRoomTextView  = collabSessionViewHolder.joinRoomTextView;
                joinRoomView.setOnClickListener(this);
                // The button state is read from item 0's session item. Inactive gives ghost grey
                // with "enter now". Active with a live session gives purple with "join now".
                // Active without a live session gives dark grey with "enter now".
                if(!items.get(0).getCourseCollabSessionItem().isActive()){
                    joinRoomView.setBackground(ContextCompat.getDrawable(context, R.drawable.course_collab_sessions_bg_goast_grey));
                    joinRoomTextView.setText(R.string.bb_course_collab_sessions_course_room_enter_now);
                }else{
                    if(items.get(0).getCourseCollabSessionItem().isSessionAlive()){
                        joinRoomView.setBackground(ContextCompat.getDrawable(context, com.melnofen.mobile.android.bbkit.R.drawable.bbkit_bg_purple));
                        joinRoomTextView.setText(R.string.bb_course_collab_sessions_course_room_join_now);
                    }else{
                        joinRoomView.setBackground(ContextCompat.getDrawable(context, R.drawable.course_collab_sessions_bg_dark_grey));
                        joinRoomTextView.setText(R.string.bb_course_collab_sessions_course_room_enter_now);
                    }
                }
                // The manage link is shown only to instructors whose item at index 2 has a
                // non-empty manage sessions URL. onClick reads the URL from the same index.
                if(CommonUtil.isInstructor()&&
                        !StringUtil.isEmpty(items.get(2).getCourseCollabSessionItem().getManageSessionsUrl())){
                    manageSessionsView.setVisibility(View.VISIBLE);
                    manageSessionsView.setOnClickListener(this);
                }else{
                    manageSessionsView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When offline, the switch is set back to its previous state and the fragment shows an
        // offline error, so the UI does not show a change that was never sent.
        if(!DeviceUtil.isNetworkAvailable(context)) {
            compoundButton.setChecked(!isChecked);
            CommonException exception = new CommonException(CommonError.OFFLINE);
            fragment.showError(exception);
        }else{
            // Only pressed switches count, so programmatic changes such as the revert above are
            // not reported as user toggles.
            if(compoundButton.isPressed()){
                // The toggle always applies to the course room session held at index 0.
                String sessionId = items.get(0).getCourseCollabSessionItem().getSessionId();
                itemClickListener.onItemClicked(isChecked,sessionId);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The fixed ids from the header and room access layouts are checked first. Any other view
        // is treated as a list row or secondary icon and resolved through its tag.
        if (view.getId() == R.id.manage_sessions) {
            itemClickListener.onItemClicked(items.get(2).getCourseCollabSessionItem().getManageSessionsUrl());
        }else if (view.getId() == R.id.join_room){
            CourseCollabSessionsViewData data = items.get(0);
            // The join button is not a BbKitListItemView, so the type depends on item 0. If item 0
            // is COURSE_ROOM_ITEM, LIST_ITEM is sent; any other type sends SETTING_OPTIONS.
            itemClickListener.onItemClicked(view, data,!(view instanceof BbKitListItemView) && data.getViewType() != ItemViewType.COURSE_ROOM_ITEM ?
                        OnItemClickedListener.Type.SETTING_OPTIONS : OnItemClickedListener.Type.LIST_ITEM);
        } else if(view.getId() == R.id.tv_section_filter){
            if(itemClickListener!=null) {
                itemClickListener.onSessionItemClicked("session_filter",null);
            }
        } else if(view.getId() ==  R.id.ll_start_date_picker){
            if(itemClickListener!=null) {
                itemClickListener.onSessionItemClicked("start_date_picker",startDate);
            }
        } else if(view.getId() ==  R.id.ll_end_date_picker){
            if(itemClickListener!=null) {
                itemClickListener.onSessionItemClicked("end_date_picker",endDate);
            }
        }
        else {
            // The tag holds the position set in onBindViewHolder. A tapped row view gives
            // LIST_ITEM. A tapped secondary icon gives SETTING_OPTIONS for an other session row,
            // but LIST_ITEM for the course room row.
            CourseCollabSessionsViewData data = items.get((Integer) view.getTag());
            if(itemClickListener!=null) {
                itemClickListener.onItemClicked(view, data,!(view instanceof BbKitListItemView) && data.getViewType() != ItemViewType.COURSE_ROOM_ITEM ?
                        OnItemClickedListener.Type.SETTING_OPTIONS : OnItemClickedListener.Type.LIST_ITEM);
            }
        }
    }



    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {

        // An int that does not map to an ItemViewType throws IllegalArgumentException after being
        // logged.
        ItemViewType type = ItemViewType.fromValue(viewType);
        if (type == null) {
            Logr.error("Unknown item view type");
            throw new IllegalArgumentException(FieldStatusHelper.concat(viewType, "Unknown item view type viewType:"));
        }

        RecyclerView.ViewHolder holder;
        switch (type) {
            case COURSE_ROOM_ITEM:
            case OTHER_SESSION_ITEM:
                // List rows are built in code. The header and room access rows are inflated with
                // attachToRoot false, because RecyclerView attaches holders itself.
                holder = new SimpleViewHolder(
                        new CourseCollabSessionsListItemView(viewGroup.getContext()));
                break;
            case SECTION_HEADER_ITEM :
                holder = new SessionViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.course_collab_sessions_section_header_item, viewGroup, false));
                break;
            case ROOM_ACCESS_ITEM :
                holder = new CollabSessionViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.course_collab_seesions_room_option, viewGroup, false));
                break;
            default:
                Logr.error("Unknown item view type");
                holder = null;
        }

        return holder;
    }
}
