/*
 * Abstract base that forwards raw-class and enclosing-type lookups to a wrapped delegate of the
 * same base type, leaving that type's other methods to subclasses. Both forwarders are final, so
 * subclasses cannot change them.
 */
package unnamed;

public abstract class DelegatingConverter extends TypeHierarchyDepthSorter {

    public final TypeHierarchyDepthSorter delegate;

    public DelegatingConverter(final TypeHierarchyDepthSorter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Class getRawClass(final Object forJavaType) {
        return this.delegate.getRawClass(forJavaType);
    }

    @Override
    public final Object getEnclosingType(final Object forJavaType) {
        return this.delegate.getEnclosingType(forJavaType);
    }
}
