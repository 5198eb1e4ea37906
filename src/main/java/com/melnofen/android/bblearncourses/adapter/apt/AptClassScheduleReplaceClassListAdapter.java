/*
 * Holds a copy of the replacement class sections and gives each group of sections a numeric tag
 * that the sticky header base adapter uses to group rows. updateData rebuilds both the list and
 * the tags, clears the header state and notifies; the constructor goes through it too. Whether a
 * card reports taps is decided at bind time from itemClickable, which starts false.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.view.apt.AptClassTimelineView;
import com.melnofen.android.bblearncourses.view.apt.AptCurriculumTimelineBaseView;
import com.melnofen.android.bblearnshared.adapter.StickyHeaderBaseAdapter;
import com.melnofen.android.bbstudentshared.data.apt.AptGroupClassData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The class sections a scheduled class can be replaced with, one class card per section, under a
 * sticky header for each class group. While not clickable (a choose request is running) taps on
 * the cards are not reported.
 */
public class AptClassScheduleReplaceClassListAdapter extends StickyHeaderBaseAdapter {

    private final Context context;
    private final List<AptGroupClassData> classes = new ArrayList<>();
    /**
     * Group name to tag, filled in order of first appearance: for groups A, B, A the tags are A=0
     * and B=1. A null group name is stored as the empty string.
     */
    private final Map<String, Long> groupTags = new LinkedHashMap<>();
    private AptCurriculumTimelineBaseView.OnCurriculumItemClickListener clickListener;
    private boolean itemClickable;

    public AptClassScheduleReplaceClassListAdapter(Context context, List<AptGroupClassData> classes) {
        this.context = context;
        updateData(classes);
    }

    public void setOnCurriculumItemClickListener(AptCurriculumTimelineBaseView.OnCurriculumItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Read only when a row is bound, so the change reaches rows already on screen after they are
     * rebound, for example by a notify.
     */
    public void setIsItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    public void updateData(List<AptGroupClassData> data) {
        classes.clear();
        groupTags.clear();
        if (data != null) {
            classes.addAll(data);
        }
        for (AptGroupClassData classData : classes) {
            String group = groupOf(classData);
            if (!groupTags.containsKey(group)) {
                groupTags.put(group, (long) groupTags.size());
            }
        }
        // The base's sticky header state is cleared before the notify, once the new tags are in
        // place.
        clearHeader();
        notifyDataSetChanged();
    }

    private static String groupOf(AptGroupClassData classData) {
        // Normalizes a null group name to the empty string, so tags, header text and the NO_ID
        // check agree.
        return classData.getGroupName() == null ? "" : classData.getGroupName();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AptClassTimelineView<AptGroupClassData> view = new AptClassTimelineView<>(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AptClassScheduleReplaceClassListAdapter.ClassViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AptClassTimelineView<AptGroupClassData> view = (AptClassTimelineView<AptGroupClassData>) holder.itemView;
        // While not clickable the view gets a null listener, so taps on the card are not reported.
        view.setOnCurriculumItemClickListener(itemClickable ? clickListener : null);
        view.updateView(classes.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(classes) ? 0 : classes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateStickyHeaderViewHolder(ViewGroup parent) {
        TextView header = new TextView(context);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AptClassScheduleReplaceClassListAdapter.ClassViewHolder(header);
    }

    @Override
    public void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(groupOf(classes.get(position)));
    }

    /**
     * Classes of the same group share a header; classes without a group name get none.
     */
    @Override
    public long getStickyHeaderTag(int position) {
        String group = groupOf(classes.get(position));
        // The map lookup cannot return null: updateData tagged every group name in the list,
        // including the empty one, which NO_ID replaces here.
        return TextUtils.isEmpty(group) ? RecyclerView.NO_ID : groupTags.get(group);
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        public ClassViewHolder(View itemView) {
            super(itemView);
        }
    }
}
