/*
 * An Rx action that takes a Boolean and does nothing with it.
 */
package unnamed;

import rx.functions.Action1;

public final class BooleanIgnoreAction implements Action1<Boolean> {
    @Override
    public void call(Boolean aBoolean) {
        // Ignore
    }
}
