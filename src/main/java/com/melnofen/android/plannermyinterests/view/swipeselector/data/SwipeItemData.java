package com.melnofen.android.plannermyinterests.view.swipeselector.data;

/**
 * One item of a CircularlySwipeView: a title string resource, an icon drawable resource and a
 * background colour (0 keeps the item's own background).
 */
public class SwipeItemData {
    protected int mTitle;
    protected int mIcon;
    protected int mBackgroundColor;

    public SwipeItemData(int title, int icon, int backgroundColor) {
        mTitle = title;
        mIcon = icon;
        mBackgroundColor = backgroundColor;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }
}
