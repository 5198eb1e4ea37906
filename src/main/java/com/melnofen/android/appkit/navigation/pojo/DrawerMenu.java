/*
 * Mutable model of one navigation drawer entry. It holds an icon (drawable resource or Uri), a
 * display name (string resource or text), an app link with its parsed ComponentURI, badge values,
 * and selection, enable and more-option flags. Entries come from the deprecated constructors or
 * from obtain(), whose Builder checks that an icon and a name are given and then copies its fields
 * into a fresh instance. The setters let the drawer change selection, enable state and icon after
 * creation.
 */
package com.melnofen.android.appkit.navigation.pojo;

import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.navigation.Menu;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class DrawerMenu implements Menu {
    @DrawableRes
    public int iconResId;
    @StringRes
    public int displayNameResId;
    public int badge;
    public Uri iconUri;
    public String displayName;
    public String appUri;
    /**
     * Null unless a constructor got a non-empty appUri or the builder was given a link.
     */
    public ComponentURI uri;
    public boolean selected;
    public boolean enable;
    public boolean moreOption;
    public int badgeCount;
    public boolean dotBadge;
    public boolean postSelected;

    /**
     * Same as calling the six-argument constructor with badge 0, selected false and enable true.
     */
    @Deprecated
    public DrawerMenu(int iconId, int nameId, String appUri) {
        this(iconId, nameId, appUri, false);
    }

    /**
     * Passes an empty appUri, so the entry gets no ComponentURI; badge is 0 and selected is false.
     */
    @Deprecated
    public DrawerMenu(int iconId, int nameId, boolean enable) {
        this(iconId, nameId, 0, "", false, enable);
    }

    @Deprecated
    public DrawerMenu(int iconId, int nameId, String appUri, @Deprecated boolean selected) {
        this(iconId, nameId, 0, appUri, selected);
    }

    @Deprecated
    public DrawerMenu(int iconId, int nameId, int badge, String appUri, @Deprecated boolean selected) {
        this(iconId, nameId, badge, appUri, selected, true);
    }

    /**
     * Resource-based form: only the resource ids are set, and displayName and iconUri stay null.
     * The link is parsed only for a non-empty appUri, so a null or empty appUri leaves uri null.
     */
    @Deprecated
    public DrawerMenu(int iconId, int nameId, int badge, String appUri, @Deprecated boolean selected, boolean enable) {
        this.badgeCount = 0;
        this.iconResId = iconId;
        this.displayNameResId = nameId;
        this.badge = badge;
        this.appUri = appUri;
        this.selected = selected;
        if(!StringUtil.isEmpty(appUri)) {
            this.uri = new ComponentURI(appUri);
        }

        this.enable = enable;
    }

    @Deprecated
    public DrawerMenu(Uri iconUri, String name, String appUri) {
        this(iconUri, name, appUri, false);
    }

    @Deprecated
    public DrawerMenu(Uri iconUri, String name, String appUri, @Deprecated boolean selected) {
        this(iconUri, name, appUri, selected, true);
    }

    /**
     * Uri-and-text counterpart of the resource form: iconResId and displayNameResId stay 0, and
     * badge is forced to 0.
     */
    @Deprecated
    public DrawerMenu(Uri iconUri, String name, String appUri, @Deprecated boolean selected, boolean enable) {
        this.badge = 0;
        this.badgeCount = 0;
        this.iconUri = iconUri;
        this.displayName = name;
        this.appUri = appUri;
        this.selected = selected;
        if(!StringUtil.isEmpty(appUri)) {
            this.uri = new ComponentURI(appUri);
        }

        this.enable = enable;
    }

    /**
     * Used by the Builder, which assigns the fields directly.
     */
    public DrawerMenu() {}

    /**
     * The returned builder starts with enable true; a plain new Builder() would default enable to
     * false and produce disabled entries.
     */
    public static DrawerMenu.Builder obtain() {
        DrawerMenu.Builder builder = new DrawerMenu.Builder();
        builder.badge = 0;
        builder.badgeCount = 0;
        builder.enable = true;
        return builder;
    }

    @Override
    public String getAppUri() {
        return this.appUri;
    }

    @Override
    public int getBadge() {
        return this.badge;
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    @StringRes
    public int getDisplayNameResId() {
        return this.displayNameResId;
    }

    @Override
    @DrawableRes
    public int getIconResId() {
        return this.iconResId;
    }

    @Override
    public Uri getIconUri() {
        return this.iconUri;
    }

    public ComponentURI getURI() {
        return this.uri;
    }

    public boolean isDotBadge() {
        return this.dotBadge;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public boolean isMoreOption() {
        return this.moreOption;
    }

    public boolean isPostSelected() {
        return this.postSelected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setMoreOption(boolean moreOption) {
        this.moreOption = moreOption;
    }

    public void setPostSelected(boolean selected) {
        this.postSelected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Collects fields through chained setters. Icon and name each have a resource form and a
     * non-resource form, and either one satisfies build().
     */
    public static class Builder {
        @DrawableRes
        public int iconResId;
        @StringRes
        public int displayNameResId;
        public int badge;
        public Uri iconUri;
        public String displayName;
        public String appUri;
        public ComponentURI uri;
        public boolean enable;
        public boolean moreOption;
        public int badgeCount;
        public boolean dotBadge;

        public Builder() {
        }

        public DrawerMenu.Builder icon(@DrawableRes int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public DrawerMenu.Builder link(String appUri) {
            this.appUri = appUri;
            return this;
        }

        public DrawerMenu.Builder name(@StringRes int name) {
            this.displayNameResId = name;
            return this;
        }

        public DrawerMenu.Builder icon(Uri iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public DrawerMenu.Builder link(ComponentURI uri) {
            this.uri = uri;
            return this;
        }

        public DrawerMenu.Builder name(String name) {
            this.displayName = name;
            return this;
        }

        public DrawerMenu.Builder badge(int badge) {
            this.badge = badge;
            return this;
        }

        public DrawerMenu.Builder badgeCount(int badge) {
            this.badgeCount = badge;
            return this;
        }

        /**
         * An icon id of 0 counts as unset, and so does a name resource of 0. Example: icon(0) with
         * no Uri throws, while name("") passes, because only null text counts as missing. An
         * explicit link(ComponentURI) wins over the appUri string.
         */
        public DrawerMenu build() {
            if(this.iconResId == 0 && this.iconUri == null) {
                throw new IllegalArgumentException("The icon resource and url cannot be remained unconfirmed at the same time.");
            } else if(this.displayNameResId == 0 && this.displayName == null) {
                throw new IllegalArgumentException("The name resource and text cannot be remained unconfirmed at the same time.");
            } else {
                ComponentURI uri = this.uri;
                if(uri == null && this.appUri != null) {
                    // The parsed uri is kept for this build only, so a later link(String) on the
                    // same builder still takes effect.
                    uri = new ComponentURI(this.appUri);
                }

                DrawerMenu menu = new DrawerMenu();
                menu.iconResId = this.iconResId;
                menu.displayNameResId = this.displayNameResId;
                menu.badge = this.badge;
                menu.iconUri = this.iconUri;
                menu.displayName = this.displayName;
                menu.appUri = this.appUri;
                menu.uri = uri;
                menu.enable = this.enable;
                // Built entries always start unselected. postSelected is not copied, so it starts
                // false.
                menu.selected = false;
                menu.moreOption = this.moreOption;
                menu.badgeCount = this.badgeCount;
                menu.dotBadge = this.dotBadge;
                return menu;
            }
        }

        public DrawerMenu.Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public DrawerMenu.Builder enableBadge(boolean dot) {
            this.dotBadge = dot;
            return this;
        }

        public DrawerMenu.Builder isMoreOption(boolean moreOption) {
            this.moreOption = moreOption;
            return this;
        }
    }
}
