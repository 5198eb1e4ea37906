package unnamed;

import android.view.View;
import android.widget.ListView;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsFragment;

/**
 * After the assignment list lays out with the attachment controller just expanded, the list is
 * moved to its last row so the new block can be seen; the expanded mark is then cleared.
 */
public final class FragmentLayoutChangeListener implements View.OnLayoutChangeListener {
    public final AssessmentsSubmissionResultsFragment fragment;

    public FragmentLayoutChangeListener(AssessmentsSubmissionResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (AssessmentsSubmissionResultsFragment.accessIsAttachmentExpanded(fragment)) {
            ListView listView = AssessmentsSubmissionResultsFragment.accessGetListView(fragment);
            if (listView != null && listView.getCount() > 0) {
                listView.setSelection(listView.getCount() - 1);
            }
            AssessmentsSubmissionResultsFragment.accessSetAttachmentExpanded(fragment, false);
        }
    }
}
