/*
 * Requests a new insets pass the first time a view is attached.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        // Removing itself first means later re-attachments trigger no further request.
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
