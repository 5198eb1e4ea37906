package com.melnofen.mobile.android.bbkit.view;

/**
 * Builds the error bar the login screens show inline, under the field it concerns, with the
 * inline error bar layout instead of the full-width one.
 */
public class LoginInlineBarBuilder extends BbKitSlideInErrorBar.Builder {

    public LoginInlineBarBuilder() {
        super();
        content(com.melnofen.mobile.android.bbkit.R.layout.bbkit_error_bar_inline);
    }
}
