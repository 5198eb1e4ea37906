package unnamed;

import android.view.View;

import com.melnofen.android.bbsettings.emailnotification.EmailNotificationFragment;
import com.melnofen.android.bbsettings.emailnotification.model.SettingsItem;

/**
 * The switch of one email notification row: the row's setting takes the switch's state, the
 * screen notes that the user changed something, and the row is redrawn.
 */
public final class ActivitySwitchClickListener implements View.OnClickListener {
    public final EmailNotificationFragment.EmailNotificationAdapter adapter;
    public final int position;
    public final EmailNotificationFragment fragment;
    public final SettingsItem item;
    public final EmailNotificationFragment.EmailNotificationAdapter.ViewHolder holder;

    public ActivitySwitchClickListener(EmailNotificationFragment.EmailNotificationAdapter adapter, int position,
                                       EmailNotificationFragment fragment, SettingsItem item,
                                       EmailNotificationFragment.EmailNotificationAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.fragment = fragment;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        item.setEnabled(holder.getEmailActivitySwitch().isChecked());
        fragment.setHasUserSelection(true);
        adapter.notifyItemChanged(position);
    }
}
