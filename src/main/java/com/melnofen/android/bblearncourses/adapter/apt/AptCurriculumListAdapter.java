/*
 * Holds a private copy of one term's curriculum items and serves them as the normal rows of the
 * header/footer base adapter. getNormalItemViewType chooses an AptCurriculumItemType from the
 * timeline type and the item's elective and slot flags, and its ordinal picks the card view in
 * onCreateNormalItemViewHolder. Single items can be inserted and removed with item animations,
 * their adapter positions offset by the base class's header counts. An optional item decoration
 * adds bottom spacing that getItemDecorInsets also reports.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCurriculumTimeline;
import com.melnofen.android.bblearncourses.view.apt.AptClassTimelineView;
import com.melnofen.android.bblearncourses.view.apt.AptCourseTimelineView;
import com.melnofen.android.bblearncourses.view.apt.AptCurriculumGeneralElectiveTimelineView;
import com.melnofen.android.bblearncourses.view.apt.AptCurriculumTimelineBaseView;
import com.melnofen.android.bblearncourses.view.apt.AptElectiveCourseTimelineView;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterSiblingRecyclerViewBaseAdapter;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

import java.util.ArrayList;
import java.util.List;

/**
 * Header/footer adapter for the courses of one term of the course timeline. A class timeline
 * shows each item as a class card; a course timeline shows a course card, an elective course card
 * or a general elective slot card, chosen by the item's elective and slot flags.
 */
public class AptCurriculumListAdapter extends HeaderFooterSiblingRecyclerViewBaseAdapter implements AnimateAdapter<AptCurriculumData> {

    /**
     * Never null; updateData copies the given list into it, so later changes to the caller's list
     * are not seen.
     */
    private final List<AptCurriculumData> items = new ArrayList<>();
    private final AptCurriculumTimeline.AptTimelineType timelineType;
    private final AptCurriculumTimelineBaseView.OnCurriculumItemClickListener clickListener;

    private AptCurriculumListAdapter.VerticalSpaceItemDecoration spaceDecoration;

    public AptCurriculumListAdapter(Context context, AptCurriculumTimeline.AptTimelineType timelineType, AptCurriculumTimelineBaseView.OnCurriculumItemClickListener clickListener) {
        super(context);
        this.timelineType = timelineType;
        this.clickListener = clickListener;
    }

    /**
     * Each call adds a new decoration to the given RecyclerView and keeps only the latest one for
     * getItemDecorInsets; the spacing comes from the apt_time_line_course_padding dimension.
     */
    public void setVerticalSpaceItemDecoration(RecyclerView bodyItem) {
        spaceDecoration = new AptCurriculumListAdapter.VerticalSpaceItemDecoration(this, mContext.getResources().getDimensionPixelSize(R.dimen.apt_time_line_course_padding));
        bodyItem.addItemDecoration(spaceDecoration);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType, boolean isDummyFooter) {
        AptCurriculumTimelineBaseView view;
        // viewType must be an AptCurriculumItemType ordinal, 0 to 3, or values() throws; every
        // view gets the adapter's click listener.
        switch (AptCurriculumListAdapter.AptCurriculumItemType.values()[viewType]) {
            case CLASS:
                view = new AptClassTimelineView(mContext);
                break;
            case ELECTIVE_COURSE:
                view = new AptElectiveCourseTimelineView(mContext);
                break;
            case SLOT_COURSE:
                view = new AptCurriculumGeneralElectiveTimelineView(mContext);
                break;
            case COURSE:
            default:
                view = new AptCourseTimelineView(mContext);
                break;
        }
        view.setOnCurriculumItemClickListener(clickListener);
        return new AptCurriculumListAdapter.CurriculumViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindNormalItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An out-of-range position is logged and the holder keeps whatever it showed before.
        if (position < 0 || position >= items.size()) {
            Logr.error(getClass().getSimpleName(), "position out of range, position=" + position);
            return;
        }
        ((AptCurriculumTimelineBaseView<AptCurriculumData>) holder.itemView).updateView(items.get(position));
    }

