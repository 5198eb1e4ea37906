/*
 * Exception-declaring privileged action whose run returns ReflectionAccess.lookup() for kind 0 and
 * ReflectionHelper.resolve() for any other kind.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class PrivilegedAccessor implements PrivilegedExceptionAction<Object> {

	public final int kind;

	@Override
	public final Object run() throws IllegalAccessException {
		switch (kind) {
		case 0:
			return ReflectionAccess.lookup();
		default:
			return ReflectionHelper.resolve();
		}
	}
	
	public PrivilegedAccessor(int i) {
		super();
		kind = i;
	}

}
