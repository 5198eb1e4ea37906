/*
 * Exposes one shared DefaultConstantValue, built once when this class initializes.
 */
package unnamed;

public abstract class ConstantsHolder {
  public static final DefaultConstantValue instance = new DefaultConstantValue();
}
