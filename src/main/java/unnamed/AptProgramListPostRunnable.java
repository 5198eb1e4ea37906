package unnamed;

import com.melnofen.android.bbaptprograms.fragment.AptProgramListFragment;

/**
 * Posted after the program list got a new height: lays the list out again with it.
 */
public final class AptProgramListPostRunnable implements Runnable {
    public final AptProgramListFragment fragment;

    public AptProgramListPostRunnable(AptProgramListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (AptProgramListFragment.getRecyclerView(fragment) != null) {
            AptProgramListFragment.getRecyclerView(fragment).requestLayout();
        }
    }
}
