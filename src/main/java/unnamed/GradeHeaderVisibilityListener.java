package unnamed;

import android.view.View;

import com.melnofen.android.bbgrades.student.GradesFragment;
import com.melnofen.android.feature.vertical.view.GradeVerticalScrollableSectionBar;

/**
 * Shows the line under the grades header while the header is hidden by scrolling, and hides it
 * when the header is back.
 */
public final class GradeHeaderVisibilityListener implements GradeVerticalScrollableSectionBar.GradeHeaderVisibilityCallback {
    public final GradesFragment fragment;

    public GradeHeaderVisibilityListener(GradesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow() {
        if (this.fragment.dropdownLine != null) {
            this.fragment.dropdownLine.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onHide() {
        if (this.fragment.dropdownLine != null) {
            this.fragment.dropdownLine.setVisibility(View.VISIBLE);
        }
    }
}
