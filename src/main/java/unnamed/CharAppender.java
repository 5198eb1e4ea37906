package unnamed;

import fj.function.Effect1;

public final class CharAppender implements Effect1 {
  public final int kind;
  public final StringBuffer b;

  public CharAppender(StringBuffer b, int kind){
    this.kind = kind;
    this.b = b;
  }

  /**
   * Both kinds append the character; a non-Character argument throws ClassCastException.
   */
  public void f(final Object t) {
      if(kind == 0){b.append(((Character) t));}
      else{b.append(((Character) t));}
  }
}
