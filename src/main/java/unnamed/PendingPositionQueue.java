package unnamed;

import java.util.LinkedList;

/**
 * Positions of swiped rows still to be redrawn closed, in swipe order. A position already waiting
 * is not queued twice.
 */
public final class PendingPositionQueue extends LinkedList<Integer> {
    @Override
    public boolean add(Integer position) {
        if (contains(position)) {
            return false;
        }
        return super.add(position);
    }
}
