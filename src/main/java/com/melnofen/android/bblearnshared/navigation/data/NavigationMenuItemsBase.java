/*
 * Abstract menu entry keyed by a feature type. Subclasses supply the title, the icon, the layer
 * and the user details, while the unread count is kept here and read by the menu rows.
 */
package com.melnofen.android.bblearnshared.navigation.data;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.layer.Layer;

public abstract class NavigationMenuItemsBase {
    protected FeatureType mType;
    /**
     * Stays 0 until setUnreadCount is called.
     */
    protected int mUnreadCount;

    public NavigationMenuItemsBase(FeatureType type) {
        mType = type;
    }

    public FeatureType getType() {
        return mType;
    }

    public abstract int getTitleResId();
    public abstract int getIconResId();
    public abstract Layer getLayer();

    public abstract String getUserDisplayName();
    public abstract String getUserAvatarUrl();


    public void setUnreadCount(int unreadCount) {
        // The type name is logged, so mType must not be null when a count is set.
        Logr.info("Setting " + mType.name() + " unread count to " + unreadCount);
        mUnreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }
}
