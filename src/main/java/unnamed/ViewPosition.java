/*
 * Immutable holder of a view, a float x/y position and the DropDownItemClickListener they are
 * passed around with.
 */
package unnamed;

import android.view.View;

public final class ViewPosition {
    public final DropDownItemClickListener target;
    public final float x;
    public final float y;
    public final View view;

    public ViewPosition(View view, float x, float y, DropDownItemClickListener target) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.target = target;
    }
}
