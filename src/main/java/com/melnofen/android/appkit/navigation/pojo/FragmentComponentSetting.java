/*
 * Settings entry that shows a fragment rather than an activity. It holds a name, the fragment
 * class, and an icon given as a drawable resource or a URL, and isActivity is always false. Unlike
 * the activity variant it is Parcelable: it writes its four fields to a Parcel and reads them back
 * through the Parcel constructor, with CREATOR supplied by EditSubmitParamsCreator.
 */
package com.melnofen.android.appkit.navigation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.base.fragment.BbFragment;

import unnamed.EditSubmitParamsCreator;

public class FragmentComponentSetting implements BaseComponentSetting, Parcelable {
    public static final Parcelable.Creator<FragmentComponentSetting> CREATOR = new EditSubmitParamsCreator(23);
    public final String name;
    public final Class settingView;
    public final int iconResId;
    public final String iconUrl;

    public FragmentComponentSetting(String name, Class<? extends BbFragment> settingView, int iconResId) {
        this(settingView, name, null, iconResId);
    }

    public FragmentComponentSetting(String name, Class<? extends BbFragment> settingView, String iconUrl) {
        this(settingView, name, iconUrl, 0);
    }

    /**
     * Callers must pass a BbFragment subclass: the raw Class is stored unchecked and
     * getSettingView returns it as one.
     */
    public FragmentComponentSetting(Class settingView, String name, String iconUrl, int iconResId) {
        this.name = name;
        this.settingView = settingView;
        this.iconResId = iconResId;
        this.iconUrl = iconUrl;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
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
    public Class<? extends BbFragment> getSettingView() {
        return this.settingView;
    }

    @Override
    public boolean isActivity() {
        return false;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: name, class, icon id, icon URL.
     * Changing one side without the other misreads every field that follows. The class travels as
     * a Serializable, which java.lang.Class implements.
     */
    public FragmentComponentSetting(Parcel in) {
        this.name = in.readString();
        this.settingView = (Class)in.readSerializable();
        this.iconResId = in.readInt();
        this.iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeSerializable(this.settingView);
        dest.writeInt(this.iconResId);
        dest.writeString(this.iconUrl);
    }
}
