package com.melnofen.android.feature.toolbar;

/**
 * A toolbar whose content can slide up and down.
 */
public interface VerticalAnimatedToolBar {

    void moveToUp();

    void moveToDown();
}
