/*
 * Contract for a check that decides whether two array lists hold the same contents.
 */
package unnamed;

import java.util.ArrayList;

public interface ListEqualityChecker {
    boolean areContentsSame(ArrayList item, ArrayList other);
}
