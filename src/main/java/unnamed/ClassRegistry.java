/*
 * Declares a registry that looks up a ProtoMessageInfo3 binding for a class and checks whether one
 * exists.
 */
package unnamed;

public interface ClassRegistry {

    ProtoMessageInfo3 getBinding(final Class clazz);

    boolean hasBinding(final Class clazz);

}
