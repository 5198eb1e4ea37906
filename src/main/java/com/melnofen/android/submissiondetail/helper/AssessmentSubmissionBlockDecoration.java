/*
 * Draws a controller header over the bottom edge of each visible list row whose adapter position
 * has a submission controller, and turns touches on a separate virtual view into clicks on those
 * controllers. Each onDrawOver pass rebuilds the list of drawn rows, and onTouch hit-tests only
 * against that list, using icon-sized boxes centered on each row's bottom edge. A click fires only
 * when a press starts and ends on the same controller. After each draw, the virtual view's
 * accessibility importance follows whether any controller was drawn.
 */
package com.melnofen.android.submissiondetail.helper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapter;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.android.submissiondetail.view.AssessmentBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentVirtualView;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;

import unnamed.AssessmentSubmissionVirtualHelper;

public class AssessmentSubmissionBlockDecoration extends RecyclerView.ItemDecoration implements View.OnTouchListener {

    public final RecyclerView recyclerView;
    /**
     * Half the controller icon size in pixels, shared by the draw offset and the hit bounds so the
     * two line up.
     */
    public final int iconHalfSize;
    /**
     * Rows drawn in the latest onDrawOver pass, which onTouch reads for hit-testing.
     */
    public final ArrayList<AssessmentBaseView> drawnViews = new ArrayList<>();
    public final AssessmentSubmissionAdapter adapter;
    public final AssessmentVirtualView virtualView;
    /**
     * Row whose controller got ACTION_DOWN; a later ACTION_UP clicks only if it lands on this same
     * row.
     */
    public AssessmentBaseView pressedView;
    /**
     * Single reused Rect, overwritten by every getControllerBounds call, so callers must not keep
     * the returned instance.
     */
    public final Rect controllerBounds = new Rect();

    public AssessmentSubmissionBlockDecoration(RecyclerView recyclerView, AssessmentSubmissionAdapter adapter, AssessmentVirtualView virtualView) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.virtualView = virtualView;
        this.virtualView.setExploreByTouchHelper(new AssessmentSubmissionVirtualHelper(this, virtualView));
        this.virtualView.setOnTouchListener(this);

        // Integer division, so a 48 px icon gives 24, and a 47 px icon gives 23.
        iconHalfSize = AssessmentResUtil.getResources().getDimensionPixelSize(R.dimen.bbassessment_submission_block_controller_icon_size) / 2;
    }

    /**
     * Helper method to get the bounds of the submission controller.
     */
    public final Rect getControllerBounds(AssessmentBaseView view) {
        // Example: list left 10, row left 0, width 200, half size 24 gives left 86 and right 134;
        // row top 300, height 100 gives top 376 and bottom 424, a box centered on the row's bottom
        // edge.
        int left = recyclerView.getLeft() + view.getLeft() + view.getWidth() / 2 - iconHalfSize;
        int top = view.getTop() + view.getHeight() - iconHalfSize;
        int right = recyclerView.getLeft() + view.getLeft() + view.getWidth() / 2 + iconHalfSize;
        int bottom = view.getTop() + view.getHeight() + iconHalfSize;
        controllerBounds.set(left, top, right, bottom);

        return controllerBounds;
    }

    /**
     * Method to get the header view.
     */
    public View getHeaderView(RecyclerView parent, int itemPosition) {
        return adapter.getHeader(parent, itemPosition);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Cleared before the early return, so an empty list still hides the virtual view from
        // accessibility.
        drawnViews.clear();
        if (parent.getChildCount() <= 0 || adapter.getItemCount() <= 0) {
            resetVirtualViewState();
            return;
        }

        for (int index = 0; index < parent.getChildCount(); index++) {
            // Every child must be an AssessmentBaseView, or the cast throws.
            AssessmentBaseView view = (AssessmentBaseView) parent.getChildAt(index);

            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION
                    || !adapter.hasSubmissionController(position)) {
                continue;
            }

            View header = getHeaderView(parent, position);

            drawnViews.add(view);

            c.save();
            final int left = 0;
            // Header starts at x 0 and half an icon above the row bottom, so it straddles the
            // row's lower edge.
            final int top = view.getBottom() - iconHalfSize;
            c.translate(left, top);

            header.draw(c);
            c.restore();

            // A header taller than the placeholder gets the row a bottom margin equal to the
            // placeholder height.
            if (header.getHeight() > adapter.getControllerPlaceholderHeight()) {
                AssessmentUiUtil.setBottomMargin(view, adapter.getControllerPlaceholderHeight());
            }
        }

        resetVirtualViewState();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (adapter == null) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        AssessmentBaseView selectedView = null;
        if (CollectionUtil.isNotEmpty(drawnViews)) {
            for (AssessmentBaseView view : drawnViews) {
                // Controller presence is checked again with the view's own position; the first row
                // whose box contains the touch wins.
                if (adapter.hasSubmissionController(view.getPosition()) &&
                        getControllerBounds(view).contains((int) x, (int) y)) {
                    selectedView = view;
                    break;
                }
            }
        }

        if (selectedView != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressedView = selectedView;
                // Consuming ACTION_DOWN lets the later events of this gesture reach this listener.
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Cancel drops the press without clicking and returns false.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pressedView = null;
                } else if (selectedView == pressedView) {
                    adapter.onItemControllerClicked(selectedView.getPosition());
                    pressedView = null;
                    return true;
                }
            } else if (selectedView == pressedView) {
                return true;
            }
        }

        return false;
    }

    /**
     * Helper method to reset virtual view state
     */
    public void resetVirtualViewState() {
        // No drawn controllers hides the virtual view and its descendants; otherwise it is exposed
        // to accessibility services.
        int importance = CollectionUtil.isEmpty(drawnViews)
                ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        virtualView.setImportantForAccessibility(importance);
    }
}
