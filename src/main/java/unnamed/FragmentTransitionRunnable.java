/*
 * Runnable that starts a fragment's postponed enter transition when type is 0, and otherwise calls
 * the fragment's start-transition listener with false.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionRunnable
        implements Runnable {

    public final int type;
    public final Fragment fragment;

    public FragmentTransitionRunnable(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                fragment.startPostponedEnterTransition();
                return;
            default:
                fragment.callStartTransitionListener(false);
                return;
        }
    }
}
