/*
 * Navigation menu entry that can hold the signed-in student's profile and uses it for the drawer
 * header's name and avatar. Until setProfile supplies a profile, it falls back to the profile menu
 * label and no avatar.
 */
package com.melnofen.android.bbstudentshared.navigation.data;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsBase;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

public abstract class NavigationMenuItemsStudent extends NavigationMenuItemsBase {
    /**
     * Null until setProfile is called; both header getters check it on every call, so a later
     * setProfile changes what they return.
     */
    protected ProfileBean mProfileBean = null;

    public NavigationMenuItemsStudent(FeatureType featureType) {
        super(featureType) ;
    }

    public ProfileBean getProfile() {
        return mProfileBean ;
    }

    public void setProfile(ProfileBean profile) {
        mProfileBean = profile ;
    }

    @Override
    public String getUserDisplayName() {
        if (mProfileBean != null) {
            // For first name "Ana" and last name "Li" this gives "Ana Li"; a null part is
            // concatenated as the text "null".
            return mProfileBean.getFirstName() + " " + mProfileBean.getLastName() ;
        }
        return BbLearnApplication.getInstance().getResources().getString(R.string.navigation_menu_item_profile) ;
    }

    @Override
    public String getUserAvatarUrl() {
        if (mProfileBean != null) {
            return mProfileBean.getAvatarUrl() ;
        }
        return null;
    }
}
