package com.melnofen.android.appkit.navigation;

import android.net.Uri;

/**
 * A navigation menu entry: its icon, name, badge and the component URI it opens.
 */
public interface Menu {

    String getAppUri();

    int getBadge();

    String getDisplayName();

    int getDisplayNameResId();

    int getIconResId();

    Uri getIconUri();
}
