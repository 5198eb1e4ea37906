package unnamed;

import android.view.View;

import com.melnofen.android.bblearnassessments.view.TestsMultiChoiceViewGroup;

/**
 * The show/hide row of a test choice question flips the question's expanded flag and shows or
 * hides its choices accordingly.
 */
public final class ExpandToggleListener implements View.OnClickListener {
    public final TestsMultiChoiceViewGroup group;

    public ExpandToggleListener(TestsMultiChoiceViewGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        boolean[] flags = TestsMultiChoiceViewGroup.getSelectedFlags(group);
        int index = TestsMultiChoiceViewGroup.getQuestionIndex(group);
        flags[index] = !flags[index];
        TestsMultiChoiceViewGroup.applyDetailsVisible(group, flags[index]);
    }
}
