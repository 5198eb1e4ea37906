package com.melnofen.android.personalinformation.view.swipeselector.data;

/**
 * One item of a CircularlySwipeView: a title string resource and an icon drawable resource.
 */
public class SwipeItemData {
    protected int mTitle;
    protected int mIcon;

    public SwipeItemData(int title, int icon) {
        mTitle = title;
        mIcon = icon;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }
}
