package unnamed;

import android.view.View;

import com.melnofen.android.bbaptprograms.fragment.AptProgramListFragment;

/**
 * Layout listener of the program list's sort picker: when the picker or the screen changes size,
 * the list is given the height that is left.
 */
public final class AptProgramListLayoutChangeListener implements View.OnLayoutChangeListener {
    public final AptProgramListFragment fragment;

    public AptProgramListLayoutChangeListener(AptProgramListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean pickerResized = (bottom - top) != (oldBottom - oldTop);
        boolean rootResized = AptProgramListFragment.getRootView(fragment) != null
                && AptProgramListFragment.getRootView(fragment).getHeight() != AptProgramListFragment.getContainerHeight(fragment);
        if (pickerResized || rootResized) {
            AptProgramListFragment.refreshListHeight(fragment);
        }
    }
}
