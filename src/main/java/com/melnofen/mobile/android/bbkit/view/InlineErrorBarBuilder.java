/*
 * Error bar builder that always uses the inline error layout and never adjusts the icon, whatever
 * the caller passes in.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import com.melnofen.mobile.android.bbkit.R;

public final class InlineErrorBarBuilder extends BbKitSlideInErrorBar.Builder {
    @Override
    public final BbKitSlideInErrorBar.Builder content(View contentView) {
        // The given view is ignored; both content overloads substitute the inline layout.
        return super.content(R.layout.bbkit_error_bar_inline);
    }

    @Override
    public final BbKitSlideInErrorBar.Builder shouldAdjustIcon(boolean adjustIcon) {
        return super.shouldAdjustIcon(false);
    }

    @Override
    public final BbKitSlideInErrorBar.Builder content(int layoutResId) {
        return super.content(R.layout.bbkit_error_bar_inline);
    }
}
