/*
 * Turns a pinch into zoom on one of two avatar picker views, chosen by type. The detector's scale
 * factor is multiplied into the view's current scale and clamped. The offsets then move so that
 * the point under the fingers stays put, and the view clamps its offsets and redraws. Both
 * branches run the same steps on their own view class.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.melnofen.android.appkit.navigation.controls.editProfile.AvatarPickerViewSquareFrame;
import com.melnofen.android.profile.view.BbAvatarPickerView;

/**
 * Pinching the picked photo of an avatar picker zooms it around the pinch point, between the
 * picker's smallest and largest scale: 0 the more menu's picker, 1 the profile's.
 */
public final class PinchScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final Object target;
    public final int type;

    public PinchScaleListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (type == 0) {
            AvatarPickerViewSquareFrame view = (AvatarPickerViewSquareFrame) target;
            // Example: with scale 2, factor 1.5 and max 2.5, min(3, 2.5) gives 2.5, so the factor
            // actually applied becomes 1.25 rather than 1.5.
            float newScale = Math.max(view.minScale, Math.min(view.scale * detector.getScaleFactor(), view.maxScale));
            float factor = newScale / view.scale;
            // Keeps the focus point fixed: with focusX 100, offsetX 40 and factor 2, the new
            // offsetX is 100 - 60 * 2 = -20.
            view.offsetX = detector.getFocusX() - (detector.getFocusX() - view.offsetX) * factor;
            view.offsetY = detector.getFocusY() - (detector.getFocusY() - view.offsetY) * factor;
            view.scale = newScale;
            AvatarPickerViewSquareFrame.clampOffsets(view);
            view.invalidate();
        } else {
            BbAvatarPickerView view = (BbAvatarPickerView) target;
            float newScale = Math.max(view.minScale, Math.min(view.scale * detector.getScaleFactor(), view.maxScale));
            float factor = newScale / view.scale;
            view.offsetX = detector.getFocusX() - (detector.getFocusX() - view.offsetX) * factor;
            view.offsetY = detector.getFocusY() - (detector.getFocusY() - view.offsetY) * factor;
            view.scale = newScale;
            BbAvatarPickerView.clampOffset(view);
            view.invalidate();
        }
        // Returning true marks the event as handled, so the next scale factor is measured from
        // this step rather than accumulated.
        return true;
    }
}
