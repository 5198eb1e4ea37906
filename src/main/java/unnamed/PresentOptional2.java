/*
 * Optional that always holds a value. Each or variant returns the held value after checking its
 * argument is non-null, and transform wraps the function's result in a new instance.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.util.Collections;
import java.util.Set;

public final class PresentOptional2 extends Optional {
	public PresentOptional2(Object reference) {
		// equals and hashCode dereference value directly, so they require a non-null reference.
		this.value = reference;
	}

	@Override
	public boolean isPresent() {
		return true;
	}

	@Override
	public Object get() {
		return value;
	}

	@Override
	public Object or(Object value) {
		Preconditions.checkNotNull(value, "use Optional.orNull() instead of Optional.or(null)");
		return this.value;
	}

	@Override
	public Optional or(Optional secondChoice) {
		Preconditions.checkNotNull(secondChoice);
		return this;
	}

	@Override
	public Object or(Supplier supplier) {
		Preconditions.checkNotNull(supplier);
		return value;
	}

	@Override
	public Object orNull() {
		return value;
	}

	@Override
	public Set asSet() {
		return Collections.singleton(value);
	}

	@Override
	public Optional transform(Function function) {
		// If the function returns null, this throws NullPointerException with the given message
		// instead of wrapping the null.
		return new PresentOptional2(Preconditions.checkNotNull(
				function.apply(value),
				"the Function passed to Optional.transform() must not return null."));
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only to another PresentOptional2 holding an equal value. Other Optional
		// implementations never compare equal.
		if (obj instanceof PresentOptional2) {
			PresentOptional2 other = (PresentOptional2) obj;
			return value.equals(other.value);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Offsets the value's hash by a fixed constant.
		return 0x598df91c + value.hashCode();
	}

	@Override
	public String toString() {
		return "Optional.of(" + value + ")";
	}

	public final Object value;
}
