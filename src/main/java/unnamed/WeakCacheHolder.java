/*
 * Static WeakHashMap cache, dropping entries whose keys become unreachable, plus a singleton.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakCacheHolder {
	public static final WeakCacheHolder INSTANCE = new WeakCacheHolder();

	@SuppressWarnings("rawtypes")
	public static final WeakHashMap cache = new WeakHashMap<>();

}
