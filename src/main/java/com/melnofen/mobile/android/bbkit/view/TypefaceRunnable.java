/*
 * Holds a view and an int type code so that a typeface refresh can be queued as a Runnable. When
 * run, it casts the view to the class that matches the code and copies the typeface from that
 * view's mTypefaceHelper onto the part that draws its text.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

// Applies the typeface of the view's typeface helper; viewType selects the view class.
public final class TypefaceRunnable implements Runnable {
    public final View targetView;
    public final int viewType;

    public TypefaceRunnable(View target, int type) {
        this.viewType = type;
        this.targetView = target;
    }

    @Override
    public final void run() {
        // The code must match the view's real class, or the cast throws ClassCastException.
        switch (viewType) {
            case 0:
                {
                    // For code 0 the typeface goes to the inner textView, not to the outer view.
                    BBKitSelectorTextView targetView = (BBKitSelectorTextView) this.targetView;
                    targetView.textView.setTypeface(targetView.mTypefaceHelper.getTypeface());
                    break;
                }
            case 1:
                {
                    // For code 1 the typeface goes to the avatar's textPaint, the Paint used for
                    // its text.
                    BbKitAvatarView targetView = (BbKitAvatarView) this.targetView;
                    targetView.textPaint.setTypeface(targetView.mTypefaceHelper.getTypeface());
                    break;
                }
            case 2:
                {
                    BbKitSwitch targetView = (BbKitSwitch) this.targetView;
                    targetView.setTypeface(targetView.mTypefaceHelper.getTypeface());
                    break;
                }
            // Any code other than 0, 1 or 2 treats the view as a BbKitTextView.
            default:
                {
                    BbKitTextView targetView = (BbKitTextView) this.targetView;
                    targetView.setTypeface(targetView.mTypefaceHelper.getTypeface());
                    break;
                }
        }
    }

}
