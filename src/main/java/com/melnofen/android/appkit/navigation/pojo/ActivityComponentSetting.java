/*
 * Immutable description of a settings entry that opens an activity: a name, the activity class and
 * an icon given as either a drawable resource or a URL. The two short constructors fill the unused
 * icon field with 0 or null. isActivity is always true, which tells it apart from fragment-based
 * settings.
 */
package com.melnofen.android.appkit.navigation.pojo;

import com.melnofen.android.base.activity.BbActivity;

public class ActivityComponentSetting implements BaseComponentSetting {
    public final String name;
    public final Class settingView;
    public final int iconResId;
    public final String iconUrl;

    public ActivityComponentSetting(String name, Class<? extends BbActivity> settingView, int iconResId) {
        this(settingView, name, null, iconResId);
    }

    public ActivityComponentSetting(String name, Class<? extends BbActivity> settingView, String iconUrl) {
        this(settingView, name, iconUrl, 0);
    }

    /**
     * Callers must pass a BbActivity subclass: the raw Class is stored unchecked and
     * getSettingView returns it as one.
     */
    public ActivityComponentSetting(Class settingView, String name, String iconUrl, int iconResId) {
        this.name = name;
        this.settingView = settingView;
        this.iconResId = iconResId;
        this.iconUrl = iconUrl;
    }

    @Override
    public int getIconResId() {
        return this.iconResId;
    }

    @Override
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Class<? extends BbActivity> getSettingView() {
        return this.settingView;
    }

    @Override
    public boolean isActivity() {
        return true;
    }
}
