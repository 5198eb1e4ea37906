/*
 * Forwards each click, whatever view was clicked, to the settings fragment held since
 * construction, whose showStatusDialog does the work.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' status row: opens the status dialog. */
public class StatusClickListener implements View.OnClickListener {

    private final CollabSettingsFragment fragment;

    public StatusClickListener(CollabSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showStatusDialog();
    }
}
