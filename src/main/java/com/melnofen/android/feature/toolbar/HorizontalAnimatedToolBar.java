package com.melnofen.android.feature.toolbar;

/**
 * A toolbar whose content can slide left and right.
 */
public interface HorizontalAnimatedToolBar {

    void moveToLeft();

    void moveToRight();
}
