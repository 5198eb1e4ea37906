/*
 * Gson object constructor that builds instances of a stored type through one of two
 * ConstructorConstructor helpers, chosen by kind.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class ConstructorFactory implements ObjectConstructor {
  public final int kind;

  public ConstructorFactory(Type type, int i) {
    this.kind = i;
    this.type = type;
  }

  public final Type type;

  @Override
  public final Object construct() {
    int i = this.kind;
    Type type = this.type;
    // Kind 0 uses d, and every other value uses b.
    if (i == 0) {
      return ConstructorConstructor.d(type);
    }
    return ConstructorConstructor.b(type);
  }
}
