/*
 * Exposes each view in the decoration's drawnViews list to accessibility services as a virtual
 * view whose id is its list index. Hit testing and node and event population all read that list
 * and getControllerBounds, so an id keeps its meaning only while the list keeps its order.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionBlockDecoration;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.view.AssessmentBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentVirtualView;

import java.util.List;

public final class AssessmentSubmissionVirtualHelper extends ExploreByTouchHelper {
    public AssessmentSubmissionVirtualHelper(AssessmentSubmissionBlockDecoration decoration, AssessmentVirtualView host) {
        super(host);
        this.decoration = decoration;
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        // Ids run from 0 to count - 1; an empty list exposes no virtual views.
        int count = decoration.drawnViews.size();
        for(int i = 0; i < count; i++) {
            virtualViewIds.add(i);
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Reports every action as handled and does nothing else.
        return true;
    }

    @Override
    public final void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        AssessmentBaseView view = null;
        // An out-of-range id leaves the event without a description rather than failing in get.
        if (virtualViewId >= 0 && virtualViewId < decoration.drawnViews.size()) {
            view = decoration.drawnViews.get(virtualViewId);
        }

        if (view != null) {
            event.setContentDescription(AssessmentResUtil.getResources().getString(R.string.bbassessment_submission_block_add_content));
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat accessibilityNodeInfo) {
        AssessmentBaseView view = null;
        if (virtualViewId >= 0 && virtualViewId < decoration.drawnViews.size()) {
            view = decoration.drawnViews.get(virtualViewId);
        }

        accessibilityNodeInfo.setContentDescription(AssessmentResUtil.getResources().getString(R.string.bbassessment_submission_block_add_content));
        accessibilityNodeInfo.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        // Description and click action are set for any id; an out-of-range id gets an empty
        // rectangle so bounds are still set, as ExploreByTouchHelper requires.
        accessibilityNodeInfo.setBoundsInParent(view == null ? new Rect(0, 0, 0, 0) : new Rect(decoration.getControllerBounds(view)));
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        for (int i = 0, count = decoration.drawnViews.size(); i < count; i++) {
            AssessmentBaseView view = decoration.drawnViews.get(i);
            Rect bounds = decoration.getControllerBounds(view);

            // Coordinates are truncated, so a touch at (99.7, 20) tests (99, 20). That point falls
            // inside bounds (0, 0, 100, 50) because Rect.contains excludes only the right and
            // bottom edges. The first match in list order wins.
            if(bounds.contains((int)x, (int)y))
            {
                return i;
            }
        }

        return ExploreByTouchHelper.INVALID_ID;
    }

    public final AssessmentSubmissionBlockDecoration decoration;
}
