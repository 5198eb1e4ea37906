/*
 * Pairs a floating action button with a transformation callback, and bases equals and hashCode on
 * the callback alone. Two holders for different buttons but equal callbacks are therefore equal. A
 * set or map keyed by holders keeps one entry per callback, and a lookup matches on the callback
 * alone.
 */
package unnamed;

import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTransformationHolder {
    public final FloatingActionButton button;
    public final TransformationCallback callback;

    public FabTransformationHolder(FloatingActionButton floatingActionButton, TransformationCallback transformationCallback) {
        this.button = floatingActionButton;
        this.callback = transformationCallback;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof FabTransformationHolder) && ((FabTransformationHolder) obj).callback.equals(this.callback);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
