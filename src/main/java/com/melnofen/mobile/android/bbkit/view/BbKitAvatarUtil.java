package com.melnofen.mobile.android.bbkit.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Shapes shared by the kit's avatar views.
 */
public final class BbKitAvatarUtil {

    private BbKitAvatarUtil() {
    }

    /**
     * Clips the view to a circle of the given diameter (px) whose bounding square starts at the
     * given offset (px) from the view's top left corner.
     */
    public static void setCircleOutlineProvider(View view, final int diameter, final int offset) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setOval(offset, offset, offset + diameter, offset + diameter);
            }
        });
        view.setClipToOutline(true);
    }
}
