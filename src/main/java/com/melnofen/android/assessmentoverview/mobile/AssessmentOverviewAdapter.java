/*
 * Drives a RecyclerView that shows one assessment's overview as a flat list of rows tagged by
 * integer view type: 0 grade header, 1 assessment detail link, 2 grade status title, 3 one
 * submission group per grade status, 4 spacer. refresh rebuilds the row list from an
 * AssessmentOverview and notifies the list. onCreateViewHolder builds each row's view by type, and
 * onBindViewHolder fills the header and group rows. Binding also stores the row position as the
 * view's tag, which onClick reads back to find the row and forward detail or group taps to the
 * registered listener.
 */
package com.melnofen.android.assessmentoverview.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.base.AdapterData;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCompositeGradeHeader;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AssessmentOverviewViewHolder;

public class AssessmentOverviewAdapter extends RecyclerView.Adapter<AssessmentOverviewViewHolder> implements View.OnClickListener {

    public final LayoutInflater inflater;
    /**
     * Row list rebuilt by refresh; each entry's view type picks the view that is built and how it
     * is bound.
     */
    public final ArrayList<AdapterData> items;
    public OnOverviewItemClickListener itemClickListener;
    /**
     * Last overview given to refresh; passed to the listener on a group click.
     */
    public AssessmentOverview overview;

    public AssessmentOverviewAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>(10);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(this.items);
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public AssessmentOverviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                //grade header
                view = new BbAssessmentCompositeGradeHeader(parent.getContext());
                break;
            case 1:
                //assessment detail
                BbKitListItemView detailItem = new BbKitListItemView(parent.getContext());
                // Detail rows carry fixed text and icon, so they are filled once here and never
                // touched in onBindViewHolder.
                detailItem.fillData(AssessmentOverviewUtil.getListItemData(AssessmentOverviewUtil.getString(R.string.bbassessment_overview_item_title_assessment_detail), null, R.drawable.bbassessment_overview_details_mobile_selector));
                view = detailItem;
                break;
            case 2:
                //grade status title
                view = this.inflater.inflate(R.layout.bbassessment_overview_grade_status_title, parent, false);
                break;
            case 3:
                //submission group
                view = new BbKitListItemView(parent.getContext());
                break;
            case 4:
                //gap
                view = this.inflater.inflate(R.layout.bbassessment_overview_item_gap, parent, false);
                break;
        }
        if (view != null) {
            // Only detail and group rows are clickable; onClick tells them apart via the tagged
            // position.
            if (viewType == 1 || viewType == 3) {
                view.setOnClickListener(this);
            }
            if (view.getLayoutParams() == null) {
                // Views created in code have no params, so they would otherwise size by
                // RecyclerView defaults.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return new AssessmentOverviewViewHolder(this, viewType, view);
    }

    @Override
    public void onBindViewHolder(AssessmentOverviewViewHolder holder, int position) {
        // Set for every type before any early return; onClick relies on this tag to map a tapped
        // view back to its row.
        holder.itemView.setTag(Integer.valueOf(position));
        ArrayList<AdapterData> items = holder.adapter.items;
        int viewType = holder.viewType;
        if (viewType != 0) {
            // Types 1, 2 and 4 need no per-position data, so only header and group rows are bound.
            if (viewType != 3) {
                return;
            }
            SubmissionGroup submissionGroup = (SubmissionGroup) items.get(position).getObject();
            String gradeStatusTitle = AssessmentOverviewUtil.getGradeStatusTitle(submissionGroup.getGradeStatus());
            int size = CollectionUtil.size(submissionGroup.getItems());
            // size is both the plural selector and the format argument; for example, 3 items gives
            // the plural form for 3 with 3 inserted.
            String quantityString = AssessmentOverviewUtil.getQuantityString(R.plurals.bbassessment_overview_submission_item,
                    size, new Object[]{size});
            int iconRes;
            switch (submissionGroup.getGradeStatus()) {
                case NOT_YET_SUBMITTED:
                    iconRes = R.drawable.bbassessment_overview_grade_status_not_submitted_selector;
                    break;
                case NEEDS_GRADING:
                    iconRes = R.drawable.bbassessment_overview_grade_status_to_grade_selector;
                    break;
                case GRADED:
                    iconRes = R.drawable.bbassessment_overview_grade_status_to_post_selector;
                    break;
                case POSTED:
                    iconRes = R.drawable.bbassessment_overview_grade_status_posted_selector;
                    break;
                default:
                    // Statuses without a case get icon resource 0.
                    iconRes = 0;
                    break;
            }
            BbKitListItemData listItemData = AssessmentOverviewUtil.getListItemData(gradeStatusTitle, quantityString, iconRes);
            holder.listItemView.fillData(listItemData);
            return;
        }
        AssessmentOverview assessmentOverview = (AssessmentOverview) items.get(position).getObject();
        AssessmentOverviewUtil.fillGradeHeader(holder.gradeHeader, assessmentOverview);
    }

    /**
     * Rows go in this order: header, detail, spacer, status title, one group row per GradeStatus
     * in enum declaration order, then spacer, so with k statuses the list has k + 5 rows. A null
     * overview leaves the list empty.
     */
    public void refresh(AssessmentOverview overview) {
        this.overview = overview;
        this.items.clear();
        if (overview != null) {
            AdapterData item = new AdapterData(0, this.overview);
            this.items.add(item);
            item = new AdapterData(1, null);
            this.items.add(item);
            item = new AdapterData(4, null);
            this.items.add(item);
            item = new AdapterData(2, null);
            this.items.add(item);
            List<SubmissionGroup> submissionGroups = overview.getSubmissionGroups();
            // Each status takes the first group with that status; later duplicates are never
            // shown.
            for (GradeStatus gradeStatus : GradeStatus.values()) {
                SubmissionGroup submissionGroup = null;
                if (CollectionUtil.isNotEmpty(submissionGroups)) {
                    Iterator it = submissionGroups.iterator();
                    while (it.hasNext()) {
                        SubmissionGroup group = (SubmissionGroup) it.next();
                        if (group.getGradeStatus() == gradeStatus) {
                            submissionGroup = group;
                            break;
                        }
                    }
                }
                // Add an empty group for any status the overview has no group for
                if (submissionGroup == null) {
                    submissionGroup = new SubmissionGroup(gradeStatus);
                    // This mutates the caller's overview, so its list gains these groups and a
                    // later refresh finds them instead of creating more; the list must accept add.
                    overview.getSubmissionGroups().add(submissionGroup);
                }
                item = new AdapterData(3, submissionGroup, null, gradeStatus);
                this.items.add(item);
            }
            item = new AdapterData(4, null);
            this.items.add(item);
        }
        // Called even for a null overview so the list clears on screen.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The tag was set in onBindViewHolder; the size check skips a tag left from before a
        // refresh that shrank the list.
        int position = ((Integer) view.getTag()).intValue();
        if (this.itemClickListener != null && position < this.items.size()) {
            AdapterData item = this.items.get(position);
            if (item.getViewType() == 1) {
                this.itemClickListener.startAssessmentDetail();
            } else if (item.getViewType() == 3) {
                // Passes the overview from the last refresh together with the row's status, not
                // the group object itself.
                this.itemClickListener.startSubmissionGroup(this.overview, item.getGradeStatus());
            }
        }
    }

    public void setItemClickListener(OnOverviewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives row taps; with no listener set, clicks are ignored.
     */
    public interface OnOverviewItemClickListener {
        void startAssessmentDetail();

        void startSubmissionGroup(AssessmentOverview overview, GradeStatus gradeStatus);
    }
}
