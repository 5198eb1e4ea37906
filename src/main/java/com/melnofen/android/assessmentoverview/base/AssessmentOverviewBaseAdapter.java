/*
 * Backs a RecyclerView of assessment overview rows. A refresh call stores the overview or a
 * submission group, resets the selection, asks AssessmentOverviewBaseFactory to build the list of
 * AdapterData rows, and redraws. Each bound view is tagged with its AdapterData, and the adapter
 * is handed to the factory as the click listener. On a click, onClick reads that tag back and
 * either toggles selection or starts grading through OnSubmissionItemClickListener. selectedItems,
 * submissionGroup and viewDataList are shared by clicks, refreshes and the Decoration, which draws
 * dividers under rows; viewDataList is only assigned by a refresh.
 */
package com.melnofen.android.assessmentoverview.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckListItemView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckTableHeader;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCompositeGradeHeader;
import com.melnofen.android.assessmentoverview.view.BbAssessmentGradeChartView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentTableHeader;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEmptyPage;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssessmentOverviewViewHolder2;

public class AssessmentOverviewBaseAdapter extends RecyclerView.Adapter<AssessmentOverviewViewHolder2>
implements View.OnClickListener{

    /**
     * Callbacks to the hosting screen; onItemCheckStateChanged fires after every selection click
     * and after every refresh.
     */
    public interface OnSubmissionItemClickListener {
        void startToPost();
        void startGrading(List<SubmissionItem> submissionItems, SubmissionItem global, GradeStatus gradeStatus);
        void onItemCheckStateChanged(boolean selectedItemsIsNotEmpty);
    }

    /**
     * Filled by syncSelectedItems with every item of submissionGroup and then edited by clicks; it
     * is also the list handed to the factory when rows are built.
     */
    public ArrayList<SubmissionItem> selectedItems;
    /**
     * Raw list of AdapterData that is cast on every read; each refresh replaces it wholesale.
     */
    public List viewDataList;
    public final AssessmentOverviewBaseFactory viewFactory;
    public final OnSubmissionItemClickListener listener;
    public AssessmentOverview assessmentOverview;
    public SubmissionGroup submissionGroup;
    /**
     * Decides what a click does: true toggles check marks, false starts grading.
     */
    public boolean selectable = false;


    public AssessmentOverviewBaseAdapter(Context context, @NonNull OnSubmissionItemClickListener listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        viewFactory = new AssessmentOverviewBaseFactory(layoutInflater);
        this.listener = listener;
    }

    @Override
    public AssessmentOverviewViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory also gets this adapter, the OnClickListener whose onClick later reads the
        // view's tag.
        View view = viewFactory.createView(parent, viewType, this);
        AssessmentOverviewViewHolder2 holder = new AssessmentOverviewViewHolder2(view);

        // Caches typed child views on the holder by view type, so binding need not look them up
        // again; type 1 and unknown types keep no references.
        switch (viewType){
            case 0: // composite grade header
                holder.compositeHeader = (BbAssessmentCompositeGradeHeader) holder.itemView;
                holder.gradeChart = (BbAssessmentGradeChartView)holder.compositeHeader.findViewById(R.id.bb_grade_chart_view);
                break;
            case 1: // no view references to keep
                break;
            case 2:
            case 3: // table headers
                holder.tableHeader = (BbAssessmentTableHeader)holder.itemView;
                break;
            case 4: // check table header
                holder.checkTableHeader = (BbAssessmentCheckTableHeader)holder.itemView;
                break;
            case 5: // check list item
                holder.checkListItem = (BbAssessmentCheckListItemView) holder.itemView;
                // Lifts the line limit so the secondary text of a check row is never cut short.
                holder.checkListItem.getSecondaryTextView().setMaxLines(Integer.MAX_VALUE);
                break;
            case 6: // empty page
                holder.emptyPage = (BbKitEmptyPage)holder.itemView;
                break;
            case 7: // empty text
                holder.emptyText = (BbKitTextView) holder.itemView.findViewById(R.id.inst_overview_empty_text);
                break;
            default:
                // An unknown type is only logged; the holder is still returned, with no cached
                // views.
                String error_msg = "viewType is unknown, viewType=";
                error_msg += viewType;
                Logr.error(error_msg);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(AssessmentOverviewViewHolder2 holder, int position) {
        // The tag lets onClick recover this row's AdapterData from the clicked view.
        holder.itemView.setTag(viewDataList.get(position));
        AdapterData adapterData = (AdapterData) viewDataList.get(position);
        viewFactory.bindView(holder, adapterData, this);
    }

    @Override
    public int getItemViewType(int position) {
        AdapterData adapterData = (AdapterData) viewDataList.get(position);
        return adapterData.getViewType();
    }

    @Override
    public int getItemCount() {
        // viewDataList stays unset until a refresh assigns it.
        return CollectionUtil.size(viewDataList);
    }

    @Override
    public void onClick(View v) {
        AdapterData adapterData = (AdapterData) v.getTag();

        // same is true when every item of the group is selected, for example 3 of 3.
        if (selectable) {
            //change checked status
            boolean same = CollectionUtil.size(selectedItems) == CollectionUtil.size(submissionGroup.getItems());

            // position of the check table header, 0 if there is none
            int lastViewTypeCheckTableHeader = 0;
            // Finds the first check table header (type 4); the later writes and notifications use
            // its position.
            for (int i = 0; i < getItemCount(); i++) {
                AdapterData adapterDataTemp = (AdapterData) viewDataList.get(i);
                if (adapterDataTemp.getViewType() == 4) {
                    lastViewTypeCheckTableHeader = i;
                    break;
                }
            }

            // A header click toggles everything. With 3 of 3 selected, it clears the list and
            // marks every row UNCHECKED; with 2 of 3, it adds all 3 and marks every row CHECKED.
            if (adapterData.getViewType() == 4){
                selectedItems.clear();

                if (!same) {
                    for (SubmissionItem item : submissionGroup.getItems()) {
                        selectedItems.add(item);
                    }
                }

                // Every row in the list gets the new state, not only the check rows.
                for (Object item : viewDataList) {
                    AdapterData adapterDataTemp = (AdapterData) item;
                    adapterDataTemp.setCheckedListItemState(same ? AdapterData.CheckedListItemState.UNCHECKED : AdapterData.CheckedListItemState.CHECKED);
                }
                // Refreshes from the header to the end; for example, a header at 2 of 10 rows
                // updates 8 rows.
                notifyItemRangeChanged(lastViewTypeCheckTableHeader, getItemCount() - lastViewTypeCheckTableHeader);
            } else if (adapterData.getViewType() == 5){
                // A row click flips this item's membership in selectedItems.
                SubmissionItem submissionItem = (SubmissionItem) adapterData.getObject();
                boolean checked = selectedItems.contains(submissionItem);
                if (!checked) {
                    selectedItems.add(submissionItem);
                } else {
                    selectedItems.remove(submissionItem);
                }

                // Recomputed after the toggle, so the header shows CHECKED exactly when all items
                // are selected again, for example after going from 2 of 3 to 3 of 3.
                same = CollectionUtil.size(selectedItems) == CollectionUtil.size(submissionGroup.getItems());
                adapterData.setCheckedListItemState(checked? AdapterData.CheckedListItemState.UNCHECKED : AdapterData.CheckedListItemState.CHECKED);
                // Uses position 0 when no header was found.
                AdapterData adapterDataTemp = (AdapterData) viewDataList.get(lastViewTypeCheckTableHeader);
                adapterDataTemp.setCheckedListItemState(same ? AdapterData.CheckedListItemState.CHECKED : AdapterData.CheckedListItemState.UNCHECKED);
                notifyItemChanged(viewDataList.indexOf(adapterData));
                notifyItemChanged(lastViewTypeCheckTableHeader);
            }
            // Reported after both header clicks and row clicks.
            listener.onItemCheckStateChanged(CollectionUtil.isNotEmpty(selectedItems));
        } else {
            //start grading
            if (adapterData.getViewType() == 3) {
                // On a type 3 table header, NEEDS_GRADING opens grading with no chosen item,
                // GRADED asks to post, and any other status does nothing.
                if (adapterData.getGradeStatus() == GradeStatus.NEEDS_GRADING) {
                    startGradingItem(GradeStatus.NEEDS_GRADING, null);
                } else if (adapterData.getGradeStatus() == GradeStatus.GRADED) {
                    listener.startToPost();
                }
            } else if (adapterData.getViewType() == 5) {
                // A check row grades its own item, within the group that matches the row's grade
                // status.
                SubmissionItem submissionItem = (SubmissionItem) adapterData.getObject();
                startGradingItem(adapterData.getGradeStatus(), submissionItem);
            }
        }
    }

    public ArrayList<SubmissionItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Keeps the last GRADED group of the overview as submissionGroup; if no group is GRADED, the
     * previous group stays. The selection is then reset to all of that group's items before the
     * rows are rebuilt.
     */
    public void refreshAssessmentOverview(AssessmentOverview assessmentOverview, boolean selectable) {
        this.assessmentOverview = assessmentOverview;
        this.selectable = selectable;
        for (SubmissionGroup submissionGroup : assessmentOverview.getSubmissionGroups()) {
            if (submissionGroup.getGradeStatus() == GradeStatus.GRADED) {
                this.submissionGroup = submissionGroup;
            }
        }

        // Must come before generateViewDataAndType, which reads selectedItems to build the rows.
        syncSelectedItems();
        viewDataList = viewFactory.generateViewDataAndType(this.assessmentOverview, this.selectable, this.selectedItems);
        notifyDataSetChanged();

        boolean selectedItemsIsNotEmpty = CollectionUtil.isNotEmpty(selectedItems);
        listener.onItemCheckStateChanged(selectedItemsIsNotEmpty);
    }

    /**
     * Rebuilds the list from the given submission group.
     * @return true if the generated list holds exactly one item, otherwise false
     */
    public boolean refreshSubmissionGroup(SubmissionGroup submissionGroup, boolean selectable) {
        // Same flow as refreshAssessmentOverview but with the given group; assessmentOverview is
        // left unchanged.
        this.submissionGroup = submissionGroup;
        this.selectable = selectable;

        syncSelectedItems();
        viewDataList = viewFactory.generateViewDataAndType(this.submissionGroup, this.selectable, this.selectedItems);
        notifyDataSetChanged();

        boolean selectedItemsIsNotEmpty = CollectionUtil.isNotEmpty(selectedItems);
        listener.onItemCheckStateChanged(selectedItemsIsNotEmpty);

        // Counts the rows after the factory has built them.
        return viewDataList.size() == 1;
    }

    public void setSelectedItems(ArrayList<SubmissionItem> submissionItems) {
        // The given list is kept rather than copied, so the next syncSelectedItems clears and
        // refills the caller's list.
        this.selectedItems = submissionItems;
    }

    /**
     * Resets the selection to every item of submissionGroup, or to empty when there is no group or
     * it has no items; an existing list object is reused.
     */
    public final void syncSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        } else {
            selectedItems.clear();
        }

        if (submissionGroup != null && CollectionUtil.isNotEmpty(submissionGroup.getItems())) {
            selectedItems.addAll(submissionGroup.getItems());
        }
    }

    /**
     * Picks the stored group when its status matches, otherwise the last matching group of the
     * overview; when nothing matches, the listener is not called.
     */
    public final void startGradingItem(GradeStatus gradeStatus, SubmissionItem submissionItemSelected){
        SubmissionGroup submissionGroup = null;

        if (this.submissionGroup != null && this.submissionGroup.getGradeStatus() == gradeStatus) {
            submissionGroup = this.submissionGroup;
        } else if (assessmentOverview != null) {
            for (SubmissionGroup sg : assessmentOverview.getSubmissionGroups()) {
                if (sg.getGradeStatus() == gradeStatus) {
                    submissionGroup = sg;
                }
            }
        }

        if (submissionGroup != null) {
            listener.startGrading(submissionGroup.getItems(), submissionItemSelected, gradeStatus);
        }
    }

    /**
     * Draws, under each row, a white strip the height of the divider, then the divider on top of
     * it.
     */
    public class Decoration extends RecyclerView.ItemDecoration {
        /**
         * Left edge for dividers between check rows, measured once from the first such row and
         * then reused; 0 means not yet measured.
         */
        public int bottomLeft = 0;
        public Drawable divider;
        public final ColorDrawable backgroundDrawable = new ColorDrawable(Color.WHITE);

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            if (divider == null) {
                // Loaded lazily, since resources are reached here only through the parent.
                divider = parent.getResources().getDrawable(R.drawable.bbassessment_divider_bg);
            }

            if (parent.getChildCount() > 0) {
                for (int i=0; i<parent.getChildCount(); i++ ){
                    View view = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(view);
                    // Views with no adapter position, such as ones being removed, get no divider.
                    if (position == RecyclerView.NO_POSITION) {
                        continue;
                    }
                    AdapterData adapterData = (AdapterData) viewDataList.get(position);
                    // Empty page (6), type 1 and empty text (7) rows get no divider.
                    if (adapterData.getViewType() == 6 ||
                            adapterData.getViewType() == 1 ||
                            adapterData.getViewType() == 7 ) {
                        continue;
                    }
                    int left = view.getLeft();

                    if (position < getItemCount() - 1) {
                        // Between two consecutive check rows (type 5), the divider starts at the
                        // row's primary text instead of at the view's left edge.
                        AdapterData adapterDataNext = (AdapterData) viewDataList.get(position);
                        // indent the divider between two consecutive check list items
                        if (adapterDataNext.getViewType() == 5 &&
                                ((AdapterData) viewDataList.get(position + 1)).getViewType() == 5) {
                            if (bottomLeft == 0) {
                                BbKitListItemView bbKitListItemViewCheck = (BbKitListItemView) view;
                                bottomLeft = AssessmentOverviewUtil.getViewLeft(bbKitListItemViewCheck.getPrimaryTextView(), bbKitListItemViewCheck);
                            }
                            left = bottomLeft;
                        }
                    }

                    int top = view.getBottom();
                    int right = view.getRight();
                    int bottom = view.getBottom() + divider.getIntrinsicHeight();

                    // The strip spans from x 0, so it also covers the space to the left of an
                    // indented divider.
                    backgroundDrawable.setBounds(0, top, right, bottom);
                    backgroundDrawable.draw(c);

                    divider.setBounds(left, view.getBottom(), view.getRight(), view.getBottom() + divider.getIntrinsicHeight());
                    divider.draw(c);
                }
            }
        }
    }
}
