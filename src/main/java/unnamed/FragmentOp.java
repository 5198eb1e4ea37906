/*
 * Mutable record of one fragment operation: a command code, the target fragment, four animation
 * resource ids, a hidden flag, and maximum and current lifecycle states. Both constructors that
 * take arguments start both states at RESUMED. The no-argument constructor leaves every field at
 * its default, so the states are null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentOp {
    public int cmd;
    public int enterAnim;
    public int exitAnim;
    public Fragment fragment;
    public boolean hidden;
    public Lifecycle.State maxState;
    public Lifecycle.State currentState;
    public int popEnterAnim;
    public int popExitAnim;

    public FragmentOp(int cmd, Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
        this.hidden = false;
        this.currentState = this.maxState = Lifecycle.State.RESUMED;
    }

    /**
     * Same as the two-argument constructor except that the op starts hidden.
     */
    public FragmentOp(Fragment fragment, int tag, int i) {
        this.cmd = tag;
        this.fragment = fragment;
        this.hidden = true;
        this.currentState = this.maxState = Lifecycle.State.RESUMED;
    }

    public FragmentOp() {
    }
}
