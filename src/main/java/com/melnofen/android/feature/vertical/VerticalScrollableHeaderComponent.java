package com.melnofen.android.feature.vertical;

/**
 * A screen part with a header that hides while its content scrolls up and shows again when it
 * scrolls down.
 */
public interface VerticalScrollableHeaderComponent {

    void show();

    void hide();

    boolean isShown();

    void updateHeaderText(CharSequence value);

    CharSequence getHeaderText();
}
