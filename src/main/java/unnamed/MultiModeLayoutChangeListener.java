package unnamed;

import android.view.View;

import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerFragment;

/**
 * Merged class chosen by a case number.
 * Case 4: the instructor grades pager's show/hide bar, which checkRestore placed before it had a
 * height, is placed again for the current mode once laid out (out of sight by its height in view
 * mode, in place in edit mode), and the listener is removed.
 */
public final class MultiModeLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public MultiModeLayoutChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 4:
                if (bottom - top > 0) {
                    v.removeOnLayoutChangeListener(this);
                    InstGradesViewPagerFragment fragment = (InstGradesViewPagerFragment) target;
                    fragment.updateBottomViewImmediately(fragment.isEditMode());
                }
                return;
            default:
                return;
        }
    }
}
