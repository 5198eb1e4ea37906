/*
 * Guava Converter that runs a wrapped converter in the opposite direction: a calls original.b, and
 * b calls original.a. reverse() returns the wrapped converter, and equality, hash and string form
 * all derive from it.
 */
package unnamed;

import com.google.common.base.Converter;

import java.io.Serializable;

public final class ReversedConverter extends Converter implements Serializable{

  public final Converter original;

  public ReversedConverter(Converter original) {
    this.original = original;
  }

  @Override
  public Object doForward(Object a) {
    // Both do methods throw AssertionError; conversion goes through a and b instead.
    throw new AssertionError(); 
  }

  @Override
  public Object doBackward(Object b) {
    throw new AssertionError(); 
  }

  @Override
  public Object a(Object a) {
    return original.b(a);
  }

  @Override
  public Object b(Object b) {
    return original.a(b);
  }

  @Override
  public Converter reverse() {
    return original;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof ReversedConverter) {
      ReversedConverter that = (ReversedConverter) object;
      return this.original.equals(that.original);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The bitwise complement keeps this hash distinct from the wrapped converter's own hash.
    return ~original.hashCode();
  }

  @Override
  public String toString() {
    return original + ".reverse()";
  }
}
