/*
 * Consumer that, in mode 0, throws a SecurityException whose message is the consumed string; any
 * other mode ignores the input.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class ExceptionThrowingConsumer implements Consumer {
  public final int mode;

  public ExceptionThrowingConsumer(int mode) {
    this.mode = mode;
  }

  @Override // androidx.core.util.Consumer
  public final void accept(Object obj) {
    String message = (String) obj;
    switch (this.mode) {
      case 0:
        throw new SecurityException(message);
      default:
        return;
    }
  }
}
