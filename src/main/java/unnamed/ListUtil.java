package unnamed;

import java.util.List;

/**
 * List helpers.
 */
public final class ListUtil {

    private ListUtil() {
    }

    /**
     * The element n places from the end: 1 gives the last element, 2 the one before it.
     */
    public static <T> T fromEnd(int n, List<T> list) {
        return list.get(list.size() - n);
    }
}
