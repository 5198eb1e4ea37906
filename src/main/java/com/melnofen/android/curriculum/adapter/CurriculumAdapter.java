/*
 * Shows a flat list of curriculum rows in a RecyclerView, using three holder layouts chosen by
 * each row's item type ordinal. updateCurriculumItemDatas replaces the backing list and triggers a
 * full rebind. getItemViewType, onCreateViewHolder and onBindViewHolder all read that one list, so
 * the ordinal returned for a position decides both which holder is built and which bind method
 * casts it. Clickable rows store their position in the view tag and send clicks through the
 * adapter to the optional listener, which receives the row's data and index.
 */
package com.melnofen.android.curriculum.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.curriculum.R;
import com.melnofen.android.curriculum.view.ListItemViewExt;
import com.melnofen.android.curriculum.viewdata.CurriculumItemData;
import com.melnofen.android.curriculum.viewdata.CurriculumItemType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

public class CurriculumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Owned by the adapter and refilled in place. The caller's list is not kept, so later changes
     * to it are not shown until the next update call.
     */
    private List<CurriculumItemData> items;
    /**
     * May be null, in which case onClick looks up the row but reports nothing.
     */
    private OnItemClickListener<CurriculumItemData> itemClickListener;

    public CurriculumAdapter(OnItemClickListener listener) {
        items = new ArrayList<>();
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is a CurriculumItemType ordinal produced by getItemViewType. For example, a
        // COURSE row yields COURSE.ordinal() and reaches the third branch.
        if (viewType == CurriculumItemType.HEADER.ordinal()) {
            viewHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bbplanner_curriculum_header_item_view, parent, false));
        } else if (viewType == CurriculumItemType.CATEGORY.ordinal()) {
            viewHolder = new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bbplanner_curriculum_category_item_view, parent, false));
        } else if (viewType == CurriculumItemType.COURSE.ordinal()
                || viewType == CurriculumItemType.GENERAL_ELECTIVE.ordinal()
                || viewType == CurriculumItemType.REQUIRED_ELECTIVE_X_Y.ordinal()) {
            // COURSE, GENERAL_ELECTIVE and REQUIRED_ELECTIVE_X_Y share one holder whose view is
            // built in code instead of inflated from a layout.
            viewHolder = new ListItemViewHolder(new ListItemViewExt<>(parent.getContext()));
        } else {
            // Any ordinal not listed throws, so a new CurriculumItemType needs a branch here as
            // well as in onBindViewHolder.
            throw new RuntimeException("Unknown view type = " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Recomputed from the same position, so the cast inside each bind method matches the
        // holder created for that type.
        int viewType = getItemViewType(position);
        CurriculumItemData datum = items.get(position);
        if (viewType == CurriculumItemType.HEADER.ordinal()) {
            bindHeader(viewHolder, datum);
        } else if (viewType == CurriculumItemType.CATEGORY.ordinal()) {
            bindCategory(viewHolder, datum);
        } else if (viewType == CurriculumItemType.COURSE.ordinal()
                || viewType == CurriculumItemType.GENERAL_ELECTIVE.ordinal()
                || viewType == CurriculumItemType.REQUIRED_ELECTIVE_X_Y.ordinal()) {
            bindCourse(viewHolder, datum);
        }
        // Holders are recycled, so both branches must set click state. The else branch clears a
        // listener and clickability left behind by an earlier clickable row.
        if (datum.isClickable()) {
            // Stored as a boxed Integer; onClick unboxes it to find the row again.
            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(this);
        } else {
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.itemView.setClickable(false);
        }
    }

    public void updateCurriculumItemDatas(List<CurriculumItemData> data) {
        // Cleared first, so a null or empty argument leaves an empty list rather than the previous
        // rows.
        items.clear();
        if (CollectionUtil.isNotEmpty(data)) {
            items.addAll(data);
        }
        // Signals a full refresh, so every visible row is rebound from the new list.
        this.notifyDataSetChanged();
    }

    private void bindHeader(RecyclerView.ViewHolder viewHolder, CurriculumItemData datum) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.yearView.setText(datum.getName());
        holder.yearView.setContentDescription(datum.getAxName());
    }

    private void bindCategory(RecyclerView.ViewHolder viewHolder, CurriculumItemData datum) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // Set on every bind, not only for the first category, because a recycled holder may still
        // carry the padding of a previous row.
        holder.applyTopPadding(datum.isFirstCategory());
        holder.titleView.setText(datum.getName());
        holder.titleView.setContentDescription(datum.getAxName());
        // GONE removes the credit view from layout rather than leaving blank space.
        holder.creditView.setVisibility(datum.isShowCR() ? View.VISIBLE : View.GONE);
    }

    private void bindCourse(RecyclerView.ViewHolder viewHolder, CurriculumItemData datum) {
        ((ListItemViewHolder) viewHolder).bind(datum);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CurriculumItemData datum = items.get(position);
        return datum.getCurriculumItemType().ordinal();
    }

    @Override
    public void onClick(View v) {
        // Reads the tag set in onBindViewHolder; only rows bound as clickable have this adapter as
        // their listener.
        int position = (int) v.getTag();
        CurriculumItemData datum = items.get(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(v, datum, position);
        }
    }

    /**
     * Holder for header rows; bindHeader writes the row's name and accessibility name into the
     * year view.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        BbKitTextView yearView;
        BbKitTextView headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            yearView = (BbKitTextView) itemView.findViewById(R.id.tv_year);
            headerView = (BbKitTextView) itemView.findViewById(R.id.tv_header);
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        BbKitTextView titleView;
        BbKitTextView creditView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = (BbKitTextView) itemView.findViewById(R.id.tv_category_title);
            creditView = (BbKitTextView) itemView.findViewById(R.id.tv_category_credit);
        }

        /**
         * Picks one of two dimension resources for the top edge and keeps the left, right and
         * bottom padding as they are.
         */
        private void applyTopPadding(boolean isFirstCategory) {
            int padding = isFirstCategory
                    ? itemView.getResources().getDimensionPixelSize(R.dimen.bbplanner_curriculum_category_first_item_top_padding)
                    : itemView.getResources().getDimensionPixelSize(R.dimen.bbplanner_curriculum_category_item_top_padding);
            itemView.setPadding(itemView.getPaddingLeft(), padding, itemView.getPaddingRight(), itemView.getPaddingBottom());
        }
    }

    static class ListItemViewHolder extends RecyclerView.ViewHolder {

        public ListItemViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(CurriculumItemData data) {
            // The check makes bind do nothing for any other view; onCreateViewHolder always passes
            // a ListItemViewExt.
            if (itemView instanceof ListItemViewExt) {
                ((ListItemViewExt) itemView).fillData(data);
            }
        }
    }


}
