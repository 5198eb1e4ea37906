/*
 * On a click, gathers the names of the grading criteria items held by the helper's course work
 * into one text and shows it in a dialog with a title and an OK button. The helper is read through
 * its static accessors on each click, so the dialog shows the criteria held at tap time.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.util.AssessmentsDetailsHelper;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaItemBean;

/**
 * A tap on the grading criteria row lists the course work's criteria, one name per line, in a
 * dialog.
 */
public final class GradingCriteriaClickListener implements View.OnClickListener {
    public final AssessmentsDetailsHelper helper;

    public GradingCriteriaClickListener(AssessmentsDetailsHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        Context context = AssessmentsDetailsHelper.getContext(helper);
        StringBuilder body = new StringBuilder();
        for (GradeCriteriaBean criteria : AssessmentsDetailsHelper.getCourseWorkBean(helper).getGradeCriterias()) {
            // A null criterion, or one whose item list is null, adds nothing; null items and items
            // without a name are skipped the same way.
            if (criteria == null || criteria.getCriteriaItems() == null) {
                continue;
            }
            for (GradeCriteriaItemBean item : criteria.getCriteriaItems()) {
                if (item != null && item.getName() != null) {
                    // A newline goes before each name but the first, so names A and B give "A\nB"
                    // with no trailing break. With no names at all the body stays empty.
                    if (body.length() > 0) {
                        body.append('\n');
                    }
                    body.append(item.getName());
                }
            }
        }
        BbCustomDialog dialog = new BbCustomDialog(context);
        dialog.setTitle(context.getString(R.string.assessments_overview_grading_criteria));
        dialog.setBodyText(body.toString());
        dialog.setPositiveButton(context.getString(R.string.ok));
        dialog.show();
    }
}
