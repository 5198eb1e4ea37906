/*
 * Packs four unrelated deferred actions into one Runnable, chosen by mode, with target holding the
 * receiver and position an int argument. Mode 0 pages the next batch of grades into the grades
 * list. Mode 1 reports a flush iteration to a request key's listener. Mode 2 reports a font
 * retrieval failure. Any other mode applies a new state to a side sheet.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.melnofen.android.bbgrades.student.GradesFragment;
import com.melnofen.android.bbgrades.student.data.GradesBeanModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.List;

public final class DispatchRunnable5 implements Runnable {
    public final int mode;
    public final Object target;
    public final int position;

    public DispatchRunnable5(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                GradesScrollListener scrollListener = (GradesScrollListener) target;
                int nextBatchOffset = this.position;
                GradesFragment fragment = scrollListener.fragment;
                // Paging happens only when position equals the term's full grade count and the
                // dropdown container is visible. Otherwise the run does nothing.
                if (nextBatchOffset == fragment.currentTerm.getGrades().size() && fragment.dropdownContainer != null && fragment.dropdownContainer.getVisibility() == View.VISIBLE) {
                    fragment.loadingFinished();

                    // The window moves forward by up to ten grades and is capped at the total. For
                    // example, with 25 grades, pageSize 10 gives the range 10 to 20, and the next
                    // run gives 20 to 25.
                    fragment.pageOffset = fragment.pageSize;
                    fragment.pageSize += 10;
                    if (fragment.pageSize > nextBatchOffset) {
                        fragment.pageSize = nextBatchOffset;
                    }

                    fragment.hasLoaded = false;
                    // subList is a view over the term's list. The batch is inserted at pageOffset
                    // in both currentGrades and the adapter items, so each must hold at least
                    // pageOffset entries.
                    List<GradesBeanModel> newGrades = fragment.currentTerm.getGrades().subList(fragment.pageOffset, fragment.pageSize);
                    fragment.currentGrades.addAll(fragment.pageOffset, newGrades);
                    fragment.adapter.items.addAll(fragment.pageOffset, newGrades);
                    fragment.adapter.notifyDataSetChanged();
                    Logr.debug("GRADES ===> ", "from " + fragment.pageOffset + " to " + fragment.pageSize);

                    for (GradesBeanModel grade : newGrades) {
                        Logr.debug("GRADES ===> ", grade.getCourse().getCourseId());
                    }

                    // The saved scroll state is restored after the data change, so the list
                    // returns to the saved position.
                    if (fragment.recyclerView.getLayoutManager() != null && fragment.savedListState != null) {
                        fragment.recyclerView.getLayoutManager().onRestoreInstanceState(fragment.savedListState);
                    }

                    fragment.fetchIndividualGrades(newGrades);
                }
                return;
            case 1:
                BackendResponseHolder holder = (BackendResponseHolder) this.target;
                int whichIteration = this.position;
                LocationRequestKey key = holder.requestKey;
                // A null request key drops the flush report.
                if (key != null) {
                    key.listener.onFlushComplete(whichIteration);
                }
                return;
            case 2:
                int reason = this.position;
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(reason);
                return;
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                int newState = this.position;
                View sideSheet = (View) behavior.v.get();
                // When get() yields null, no state is applied.
                if (sideSheet != null) {
                    behavior.c(sideSheet, newState, false);
                }
        }
    }
}
