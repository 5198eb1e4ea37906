/*
 * Base gate whose defaults answer false, so nothing is enabled or supported.
 */
package unnamed;

public abstract class FeatureGate {
	public boolean isEnabled() {
		return false;
	}

	public boolean supports(final int[] kinds) {
		return false;
	}
}
