/*
 * Holds one slide's content: a drawable resource id for the banner, a title and a description.
 * FtuSliderAdapter's ViewHolder reads these when a page is bound, and the setters change the
 * fields in place.
 */
package com.melnofen.mobile.android.bbkit.view.ftuslider;

import androidx.annotation.DrawableRes;

public class FtuSliderModel {
    /**
     * Must be a drawable resource id, because bindView passes it to setImageResource.
     */
    @DrawableRes
    public int mBannerImageRes;
    public String mFtuTitle;
    public String mFtuDescription;

    public FtuSliderModel(int banner, String title, String description) {
        this.mBannerImageRes = banner;
        this.mFtuTitle = title;
        this.mFtuDescription = description;
    }

    public int getBannerImageRes() {
        return mBannerImageRes;
    }

    public String getFtuDescription() {
        return mFtuDescription;
    }

    public String getFtuTitle() {
        return mFtuTitle;
    }

    public void setBannerImageRes(int mBannerImageRes) {
        this.mBannerImageRes = mBannerImageRes;
    }

    public void setFtuTitle(String mFtuTitle) {
        this.mFtuTitle = mFtuTitle;
    }

    public void setmFtuDescription(String mFtuDescription) {
        this.mFtuDescription = mFtuDescription;
    }
}
