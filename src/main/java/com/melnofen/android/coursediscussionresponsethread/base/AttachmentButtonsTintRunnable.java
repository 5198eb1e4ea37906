/*
 * Toggles the fragment's attachment add button and camera button between two states when run, so
 * the change can be posted to run later. One enabled flag, fixed at construction, sets both the
 * clickability and the tint colour of both buttons.
 */
package com.melnofen.android.coursediscussionresponsethread.base;

import android.view.View;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.DrawableUtil;

public final class AttachmentButtonsTintRunnable implements Runnable {
    /**
     * The fragment whose mAttachmentAddBtn and mAttachmentCameraBtn are changed; both views must
     * already exist when run is called.
     */
    public final ComponentBaseFragment fragment;
    public final boolean enabled;

    public AttachmentButtonsTintRunnable(ComponentBaseFragment componentBaseFragment, boolean enabled) {
        this.fragment = componentBaseFragment;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ComponentBaseFragment componentBaseFragment = this.fragment;
        View attachmentAddBtn = componentBaseFragment.mAttachmentAddBtn;
        boolean isEnabled = this.enabled;
        // Both buttons take the same clickability, and the tint chosen below follows the same
        // flag, so the look stays in step with whether a tap is accepted.
        attachmentAddBtn.setClickable(isEnabled);
        componentBaseFragment.mAttachmentCameraBtn.setClickable(isEnabled);
        if (isEnabled) {
            DrawableUtil.applyTint(componentBaseFragment.mAttachmentAddBtn.getDrawable(),
                    componentBaseFragment.getResources().getColor(R.color.bbkit_dark_grey));
            DrawableUtil.applyTint(componentBaseFragment.mAttachmentCameraBtn.getDrawable(),
                    componentBaseFragment.getResources().getColor(R.color.bbkit_dark_grey));
            // Returning here stops the second tint below from overwriting the one just applied.
            return;
        }
        // Disabled case: the same two drawables get the other colour resource instead.
        DrawableUtil.applyTint(componentBaseFragment.mAttachmentAddBtn.getDrawable(),
                componentBaseFragment.getResources().getColor(R.color.bbkit_light_on_dark_grey));
        DrawableUtil.applyTint(componentBaseFragment.mAttachmentCameraBtn.getDrawable(),
                componentBaseFragment.getResources().getColor(R.color.bbkit_light_on_dark_grey));
    }
}
