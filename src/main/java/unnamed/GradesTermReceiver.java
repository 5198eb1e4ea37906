/*
 * Broadcast receiver that applies a position from the "position" extra to the grades fragment. In
 * both modes it acts only while the fragment is visible, and it first restores the bottom
 * navigation. Mode 0 records the position as the selected filter and posts a UI task. Any other
 * mode passes the position to onTermsClicked when the terms dialog exists. Integer.MAX_VALUE
 * serves as the "no position" default.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnofen.android.bbgrades.student.GradesFragment;

public final class GradesTermReceiver extends BroadcastReceiver {

    public final int mode;
    public final GradesFragment fragment;
    public final String extraKey;

    public GradesTermReceiver(GradesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.extraKey = "position";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                GradesFragment fragment = this.fragment;

                if (fragment.isVisible()) {
                    GradesFragment.restoreBottomNavigation(fragment);

                    if (intent.getExtras().containsKey(this.extraKey)) {
                        int position = intent.getIntExtra(this.extraKey, Integer.MAX_VALUE);
                        // maxItems is written before the check, so it takes MAX_VALUE as well.
                        // Example: position 2 sets maxItems and selectedFilterIndex to 2 and posts
                        // TaskRunnable3 code 24.
                        fragment.maxItems = position;
                        if (position != Integer.MAX_VALUE) {
                            fragment.selectedFilterIndex = position;
                            fragment.requireActivity().runOnUiThread(new TaskRunnable3(24, this));
                        }
                    }
                }
                return;

            default:

                GradesFragment fragment2 = this.fragment;
                if (fragment2.isVisible()) {
                    GradesFragment.restoreBottomNavigation(fragment2);
                    if (intent.getExtras().containsKey(this.extraKey)) {
                        int defaultPosition = intent.getIntExtra(this.extraKey, Integer.MAX_VALUE);
                        // Example: position 1 with the dialog present calls onTermsClicked(1). A
                        // missing dialog or the MAX_VALUE default does nothing.
                        if (defaultPosition != Integer.MAX_VALUE && fragment2.termsAndFiltersDialog != null) {
                            fragment2.onTermsClicked(defaultPosition);
                        }
                    }
                }
        }
    }
}
