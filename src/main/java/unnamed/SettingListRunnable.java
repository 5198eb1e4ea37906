/*
 * Pushes loaded settings into the SettingsFragment's two group adapters and their title views. The
 * kind decides how entries is read. Kind 0 reads a flat list of SettingsEntry. Any other kind
 * reads a list of SettingsEntryGroup.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbsettings.SettingsFragment;
import com.melnofen.android.bbsettings.adapter.SettingsEntry;
import com.melnofen.android.bbsettings.adapter.SettingsEntryGroup;

import java.util.List;

/**
 * Shows loaded settings on the UI thread. Kind 0: the flat list goes into the first group's list.
 * Kind 1: the first two groups go into the two lists under their titles; a missing group hides its
 * title.
 */
public final class SettingListRunnable implements Runnable {
    public final SettingsFragment fragment;
    /**
     * This is a raw list whose element type depends on kind. The casts in run are unchecked, so a
     * list of the wrong type fails only when an element is used.
     */
    public final List entries;
    public final int kind;

    public SettingListRunnable(SettingsFragment fragment, List entries, int kind) {
        this.fragment = fragment;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // With no first adapter nothing is applied in either mode, titles included.
        if (fragment.getGroupOneAdapter() == null) {
            return;
        }
        if (kind == 0) {
            fragment.getGroupOneAdapter().setSettingsMenus((List<SettingsEntry>) entries, fragment);
            return;
        }
        List<SettingsEntryGroup> groups = (List<SettingsEntryGroup>) entries;
        // Only the first two groups are used. A list of three drops the third. A list of one gives
        // a null second group, which hides the second title.
        SettingsEntryGroup first = groups != null && groups.size() > 0 ? groups.get(0) : null;
        SettingsEntryGroup second = groups != null && groups.size() > 1 ? groups.get(1) : null;
        fragment.getGroupOneAdapter().setSettingsMenusNew(first, fragment);
        fragment.getGroupTwoAdapter().setSettingsMenusNew(second, fragment);
        if (fragment.get_binding() == null) {
            return;
        }
        fragment.get_binding().settingsGroupOneTv.setText(first == null ? "" : first.getGroupTitle());
        fragment.get_binding().settingsGroupOneTv.setVisibility(first == null ? View.GONE : View.VISIBLE);
        fragment.get_binding().settingsGroupTwoTv.setText(second == null ? "" : second.getGroupTitle());
        fragment.get_binding().settingsGroupTwoTv.setVisibility(second == null ? View.GONE : View.VISIBLE);
    }
}
