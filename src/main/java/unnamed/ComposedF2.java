package unnamed;

import fj.F;
import fj.F2;

/**
 * 
 * Composes a {@link F} with a {@link F2}. Mode 0 maps the first argument, mode 1 maps the
 * second argument and any other mode maps the result of the {@link F2} by the {@link F}.
 * 
 */
public final class ComposedF2 implements F2 {
	public final int mode;
	public final F f;
	public final F2 f2;

	/**
	 * The two-argument form uses mode 2, so F runs on the result of F2.
	 */
	public ComposedF2(final F2 f2, final F f) {
		this.mode = 2;
		this.f = f;
		this.f2 = f2;
	}

	public ComposedF2(final F2 f2, final F f, final int mode) {
		this.mode = mode;
		this.f2 = f2;
		this.f = f;
	}

	@Override
	public final Object f(final Object a1, final Object a2) {
		// Any mode other than 0 or 1 falls to the default branch.
		switch (this.mode) {
			case 0: {
				final Object b1 = this.f.f(a1);
				return this.f2.f(b1, a2);
			}
			case 1: {
				final Object b2 = this.f.f(a2);
				return this.f2.f(a1, b2);
			}
			default: {
				final Object c = this.f2.f(a1, a2);
				return this.f.f(c);
			}
		}
	}
}
