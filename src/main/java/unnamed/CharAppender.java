/*
 * Appends each Character it receives to the shared StringBuffer; both kind values take the same
 * path, and a non-Character argument fails the cast.
 */
package unnamed;

import fj.function.Effect1;

public final class CharAppender implements Effect1 {
  public final int kind;
  public final StringBuffer buffer;

  public CharAppender(StringBuffer buffer, int kind){
    this.kind = kind;
    this.buffer = buffer;
  }

  public void f(final Object t) {
      if(kind == 0){buffer.append(((Character) t));}
      else{buffer.append(((Character) t));}
  }
}
