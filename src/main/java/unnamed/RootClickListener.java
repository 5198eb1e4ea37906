package unnamed;

import android.view.View;

import com.melnofen.android.bbsettings.emailnotification.EmailNotificationFragment;
import com.melnofen.android.bbsettings.emailnotification.model.SettingsItem;

import java.util.ArrayList;

/**
 * Kind 2: a tap on an email notification row that has activities under it opens them in the same
 * list; a row without any does nothing.
 */
public final class RootClickListener implements View.OnClickListener {
    public final SettingsItem item;
    public final EmailNotificationFragment fragment;
    public final Object holder;
    public final int kind;

    public RootClickListener(SettingsItem item, EmailNotificationFragment fragment, Object holder, int kind) {
        this.item = item;
        this.fragment = fragment;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArrayList children = item.getChildSettings();
        if (children != null && !children.isEmpty()) {
            fragment.showChildScreen(children);
        }
    }
}
