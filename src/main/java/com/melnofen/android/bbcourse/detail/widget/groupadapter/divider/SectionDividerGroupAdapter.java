/*
 * Binds rows as the base adapter does, then marks each row with a divider. Only the first
 * top-level group is asked, and only when it is a DividerSection, so the adapter position is read
 * as a position inside that one section.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter.divider;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.GroupAdapter;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderManager;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

public class SectionDividerGroupAdapter extends GroupAdapter {
    public SectionDividerGroupAdapter(ViewHolderManager viewHolderManager) {
        super(viewHolderManager);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // With no groups there is no section to ask, so the holder keeps whatever divider info it
        // already had.
        if (CollectionUtil.size(groups) == 0) {
            return;
        }

        Group group = groups.get(0);
        if (!(group instanceof DividerSection)) {
            return;
        }
        DividerSection dividerSection = (DividerSection) group;

        @DrawableRes
        int dividerRes = DividerSection.DIVIDER_RESOURCE_NULL;
        // Every holder bound here must extend BaseDividerViewHolder, or this cast throws.
        BaseDividerViewHolder dividerHolder = (BaseDividerViewHolder) holder;
        dividerRes = dividerSection.getDivider(position);
        if (dividerRes != DividerSection.DIVIDER_RESOURCE_NULL) {
            // A fresh info is built on each bind with an unmeasured height, so the decoration
            // loads the drawable and measures it again.
            dividerHolder.setDividerInfo(BaseDividerViewHolder.DividerInfo.createDividerInfo(dividerRes));
        } else {
            // Clearing the info matters because holders are recycled, and a stale divider would
            // otherwise show on a row that should have none.
            dividerHolder.setDividerInfo(null);
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }
}
