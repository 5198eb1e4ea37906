/*
 * Gives the Y position a view moves to when it leaves its parent: direction 0 moves it up by the
 * parent's height and any other value moves it down. For example, translationY 0 in a 500-pixel
 * parent gives -500 for 0 and 500 otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTransition extends HashUtil {
    public final int direction;

    public SlideTransition(int i) {
        this.direction = i;
    }

    @Override // unnamed.HashUtil
    public final float getGoneY(ViewGroup viewGroup, View view) {
        switch (this.direction) {
            case 0:
                return view.getTranslationY() - viewGroup.getHeight();
            default:
                return view.getTranslationY() + viewGroup.getHeight();
        }
    }
}
