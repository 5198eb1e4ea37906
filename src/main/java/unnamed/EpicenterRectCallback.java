/*
 * Transition epicenter callback that returns a fixed Rect. In mode 0 the rect is returned as
 * given. Every other mode returns null instead of a null or empty rect.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect rect;
    public final int mode;

    public EpicenterRectCallback(int mode, Rect rect) {
       this.mode = mode;
       this.rect = rect;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        switch (mode){
            case 0:
                return this.rect;
            default:
                return (this.rect == null || this.rect.isEmpty()) ? null : this.rect;
        }
    }
}
