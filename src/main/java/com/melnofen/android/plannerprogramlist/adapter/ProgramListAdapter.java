/*
 * Feeds a RecyclerView list whose first row is a sort-type spinner and whose other rows are
 * program entries under sticky section headers. The constructor seeds the list with only the
 * spinner row. updateData later swaps in a full list, which must again start with that row,
 * because position 0 is always created and bound as the spinner. Clicks on program rows come back
 * through onClick, which finds the item from the position stored as each row view's tag.
 */
package com.melnofen.android.plannerprogramlist.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melnofen.android.base.adapter.stickyheader.StickyHeaderBaseAdapter;
import com.melnofen.android.plannerprogramlist.R;
import com.melnofen.android.plannerprogramlist.data.SortType;
import com.melnofen.android.plannerprogramlist.util.PlannerProgramListUIDataUtil;
import com.melnofen.android.feedback.view.SpinnerLayout;
import com.melnofen.android.plannerprogramlist.viewdata.ProgramListItemData;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.List;

public class ProgramListAdapter extends StickyHeaderBaseAdapter implements View.OnClickListener {
    private OnItemClickListener<ProgramListItemData> itemClickListener;

    public enum ItemType {
        SPINNER,
        NORMAL
    }

    private Context context;
    private LayoutInflater inflater;

    private List<ProgramListItemData> items = new ArrayList<>();
    private AdapterView.OnItemSelectedListener itemSelectedListener;

    /**
     * A null sort type falls back to DEPARTMENT, so the seeded spinner row always has a selection
     * to show.
     */
    public ProgramListAdapter(Context context, AdapterView.OnItemSelectedListener itemSelectedListener, OnItemClickListener itemClickListener, SortType type) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.itemSelectedListener = itemSelectedListener;
        this.itemClickListener = itemClickListener;
        items.add(new ProgramListItemData(type == null ? SortType.DEPARTMENT : type));
    }

    @Override
    public long getStickyHeaderTag(int position) {
        ProgramListItemData item = items.get(position);
        // Only the spinner row carries a selected sort type. It gets -1 so it shares no header
        // with program rows, which are grouped by their group title id.
        return item.getSelectedSortType() != null ? -1 : item.getGroupTitleId();
    }

    // For RtL
    @Override
    public StickyHeader onCreateStickyHeader(ViewGroup parent) {
        final View contentView = inflater.inflate(R.layout.planner_program_list_item_title_layout, parent, false);

        // Mirrors the header layout when the context is right-to-left.
        if (BbRtlUtil.isRtl(context)){
            contentView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        ProgramListHeader header = new ProgramListHeader(contentView);

        header.sectionContainer = (ViewGroup) contentView.findViewById(R.id.planner_shared_list_item_section_header);
        header.sectionTitle = (TextView) contentView.findViewById(R.id.planner_shared_list_item_section_header_text);

        return header;
    }

    @Override
    public void onBindStickyHeader(StickyHeader header, int position) {
        final String title = items.get(position).getGroupTitle();
        ((ProgramListHeader)header).sectionTitle.setText(title);
        // The same title is also stored as the header's content description.
        header.mContentDescription = title;
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        public NormalViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class SpinnerViewHolder extends RecyclerView.ViewHolder {

        public SpinnerViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // View types are ItemType ordinals, matching getItemViewType; any other value throws.
        if (viewType == ItemType.SPINNER.ordinal()) {
            final View spinnerView = inflater.inflate(R.layout.planner_program_list_spinner_item, parent, false);
            viewHolder = new SpinnerViewHolder(spinnerView);
        } else if (viewType == ItemType.NORMAL.ordinal()) {
            // Program rows use a list item view built in code rather than inflated from a layout.
            viewHolder = new NormalViewHolder(new BbKitListItemView(context));
        } else {
            throw new RuntimeException("Unknown view type = " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == ItemType.SPINNER.ordinal()) {
            SpinnerLayout spinnerLayout = (SpinnerLayout) holder.itemView;
            spinnerLayout.setOnItemSelectedListener(itemSelectedListener);
            // The spinner entries are refilled on every bind. The selection index is the sort
            // type's ordinal, so ALPHABETICAL selects entry 1, and the entries must follow
            // SortType's declaration order. The item at position 0 needs a non-null selected sort
            // type, or ordinal() fails.
            spinnerLayout.notifyListItemChanged(PlannerProgramListUIDataUtil.getSortTypeList(context));
            spinnerLayout.setSelection(items.get(position).getSelectedSortType().ordinal());
        } else if (type == ItemType.NORMAL.ordinal()) {
            BbKitListItemView listItemView = (BbKitListItemView) holder.itemView;
            // onClick reads this tag back to find which item was tapped.
            listItemView.setTag(position);
            listItemView.setOnClickListener(this);
            listItemView.fillData(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Position 0 is the spinner whatever item sits there; every other position is a program
        // row.
        return position == 0 ? ItemType.SPINNER.ordinal() : ItemType.NORMAL.ordinal();
    }

    public void updateData(List<ProgramListItemData> newItems) {
        // Replaces the whole list and redraws every row. The caller's entries are copied in, not
        // the list object itself.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(final View view) {
        // The tag holds the Integer set during binding, unboxed here to index items.
        int position = (int) view.getTag();

        // With no listener, the click is ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(view, position, items.get(position));
        }
    }

    public class ProgramListHeader extends StickyHeader {
        TextView sectionTitle;
        ViewGroup sectionContainer;

        public ProgramListHeader(final View itemView) {
            super(itemView);
        }
    }
}
