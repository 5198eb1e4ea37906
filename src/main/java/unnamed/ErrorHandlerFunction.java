/*
 * Adapts a Kotlin two-argument function to the java.util.function BiFunction interface, choosing
 * the handler's concrete type from kind.
 */
package unnamed;

import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 适配为java8内置的{@link java.util.function.BiFunction}方法类型
 */
public final class ErrorHandlerFunction implements BiFunction {
	public final int kind;
	public final Function2 handler;

	public ErrorHandlerFunction(Function2 handler, int kind) {
		this.kind = kind;
		this.handler = handler;
	}

	@Override
	public final Object apply(Object t, Object u) {
		// Kind 0 casts the handler to ErrorTransform and returns its result. Any other kind casts
		// it to CompletionCanceller. In both cases the second argument must be a Throwable, or the
		// cast throws ClassCastException.
		switch (kind) {
		case 0:
			return ((ErrorTransform) handler).invoke(t, (Throwable) u);
		default:
			return (Unit) ((CompletionCanceller) handler).invoke(t, (Throwable) u);
		}
	}
}
