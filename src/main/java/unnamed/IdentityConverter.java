/*
 * Singleton Converter whose forward and backward conversions return their input unchanged and
 * whose reverse is itself.
 */
package unnamed;

import com.google.common.base.Converter;
import com.google.common.base.Preconditions;

import java.io.Serializable;

/** A converter that always converts or reverses an object to itself. */
public final class IdentityConverter extends Converter implements Serializable {
  public static final IdentityConverter INSTANCE = new IdentityConverter();

  @Override
  public final Object doForward(Object object) {
    return object;
  }

  @Override
  public final Object doBackward(Object object) {
    return object;
  }

  @Override
  public final Converter reverse() {
    return this;
  }

  @Override
  public final Converter c(Converter otherConverter) {
    // Returns the argument itself once checkNotNull has rejected a null with the message
    // otherConverter.
    return Preconditions.checkNotNull(otherConverter, "otherConverter");
  }

  @Override
  public final String toString() {
    return "Converter.identity()";
  }
}
