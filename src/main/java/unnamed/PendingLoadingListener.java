package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;

/**
 * Holds a loading state (and its data) that came while AptBaseAnimatedDialog's start animation
 * ran, and applies it when that animation ends.
 */
public final class PendingLoadingListener extends AnimatorListenerAdapter {
    public final AptBaseAnimatedDialog dialog;
    public final AptBaseAnimatedDialog.ProgressLoadingType loadingType;
    public final Parcelable data;

    public PendingLoadingListener(AptBaseAnimatedDialog dialog, AptBaseAnimatedDialog.ProgressLoadingType loadingType, Parcelable data) {
        this.dialog = dialog;
        this.loadingType = loadingType;
        this.data = data;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.setLoadingTypeAndData(loadingType, data);
    }
}
