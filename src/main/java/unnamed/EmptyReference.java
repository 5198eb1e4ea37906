/*
 * A ReferenceEntry that holds nothing: getEntry and get return null, clear does nothing, and
 * copyFor always throws ClassCastException.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class EmptyReference
    implements ReferenceEntry
{

    @Override
    public final HashEntry getEntry()
    {
        return null;
    }

    public final void clear()
    {
    }

    @Override
    public final ReferenceEntry copyFor(ReferenceQueue referencequeue, ValueReferenceFactory valuereferencefactory)
    {
        throw new ClassCastException();
    }

    public final Object get()
    {
        return null;
    }
}
