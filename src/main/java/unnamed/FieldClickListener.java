package unnamed;

import android.view.View;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.data.GradeSubItem;
import com.melnofen.android.bbgrades.student.GradeAdapterCallback;
import com.melnofen.android.bbgrades.student.GradeItemViewHolder;
import com.melnofen.android.bbgrades.student.GradesFragment;
import com.melnofen.android.bbgrades.student.data.GradesBeanModel;
import com.melnofen.android.bottomsheet.BbLandingTermsAndFiltersBottomSheetDialog;
import com.melnofen.android.bottomsheet.EventType;
import com.melnofen.android.bottomsheet.LandingScreenType;

import rx.subjects.PublishSubject;

import java.util.List;

/**
 * Merged class chosen by a case number.
 * 3: a tap on the course timeline's terms field opens the terms and filters sheet over these
 * terms.
 * 4: a tap on a grades row's show-more label tells the adapter callback, with the row's data.
 * 5: a tap on a grades row publishes the row's data on the adapter's event subject.
 * 6: a tap on a grade sub-item row tells the sub-item adapter's callback, with the sub-item.
 * 7: a tap on the grades screen's filter icon opens the terms and filters sheet over these term
 * titles, at the current term and filter.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public FieldClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                CourseTimelineComponentFragment.showTermsAndFiltersDialog((CourseTimelineComponentFragment) target, (List<? extends Term>) extra);
                break;
            case 4:
                ((GradeAdapterCallback) target).onShowMoreClicked((GradesBeanModel) extra);
                break;
            case 5:
                GradeItemViewHolder holder = (GradeItemViewHolder) target;
                if (holder.gradesBean != null) {
                    ((PublishSubject<GradesBeanModel>) extra).onNext(holder.gradesBean);
                }
                break;
            case 6:
                ((GradeSubItemListAdapter) target).callback.onSubItemClicked((GradeSubItem) extra);
                break;
            case 7:
                GradesFragment fragment = (GradesFragment) target;
                List<String> termTitles = (List<String>) extra;
                int termPosition = Math.max(0, fragment.termModels.indexOf(fragment.currentTerm));
                fragment.termsAndFiltersDialog = BbLandingTermsAndFiltersBottomSheetDialog.newInstance(
                        LandingScreenType.GRADES, fragment.getString(R.string.bb_grades_filter_grades_view));
                fragment.termsAndFiltersDialog.setTermItemsList(termTitles);
                fragment.termsAndFiltersDialog.setFilterItemsList(GradesFragment.getFilterItems(fragment.currentTerm));
                fragment.termsAndFiltersDialog.setFilterPosition(EventType.TERM_SELECTION, termPosition);
                fragment.termsAndFiltersDialog.setFilterPosition(EventType.FILTER_SELECTION, fragment.selectedFilterIndex);
                fragment.termsAndFiltersDialog.show(fragment.getChildFragmentManager(), "grades_terms_and_filters_dialog");
                break;
            default:
                break;
        }
    }
}
