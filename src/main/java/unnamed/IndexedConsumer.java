package unnamed;

import java.util.List;
import java.util.function.Consumer;

/**
 * Consumer chosen by case number; target and list are what that case works on.
 */
public final class IndexedConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final List list;

    public IndexedConsumer(int kind, Object target, List list) {
        this.kind = kind;
        this.target = target;
        this.list = list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object item) {
        switch (kind) {
            case 4:
                // Office hours: the personal calendar found in the host's filters leads the list.
                list.add(item);
                return;
            default:
                list.add(item);
        }
    }
}
