package unnamed;

import java.util.List;

import rx.functions.Action1;

/**
 * Adds every emitted item to the given list, in emission order. The kind only tells the callers
 * apart (0: day view, 1: month view); both collect the same way.
 */
public final class CollectingSubscriber implements Action1<Object> {
    public final int kind;
    public final List target;

    public CollectingSubscriber(int kind, List target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void call(Object item) {
        target.add(item);
    }
}
