package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.cache.CacheLoader;

import java.io.Serializable;

/**
 * Cache loader that either applies a function to the key or ignores the key
 * and delegates to a supplier.
 */
public final class CacheLoaderAdapter extends CacheLoader implements Serializable {
	// 0: function, otherwise: supplier
	public final int kind;
	public final Object computation;

	public CacheLoaderAdapter(Function function) {
		kind = 0;
		// A null function or supplier fails here, at construction, not on first load.
		computation = Preconditions.checkNotNull(function);
	}

	public CacheLoaderAdapter(Supplier supplier) {
		kind = 1;
		computation = Preconditions.checkNotNull(supplier);
	}

	@Override
	public final Object load(Object key) {
		switch (kind) {
			case 0:
				return ((Function) computation).apply(Preconditions.checkNotNull(key));
			default:
				// The key is null-checked even though the supplier ignores it, so null keys fail
				// in both modes.
				Preconditions.checkNotNull(key);
				return ((Supplier) computation).get();
		}
	}
}
