/*
 * Feeds detail sections into a header/footer list that keeps header and footer rows apart from
 * these normal rows. updateData copies the given list, refreshes the base adapter's row count and
 * redraws. Each row's view type is the ordinal of its section kind, folded to either PRE_CO or
 * NORMAL. The same ordinals pick the view class when a row is built and tell the base class which
 * view types belong to this adapter.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.DetailSectionDataBase;
import com.melnofen.android.bblearncourses.view.apt.detail.AptCurriculumDetailBaseView;
import com.melnofen.android.bblearncourses.view.apt.detail.AptCurriculumDetailNormalView;
import com.melnofen.android.bblearncourses.view.apt.detail.AptCurriculumDetailPreCoView;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterSiblingRecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Header/footer adapter of the course detail page: one row per detail section. Prerequisite and
 * corequisite sections get the requisite view, all others the plain title-and-content view.
 */
public class AptDetailPageAdapter extends HeaderFooterSiblingRecyclerViewBaseAdapter {

    /**
     * Private copy of the sections; a normal position indexes straight into it.
     */
    private final List<DetailSectionDataBase> sections = new ArrayList<>();

    public AptDetailPageAdapter(Context context) {
        super(context);
    }

    public void updateData(List<DetailSectionDataBase> data) {
        sections.clear();
        if (data != null) {
            sections.addAll(data);
        }
        // Refreshes the base adapter's count before the redraw, so the new number of sections is
        // in place when the rows are laid out.
        updateRycBasicCount();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType, boolean isDummyFooter) {
        AptCurriculumDetailBaseView view;
        // Every ordinal other than PRE_CO's gets the plain title-and-content view.
        if (viewType == DetailSectionDataBase.AptCourseDetailBaseSectionType.PRE_CO.ordinal()) {
            view = new AptCurriculumDetailPreCoView(mContext);
        } else {
            view = new AptCurriculumDetailNormalView(mContext);
        }
        return new AptDetailPageAdapter.SectionViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindNormalItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AptCurriculumDetailBaseView<DetailSectionDataBase>) holder.itemView).updateView(sections.get(position));
    }

    @Override
    public boolean isNormalItem(int viewType) {
        // Only the ordinals of the section type enum are claimed as normal rows; any other view
        // type is left to the headers and footers.
        return viewType >= 0 && viewType < DetailSectionDataBase.AptCourseDetailBaseSectionType.values().length;
    }

    @Override
    public int getNormalItemCount() {
        return CollectionUtil.isEmpty(sections) ? 0 : sections.size();
    }

    @Override
    public int getNormalItemViewType(int normalPosition) {
        DetailSectionDataBase section = sections.get(normalPosition);
        // Every kind other than PRE_CO maps to NORMAL's ordinal, so only two view types are ever
        // built.
        return section.getType() == DetailSectionDataBase.AptCourseDetailBaseSectionType.PRE_CO
                ? DetailSectionDataBase.AptCourseDetailBaseSectionType.PRE_CO.ordinal()
                : DetailSectionDataBase.AptCourseDetailBaseSectionType.NORMAL.ordinal();
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
