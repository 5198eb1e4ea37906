/*
 * Builds a fresh vertical column on each tap and lets the helper fill it with the given outcomes.
 * The column is wrapped in a ScrollView so a long list can scroll, and shown in a platform
 * AlertDialog. The dialog's title is a plural string chosen by the outcome count.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.util.AssessmentsDetailsHelper;
import com.melnofen.mobile.models.student.outline.bean.OutcomeBean;

import java.util.ArrayList;

/**
 * A tap on the learning outcomes row lists the outcomes (one cell each, built by the helper) in a
 * scrolling dialog.
 */
public final class LearningOutcomesClickListener implements View.OnClickListener {
    public final AssessmentsDetailsHelper helper;
    public final LayoutInflater inflater;
    /**
     * Its size gives both the plural form and the number printed in the title, so 1 outcome and 3
     * outcomes get different wordings.
     */
    public final ArrayList<OutcomeBean> outcomes;

    public LearningOutcomesClickListener(AssessmentsDetailsHelper helper, LayoutInflater inflater, ArrayList<OutcomeBean> outcomes) {
        this.helper = helper;
        this.inflater = inflater;
        this.outcomes = outcomes;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the helper, not the clicked view, and backs every view and the
        // dialog built below.
        Context context = AssessmentsDetailsHelper.getContext(helper);
        LinearLayout container = new LinearLayout(context);
        // Vertical, so each outcome cell the helper adds sits below the previous one.
        container.setOrientation(LinearLayout.VERTICAL);
        AssessmentsDetailsHelper.addLearningOutcomes(helper, container, outcomes);
        // A ScrollView takes one direct child, so the whole column goes in as that child.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(container);
        // The null listener on OK means the button only closes the dialog.
        new android.app.AlertDialog.Builder(context)
                .setTitle(context.getResources().getQuantityString(R.plurals.assessments_overview_learned_outcome, outcomes.size(), outcomes.size()))
                .setView(scrollView)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
