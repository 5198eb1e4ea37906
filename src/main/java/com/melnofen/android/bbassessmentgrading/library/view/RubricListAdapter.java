/*
 * Backs the rubric list as a flat list of rows. Each grading criterion has an item row, and
 * tapping it expands that criterion's level rows plus a trailing gap row in place. Every inflated
 * row routes clicks to onClick, which dispatches on the tapped view's id to expand or collapse a
 * section, record a picked level, or switch the total grade pill to edit mode. Picked levels live
 * in the rubric view's selectedLevels array, indexed by the criterion's position in its criteria
 * list. Binding reads that array together with the rubric view's state and expandedItems to decide
 * how each item's grade is drawn. Expanding and collapsing reuse one buffer and report changes as
 * range notifications rather than a full refresh.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GradingCriteriaEntry;
import unnamed.RubricItemViewHolder;

/**
 * Extends the raw RecyclerView.Adapter type, so holders arrive as plain ViewHolder and are cast to
 * RubricItemViewHolder when bound.
 */
public final class RubricListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /** Rows displayed in the grading criteria list. */
    public final ArrayList<GradingCriteriaEntry> rows = new ArrayList<>();

    /** Rubric view centrally managing this adapter. */
    public final AssessmentGradingRubricView rubricView;

    /** Reusable collection used to put entries to remove and insert. */
    public final ArrayList<GradingCriteriaEntry> buffer = new ArrayList<>();

    /** All the grading criteria items. */
    public List gradingCriteriaItems;

    /** Whether tapping the total grade pill switches it to edit mode. */
    public boolean editing;

    //region Constructor

    /**
     * Creates a main grading criteria adapter.
     * @param rubricView The rubric view using the grading criteria adapter.
     */
    public RubricListAdapter(final AssessmentGradingRubricView rubricView) {
        super();

        this.rubricView = rubricView;
    }

    //endregion

    //region Adapter functions

    @Override
    public final int getItemCount() {
        return CollectionUtil.size(rows);
    }

    @Override
    public final int getItemViewType(final int position) {
        // The row kind doubles as the view type, so only rows of the same kind share recycled
        // holders.
        return rows.get(position).index;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
        final ViewGroup parent,
        final int viewType) {

        final AssessmentGradingRubricView rubricView = this.rubricView;

        final View itemView;
        // Each view type maps to its own layout; passing false for attachToRoot takes layout
        // params from the parent but leaves attaching the view to the RecyclerView.
        switch (viewType) {
            case 0:
                itemView = rubricView.inflater.inflate(
                    R.layout.assessment_grading_rubric_list_item_include,
                    parent,
                    false);
                break;
            case 1:
                itemView = rubricView.inflater.inflate(
                    R.layout.assessment_grading_rubric_list_item_level_include,
                    parent,
                    false);
                break;
            case 2:
                itemView = rubricView.inflater.inflate(
                    R.layout.assessment_grading_rubric_manual_include,
                    parent,
                    false);
                // The manual score row's view is also handed to the rubric view as its
                // overlayView, replacing the previous one each time a holder of this type is
                // created.
                rubricView.overlayView = itemView;
                break;
            case 4:
                itemView = rubricView.inflater.inflate(
                    R.layout.assessment_grading_rubric_divider_include,
                    parent,
                    false);
                break;
            case 5:
                itemView = rubricView.inflater.inflate(
                    R.layout.assessment_grading_rubric_divider_include_full,
                    parent,
                    false);
                break;
            default:
                // Gap row, e.g. type 3 added after the expanded levels
                itemView = rubricView.inflater.inflate(
                    R.layout.assessment_grading_rubric_picker_gap_include,
                    parent,
                    false);
        }
        // Every row, whatever its type, reports clicks to this adapter, and onClick tells them
        // apart by view id rather than by view type.
        itemView.setOnClickListener(this);
        return new RubricItemViewHolder(rubricView, itemView);
    }

    @Override
    public final void onBindViewHolder(
        final RecyclerView.ViewHolder holder,
        final int position) {

        final RubricItemViewHolder itemHolder = ((RubricItemViewHolder) holder);
        final GradingCriteriaEntry entry = rows.get(position);

        final TextView titleView = itemHolder.titleView;
        final BbKitTextView subtitleView = itemHolder.subtitleView;
        final AssessmentGradingRubricView rubricView = itemHolder.rubricView;
        final AssessmentGradingRubricItemGradeView gradeView = itemHolder.gradeView;

        final GradingCriteriaItem item = entry.item;
        GradingCriteriaLevel selectedLevel = null;

        // Only item rows (0) and level rows (1) get text bound; gap, divider and manual rows only
        // receive the tag set below.
        switch (entry.index) {
            case 0: {
                // NO_POINTS criteria show neither a percent subtitle nor a level colour on the
                // grade pill.
                final boolean noPoints = item.getType() == GradingCriteriaType.NO_POINTS;

                // Title view
                titleView.setText(item.getName());

                // Subtitle
                if (StringUtil.isEmpty(item.getPercent()) || noPoints) {
                    subtitleView.setVisibility(View.GONE);
                }
                else {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(
                        rubricView.resources.getString(
                            R.string.assessment_grading_rubric_item_percent_subtitle,
                            AssessmentGradingUtils.getFormatScoreText(item.getPercent())));
                }

                // Selected level
                final int criteriaIndex = rubricView.gradingCriteria.getCriteriaItems().indexOf(item);
                // An item not found in the rubric's criteria list yields -1 and is drawn as having
                // no selected level.
                if (criteriaIndex >= 0) {
                    selectedLevel = rubricView.selectedLevels[criteriaIndex];
                }

                if (selectedLevel == null) {
                    gradeView.setToDefault(
                        rubricView
                            .getResources()
                            .getString(R.string.assessment_grading_rubric_empty_score),
                        false,
                        null);
                }
                else {
                    final String gradeText =
                        itemHolder.formatGradeText(item.getType(), selectedLevel, entry.index);
                    final int state = rubricView.state;
                    // State 0 shows the plain grade. In states 3 and 4, only items in
                    // expandedItems (added by onClick when a level is picked) show the loading or
                    // error look; other items keep the plain grade.
                    if (state == 0) {
                        gradeView.setToDefault(
                            gradeText,
                            false,
                            noPoints ? null : selectedLevel.getColor());
                    }
                    else {
                        if (state == 3) {
                            if (rubricView.expandedItems.contains(item)) {
                                gradeView.setToLoading(gradeText);
                            }
                            else {
                                gradeView.setToDefault(
                                    gradeText,
                                    false,
                                    noPoints ? null : selectedLevel.getColor());
                            }
                        }
                        else if (state == 4) {
                            if (rubricView.expandedItems.contains(item)) {
                                gradeView.setToError(gradeText);
                            }
                            else {
                                gradeView.setToDefault(
                                    gradeText,
                                    false,
                                    noPoints ? null : selectedLevel.getColor());
                            }
                        }
                    }
                }
            }
            break;
            case 1: {
                final List<GradingCriteriaLevel> levels = item.getCriteriaLevels();
                // entry.points holds the level position set when the section was expanded, e.g. 2
                // for the third level.
                final GradingCriteriaLevel level = levels.get(entry.points);

                // Labels
                titleView.setText(level.getName());
                subtitleView.setText(level.getDescription());

                // Selected state
                final int criteriaIndex = rubricView.gradingCriteria.getCriteriaItems().indexOf(item);
                if (criteriaIndex >= 0) {
                    selectedLevel = rubricView.selectedLevels[criteriaIndex];
                }

                // Grade pills are hidden on level rows of NO_POINTS criteria; otherwise each level
                // shows its own grade text and colour, with the pill's second argument set to
                // true.
                final boolean visible = item.getType() != GradingCriteriaType.NO_POINTS;
                gradeView.setVisibility(visible ? View.VISIBLE : View.GONE);
                if (gradeView.getVisibility() == View.VISIBLE) {
                    gradeView.setToDefault(
                        itemHolder.formatGradeText(item.getType(), level, entry.index),
                        true,
                        level.getColor());
                }
                // Selection is matched by level id, so a level with the same id counts as selected
                // even when it is a different instance.
                itemHolder.itemView.setSelected(
                    selectedLevel != null && selectedLevel.getLevelId().equals(level.getLevelId()));
            }
        }

        // onClick reads this tag back to find the tapped entry, so it is set on every bind as
        // holders are recycled between positions.
        itemHolder.itemView.setTag(entry);
    }

    @Override
    public final void onClick(final View v) {
        final int id = v.getId();
        // Tapping an item row whose criterion has no levels does nothing.
        if (id == R.id.bbkit_rubric_list_item) {
            // Expand or collapse the item if tapped.
            final GradingCriteriaEntry entry = (GradingCriteriaEntry) v.getTag();
            final GradingCriteriaItem item = entry.item;
            final int levelCount = CollectionUtil.size(item.getCriteriaLevels());
            if (levelCount > 0) {
                final ArrayList<GradingCriteriaEntry> rows = this.rows;
                final int entryIndex = rows.indexOf(entry);
                // A level row directly after the item row means the section is open; an item row
                // at the end of the list is always treated as collapsed.
                if (entryIndex < CollectionUtil.size(rows) - 1
                    && rows.get(entryIndex + 1).index == 1) {
                    // Section is expanded currently, collapse it
                    removeRows(entryIndex + 1, levelCount);
                    return;
                }

                // Expand the section
                final ArrayList<GradingCriteriaEntry> buffer = this.buffer;
                buffer.clear();
                // Example: an item at row 2 with 3 levels gets level rows at 3, 4 and 5 and a gap
                // at 6. The insert is then reported as 4 rows starting at 3.
                for (int i = 0; i < levelCount; i++) {
                    buffer.add(new GradingCriteriaEntry(1, item, i));
                }
                buffer.add(new GradingCriteriaEntry(3, item, -1));
                rows.addAll(entryIndex + 1, buffer);
                notifyItemRangeInserted(entryIndex + 1, buffer.size());
            }
        }
        else if (v.getId() == R.id.bbkit_rubric_list_level) {
            // Selected a new level
            final GradingCriteriaEntry levelEntry = (GradingCriteriaEntry) v.getTag();
            final ArrayList<GradingCriteriaEntry> rows = this.rows;
            int entryIndex = 0;
            // Walks back from the tapped level row to the nearest item row above it; if none is
            // found, entryIndex stays 0.
            for (int index = rows.indexOf(levelEntry); index >= 0; index--) {
                if (rows.get(index).index == 0) {
                    entryIndex = index;
                    break;
                }
            }

            // Now have the item's group entry.
            // Set the result and collapse the section.
            final GradingCriteriaItem item = levelEntry.item;
            final int selectedLevelIndex = levelEntry.points;
            // Marks the item so its item row shows loading or error while the rubric view is in
            // state 3 or 4.
            rubricView.expandedItems.add(item);
            final List<GradingCriteriaLevel> levels = item.getCriteriaLevels();
            final int criteriaIndex = gradingCriteriaItems.indexOf(item);
            // The comparison is by reference. Picking the level that is already selected changes
            // nothing and leaves the section open.
            if (criteriaIndex >= 0
                && rubricView.selectedLevels[criteriaIndex] != levels.get(selectedLevelIndex)) {
                rubricView.selectedLevels[criteriaIndex] = levels.get(selectedLevelIndex);
                // Collapses the levels and the gap row beneath the item row, as a tap on the item
                // row would.
                removeRows(entryIndex + 1, levels.size());
                final AssessmentGradingRubricView.OnRubricItemClickListener itemClickListener =
                    rubricView.itemClickListener;
                if (itemClickListener != null) {
                    // The listener receives the whole selectedLevels array, not just the entry
                    // that changed.
                    itemClickListener.onCriteriaPicked(rubricView.selectedLevels);
                }
            }
        }
        else if (v.getId() == R.id.rubric_pill_popup_manual || (v == rubricView.totalGradePill && editing)) {
            // Tapped the total score pill in manual score mode, to switch it to edit mode.
            // However if some criteria selection is happening, don't do anything.
            if (rubricView.state != 3) {
                // With expandedItems cleared, item rows no longer show the loading or error grade
                // once they are rebound.
                rubricView.expandedItems.clear();
                rubricView.totalGradePill.setToEdit();
            }
        }
    }

    /**
     * Removes rows from {@link #rows}.
     * @param startIndex The first entry index to remove.
     * @param levelCount The count of levels to remove.
     * One more row, the gap following the levels, is removed as well.
     */
    public final void removeRows(
            final int startIndex,
            final int levelCount) {

        final ArrayList<GradingCriteriaEntry> buffer = this.buffer;
        buffer.clear();
        // levelCount + 1 also takes the gap row. For example, startIndex 3 with 3 levels collects
        // rows 3 to 6, and get throws if fewer rows follow startIndex.
        for (int i = 0; i < levelCount + 1; i++) {
            buffer.add(rows.get(startIndex + i));
        }
        // removeAll matches by equals, dropping every row equal to one of the collected entries.
        rows.removeAll(buffer);
        // Reported as one contiguous block starting at startIndex, matching the consecutive rows
        // collected above.
        notifyItemRangeRemoved(startIndex, buffer.size());
    }

    /**
     * Refreshes all item rows to have their score text updated.
     */
    public final void refreshItemRows() {
        for (int i = 0, countI = CollectionUtil.size(rows); i < countI; i++) {
            // Only item rows are rebound, since they alone show the selected level's grade; level
            // rows keep their current binding.
            if (rows.get(i).index == 0) {
                notifyItemChanged(i);
            }
        }
    }

    //endregion
}
