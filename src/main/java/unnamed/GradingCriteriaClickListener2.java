package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;
import com.melnofen.android.bbstudentshared.util.GradingCriteriaUtil;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;

/**
 * The grading criteria header of a graded discussion thread: shows the thread's criteria in a
 * popup over the page.
 */
public final class GradingCriteriaClickListener2 implements View.OnClickListener {
    public final DiscussionThreadFragment fragment;

    public GradingCriteriaClickListener2(DiscussionThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DiscussionThreadBean thread = DiscussionThreadFragment.getThreadBean(fragment);
        if (thread != null && fragment.getActivity() != null && fragment.getView() != null) {
            GradingCriteriaUtil.showGradingCriteria(fragment.getActivity(), fragment.getView(), thread.getGradeCriterias());
        }
    }
}
