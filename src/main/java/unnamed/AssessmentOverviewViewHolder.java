package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentoverview.mobile.AssessmentOverviewAdapter;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckListItemView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckTableHeader;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCompositeGradeHeader;
import com.melnofen.android.assessmentoverview.view.BbAssessmentGradeChartView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentTableHeader;
import com.melnofen.mobile.android.bbkit.view.BbKitEmptyPage;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

/**
 * A row of the assessment overview lists, with the views its binding needs. Built by the phone
 * adapter with its view type (0 grade header, 1 and 3 list items), or by the tablet adapter, which
 * sets the views by type itself.
 */
public class AssessmentOverviewViewHolder extends RecyclerView.ViewHolder {
    public AssessmentOverviewAdapter adapter;
    public int viewType;
    public BbKitListItemView listItemView;
    public BbAssessmentCompositeGradeHeader gradeHeader;

    public BbAssessmentCompositeGradeHeader compositeHeader;
    public BbAssessmentGradeChartView gradeChart;
    public BbAssessmentTableHeader tableHeader;
    public BbAssessmentCheckTableHeader checkTableHeader;
    public BbAssessmentCheckListItemView checkListItem;
    public BbKitEmptyPage emptyPage;
    public TextView emptyText;

    public AssessmentOverviewViewHolder(View itemView) {
        super(itemView);
    }

    public AssessmentOverviewViewHolder(AssessmentOverviewAdapter adapter, int viewType, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.viewType = viewType;
        if (viewType == 0) {
            this.gradeHeader = (BbAssessmentCompositeGradeHeader) itemView;
        } else if (viewType == 1 || viewType == 3) {
            this.listItemView = (BbKitListItemView) itemView;
        }
    }
}
