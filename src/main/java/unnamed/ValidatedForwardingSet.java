/*
 * Set wrapper that checks a condition supplier on every forwarded call and throws
 * IllegalStateException with the supplied message when it gives false. A null from the condition
 * supplier throws NullPointerException instead.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.ForwardingSet;

import java.util.Set;

public final class ValidatedForwardingSet extends ForwardingSet {

    public final Supplier<Boolean> condition;
    public final Supplier<String> message;
    public final Set set;

    @Override
    public final Set delegate() {
        // Both suppliers are called again on each check, so the result follows current state, and
        // the message supplier runs only on failure.
        if (!condition.get().booleanValue())
            throw new IllegalStateException(message.get());
        return set;
    }

    public ValidatedForwardingSet(Set set, Supplier conditionSupplier, Supplier messageSupplier)
    {
        this.set = set;
        condition = conditionSupplier;
        message = messageSupplier;
    }

    /**
     * The create method rejects null arguments at once, while the constructor stores them as
     * given.
     */
    public static ValidatedForwardingSet create(Set set, Supplier conditionSupplier, Supplier messageSupplier)
    {
        return new ValidatedForwardingSet(
                Preconditions.checkNotNull(set),
                Preconditions.checkNotNull(conditionSupplier),
                Preconditions.checkNotNull(messageSupplier));
    }

    /**
     * hashCode reads the set directly, so it works even while the condition is false, unlike
     * methods that go through delegate.
     */
    @Override
    public final int hashCode()
    {
        return set.hashCode();
    }
}
