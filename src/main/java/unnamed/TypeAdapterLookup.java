/*
 * Contract for finding a TypeDescriptor for a class and checking whether a class is supported.
 */
package unnamed;

public interface TypeAdapterLookup {
    TypeDescriptor findAdapter(Class cls);

    boolean supports(Class cls);
}
