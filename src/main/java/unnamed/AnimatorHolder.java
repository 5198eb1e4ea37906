package unnamed;

import com.melnofen.android.appkit.navigation.controls.DrawerMenuItemViewHolder;

import rx.functions.Action1;

/**
 * Merged class chosen by a case number.
 * 28: a tap on a bottom or more-menu item shows the item as selected at once, before the
 * debounced click is handled.
 */
public final class AnimatorHolder implements Action1<Object> {
    public final int type;
    public final Object target;

    public AnimatorHolder(int type) {
        this(type, null);
    }

    public AnimatorHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void call(Object event) {
        switch (type) {
            case 28:
                ((DrawerMenuItemViewHolder) target).itemView.setSelected(true);
                break;
            default:
                break;
        }
    }
}
