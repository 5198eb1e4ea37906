package unnamed;

import android.view.View;

import java.util.function.Consumer;

/**
 * Consumer chosen by case number; owner and view are what that case works on.
 */
public final class SwitchingConsumer implements Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final View view;

    public SwitchingConsumer(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void accept(Object item) {
        switch (kind) {
            case 3:
                // Calendar filter: a personal calendar exists, so the divider before its actions
                // shows.
                view.setVisibility(View.VISIBLE);
                return;
            default:
                view.setVisibility(View.VISIBLE);
        }
    }
}
