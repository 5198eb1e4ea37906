/*
 * Shows class schedule options in a RecyclerView that has header and footer support. Each item
 * gets one of three custom views, chosen from its elective and slot flags. The view-type numbers
 * are ordinals of AptScheduleOptionBasicItemType, and both view creation and binding map them back
 * through values(). Items can be replaced in bulk with updateData, or inserted and removed one at
 * a time with item-level notifications. Those notifications shift the list index by the header
 * counts. An optional VerticalSpaceItemDecoration adds bottom space under rows, and
 * getItemDecorInsets reports that same space.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.view.apt.AptClassScheduleOptionsClassView;
import com.melnofen.android.bblearncourses.view.apt.AptClassScheduleOptionsGeneralElectiveView;
import com.melnofen.android.bblearncourses.view.apt.AptCurriculumTimelineBaseView;
import com.melnofen.android.bblearncourses.view.apt.AptElectiveClassScheduleOptionsClassView;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterSiblingRecyclerViewBaseAdapter;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassScheduleData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AptScheduleOptionItemViewHolder;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;
import android.view.View;

public class AptScheduleOptionItemListAdapter extends HeaderFooterSiblingRecyclerViewBaseAdapter implements AnimateAdapter<AptClassScheduleData> {

    /**
     * getNormalItemViewType assigns these elements to an AptClassData variable, so each
     * AptClassScheduleData is also an AptClassData.
     */
    private List<AptClassScheduleData> items = new ArrayList<>();

    /**
     * Kept so that the single-argument updateData can pass the last selection back to the
     * two-argument form.
     */
    private int selectedIndex;
    private AptCurriculumTimelineBaseView.OnCurriculumItemClickListener clickListener;

    private AptScheduleOptionItemListAdapter.VerticalSpaceItemDecoration spaceDecoration;

    public AptScheduleOptionItemListAdapter(Context context, AptCurriculumTimelineBaseView.OnCurriculumItemClickListener clickListener) {
        super(context);
        items.clear();
        this.clickListener = clickListener;
    }

    /**
     * Until this is called, spaceDecoration is null and getItemDecorInsets returns 0.
     */
    public void setVerticalSpaceItemDecoration(RecyclerView bodyItem) {
        spaceDecoration = new AptScheduleOptionItemListAdapter.VerticalSpaceItemDecoration(this, mContext.getResources().getDimensionPixelSize(R.dimen.apt_time_line_course_padding));
        bodyItem.addItemDecoration(spaceDecoration);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType, boolean isDummyFooter) {
        AptScheduleOptionItemViewHolder vh = null;
        // viewType is an ordinal from getNormalItemViewType: 0 is CLASS, 1 is ELECTIVE_CLASS and 2
        // is SLOT_CLASS. values()[viewType] throws ArrayIndexOutOfBoundsException for any other
        // number before the switch is reached.
        AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType type = AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType.values()[viewType];
        switch (type){
            case CLASS:
                AptClassScheduleOptionsClassView view = new AptClassScheduleOptionsClassView(mContext);
                vh = new AptScheduleOptionItemViewHolder(this, view);
                // The shared click listener is attached once, when the view is created, not on
                // each bind.
                view.setOnCurriculumItemClickListener(clickListener);
                break;
            case ELECTIVE_CLASS:
                AptElectiveClassScheduleOptionsClassView electiveView = new AptElectiveClassScheduleOptionsClassView(mContext);
                vh = new AptScheduleOptionItemViewHolder(this, electiveView);
                electiveView.setOnCurriculumItemClickListener(clickListener);
                break;
            case SLOT_CLASS:
                AptClassScheduleOptionsGeneralElectiveView slotView = new AptClassScheduleOptionsGeneralElectiveView(mContext);
                vh = new AptScheduleOptionItemViewHolder(this, slotView);
                slotView.setOnCurriculumItemClickListener(clickListener);
                break;
            default:
                Logr.error(getClass().getSimpleName(), "viewType error, viewType=" + viewType);
                break;
        }
        return vh;
    }

    @Override
    public void onBindNormalItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType type = AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType.values()[getNormalItemViewType(position)];
        switch (type){
            case CLASS:
            case ELECTIVE_CLASS:
            case SLOT_CLASS:
                // All three view types are AptCurriculumTimelineBaseView subclasses, so one cast
                // and one updateView call cover them.
                AptCurriculumTimelineBaseView<AptClassData> childView = (AptCurriculumTimelineBaseView<AptClassData>)holder.itemView;
                childView.updateView(items.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isNormalItem(int position) {
        return position < AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType.values().length;
    }

    @Override
    public int getNormalItemCount() {
        // Returns 0 for a null or empty list as well.
        return CollectionUtil.isEmpty(items)? 0: items.size();
    }

    @Override
    public int getNormalItemViewType(int normalPosition) {
        AptClassData aptClassData = items.get(normalPosition);
        // A null item or a non-elective item maps to CLASS. An elective item maps to SLOT_CLASS
        // when isSlot is true and to ELECTIVE_CLASS otherwise. isSlot is consulted only for
        // electives.
        AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType type = aptClassData != null ? aptClassData.isElective() ? (aptClassData.isSlot() ?
                AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType.SLOT_CLASS : AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType.ELECTIVE_CLASS)
                : AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType.CLASS : AptScheduleOptionItemListAdapter.AptScheduleOptionBasicItemType.CLASS;
        return type.ordinal();
    }

    /**
     * The order is: replace the items, update the base count with updateRycBasicCount, clear the
     * header state, then redraw everything.
     */
    public void updateData(int selectedIndex, List<AptClassScheduleData> data) {
        this.selectedIndex = selectedIndex;
        this.items.clear();
        this.items.addAll(data);
        updateRycBasicCount();
        clearHeader();
        this.notifyDataSetChanged();
    }


    @Override
    public void addData(int index, AptClassScheduleData addedData) {
        // An index past the end is clamped so the item is appended. For example, with 5 items,
        // index 9 becomes 5.
        if(index > items.size()){
            index = items.size();
        }
        items.add(index, addedData); //add item
        updateRycBasicCount();
        // The count is updated before the notification so the adapter's size already includes the
        // new row. The adapter position is getHeaderCount() + index + getRycHeaderItemCount().
        // With one header and no ryc header items, index 2 notifies position 3.
        this.notifyItemInserted(getHeaderCount() + index + getRycHeaderItemCount());
    }

    @Override
    public void removeData(int index) {
        // No clamping happens here, so index must be between 0 and size - 1.
        items.remove(index);
        updateRycBasicCount();
        this.notifyItemRemoved(getHeaderCount() + index + getRycHeaderItemCount());
    }

    @Override
    public void updateData(List<AptClassScheduleData> items) {
        updateData(this.selectedIndex, items);
    }

    @Override
    public int getItemDecorInsets(int position){
        // Returns 0 when no decoration has been set.
        return spaceDecoration != null ? spaceDecoration.getItemDecorInsets(position) : 0;
    }

    /**
     * The declaration order fixes the view-type numbers used by onCreateNormalItemViewHolder and
     * onBindNormalItemViewHolder.
     */
    public enum AptScheduleOptionBasicItemType {
            CLASS,
            ELECTIVE_CLASS,
            SLOT_CLASS
        }

    public static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

            private final int spaceSize;
            final AptScheduleOptionItemListAdapter adapter;

            public VerticalSpaceItemDecoration(AptScheduleOptionItemListAdapter aptScheduleOptionItemListAdapter, int spaceSize) {
                this.adapter = aptScheduleOptionItemListAdapter;
                this.spaceSize = spaceSize;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (isSpacedPosition(parent.getChildAdapterPosition(view))) {
                    // Only the bottom offset is set, and only for spaced positions.
                    outRect.bottom = spaceSize;
                }
            }

            public int getItemDecorInsets(int position) {
                return isSpacedPosition(position) ? spaceSize : 0;
            }

            private boolean isSpacedPosition(int position) {
                // The position == -1 check comes first. It matches RecyclerView.NO_POSITION for a
                // detached view and also keeps getItemViewType from being called with -1.
                boolean requestSpace = true;
                // the reserved view types Integer.MIN_VALUE and Integer.MIN_VALUE + 1 get no space
                if (position == -1 || Integer.MIN_VALUE == adapter.getItemViewType(position)
                        || -2147483647 == adapter.getItemViewType(position)) {
                    requestSpace = false;
                } else if (adapter.isUseDummyFooter() && position == (adapter.getItemCount() - 1)) {
                    requestSpace = false;
                }
                return requestSpace;
            }
        }
}
