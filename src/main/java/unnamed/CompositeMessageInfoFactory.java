/*
 * Asks each lookup in the factories array in order, and the first one that supports a type answers
 * for it.
 */
package unnamed;

/**
 * Tries to find a MessageInfo object for the given message
 * from a suite of factories.
 */
public final class CompositeMessageInfoFactory implements TypeAdapterLookup {

  /**
   * Must be set before either method runs. Order matters, because the first supporting entry wins.
   */
  public TypeAdapterLookup[] factories;

  @Override
  public final boolean supports(Class<?> type) {
    TypeAdapterLookup[] factories = this.factories;
    for (TypeAdapterLookup factory : factories) {
      if (factory.supports(type)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo findAdapter(Class<?> messageType) {
    for (TypeAdapterLookup factory : factories) {
      if (factory.supports(messageType)) {
        return factory.findAdapter(messageType);
      }
    }
    // Reached when no entry supports the type, which includes an empty array.
    throw new UnsupportedOperationException("No factory is available for message type: "
            + messageType.getName());
  }
}
