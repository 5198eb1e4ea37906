/*
 * Runs fragment back-stack operations for a fixed tag through two FragmentManager calls, choosing
 * between them by a mode set at construction.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class FragmentPopAction implements ListEqualityChecker {
    public final FragmentManager fragmentManager;
    public final String tag;
    public final int mode;


    public FragmentPopAction(FragmentManager fragmentManager, String tag, int mode) {
        this.mode = mode;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    @Override
    public final boolean areContentsSame(ArrayList records, ArrayList isRecordPop) {
        FragmentManager fm = this.fragmentManager;
        // Mode 0 needs R and then O to succeed, with O given -1 and 1. Any other mode needs only
        // R, so a non-zero mode returns true once R passes.
        switch (mode) {
            case 0:
                if (!fm.R(records, isRecordPop, this.tag)) {
                    return false;
                }
                return fm.O(records, isRecordPop, this.tag, -1, 1);
            default:
                if (!fm.R(records, isRecordPop, this.tag)) {
                    return false;
                }
        }
        return true;
    }
}