    @Override
    public boolean isNormalItem(int viewType) {
        return viewType >= 0 && viewType < AptCurriculumListAdapter.AptCurriculumItemType.values().length;
    }

    @Override
    public int getNormalItemCount() {
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getNormalItemViewType(int normalPosition) {
        AptCurriculumData data = items.get(normalPosition);
        AptCurriculumListAdapter.AptCurriculumItemType type;
        // A class timeline shows every item, even a null one, as a class card; on a course
        // timeline an elective slot item gives SLOT_COURSE (ordinal 2), an elective non-slot item
        // ELECTIVE_COURSE (1), and a null or non-elective item COURSE (0).
        if (timelineType == AptCurriculumTimeline.AptTimelineType.CLASS) {
            type = AptCurriculumListAdapter.AptCurriculumItemType.CLASS;
        } else if (data != null && data.isElective()) {
            type = data.isSlot() ? AptCurriculumListAdapter.AptCurriculumItemType.SLOT_COURSE : AptCurriculumListAdapter.AptCurriculumItemType.ELECTIVE_COURSE;
        } else {
            type = AptCurriculumListAdapter.AptCurriculumItemType.COURSE;
        }
        return type.ordinal();
    }

    @Override
    public void addData(int index, AptCurriculumData addedData) {
        // An index past the end is clamped to append: adding at 5 to 3 items inserts at 3, and
        // with one header and no other header items the inserted adapter position is 4. A negative
        // index is not clamped and makes add throw.
        if (index > items.size()) {
            index = items.size();
        }
        items.add(index, addedData);
        // The base count is refreshed after the list changes and before the notify, here and in
        // removeData and updateData.
        updateRycBasicCount();
        this.notifyItemInserted(getHeaderCount() + index + getRycHeaderItemCount());
    }

    @Override
    public void removeData(int index) {
        // The index is not clamped here; one outside the list makes remove throw
        // IndexOutOfBoundsException before anything is notified.
        items.remove(index);
        updateRycBasicCount();
        this.notifyItemRemoved(getHeaderCount() + index + getRycHeaderItemCount());
    }

    @Override
    public void updateData(List<AptCurriculumData> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        updateRycBasicCount();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemDecorInsets(int position) {
        // 0 until setVerticalSpaceItemDecoration has been called.
        return spaceDecoration != null ? spaceDecoration.getItemDecorInsets(position) : 0;
    }

    /**
     * The ordinals are used as view types.
     */
    public enum AptCurriculumItemType {
        COURSE,
        ELECTIVE_COURSE,
        SLOT_COURSE,
        CLASS
    }

    public static class CurriculumViewHolder extends RecyclerView.ViewHolder {
        public CurriculumViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds bottom spacing under the course rows; the reserved header/footer view types get none.
     */
    public static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int spaceSize;
        private final AptCurriculumListAdapter adapter;

        public VerticalSpaceItemDecoration(AptCurriculumListAdapter adapter, int spaceSize) {
            this.adapter = adapter;
            this.spaceSize = spaceSize;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view not bound
            // to a position, which isSpacedPosition rejects.
            if (isSpacedPosition(parent.getChildAdapterPosition(view))) {
                outRect.bottom = spaceSize;
            }
        }

        public int getItemDecorInsets(int position) {
            return isSpacedPosition(position) ? spaceSize : 0;
        }

        private boolean isSpacedPosition(int position) {
            // Spacing goes to every bound position whose view type is neither Integer.MIN_VALUE
            // nor Integer.MIN_VALUE + 1; -1 is checked first so getItemViewType is never asked
            // about it.
            return position != -1 && Integer.MIN_VALUE != adapter.getItemViewType(position)
                    && Integer.MIN_VALUE + 1 != adapter.getItemViewType(position);
        }
    }
}
