/*
 * Reuses the parent grades subscriber for a presenter but makes onStart do nothing, so the
 * parent's start step is skipped.
 */
package unnamed;

import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;

public final class GradesStartSuppressor extends GradesSubscriber2 {
    public GradesStartSuppressor(GradesFragmentPresenter gradesFragmentPresenter) {
        super(gradesFragmentPresenter);
    }

    @Override
    public void onStart() {
    }
}
