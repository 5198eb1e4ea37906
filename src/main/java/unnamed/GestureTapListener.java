package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.controls.editProfile.AvatarPickerViewSquareFrame;
import com.melnofen.android.profile.view.BbAvatarPickerView;

/**
 * Merged class chosen by a case number; the gestures of a view.
 * 0 and 1: dragging the picked photo of an avatar picker (the more menu's, the profile's) moves
 * it, kept over the crop circle.
 * 2: a fling on a page with a folding toolbar unfolds the toolbar when flung down and folds it
 * when flung up.
 */
public final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    public final Object target;

    public GestureTapListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return type != 2;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (type) {
            case 0: {
                AvatarPickerViewSquareFrame view = (AvatarPickerViewSquareFrame) target;
                view.offsetX -= distanceX;
                view.offsetY -= distanceY;
                AvatarPickerViewSquareFrame.clampOffsets(view);
                view.invalidate();
                return true;
            }
            case 1: {
                BbAvatarPickerView view = (BbAvatarPickerView) target;
                view.offsetX -= distanceX;
                view.offsetY -= distanceY;
                BbAvatarPickerView.clampOffset(view);
                view.invalidate();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (type != 2) {
            return false;
        }
        ResizeToolbarAdapter adapter = (ResizeToolbarAdapter) target;
        if (velocityY > 0) {
            adapter.unfoldToolbar();
        } else if (velocityY < 0) {
            adapter.foldToolbar();
        }
        return true;
    }
}
