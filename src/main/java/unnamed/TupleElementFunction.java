/*
 * Ignores its argument and returns one element of a stored P7 tuple. Index 0 to 5 picks _1 to _6,
 * and any other index picks _7; e.g. index 3 returns _4.
 */
package unnamed;

import fj.F;
import fj.P7;

public final class TupleElementFunction implements F {
  public final int index;
  public final P7 tuple;
  
  public TupleElementFunction(P7 p7, int index) {
    this.index = index;
    tuple = p7;
  }
  
  @Override
  public final Object f(Object o) {
    switch (index) {
      case 0:
        return this.tuple._1();
      case 1:
        return this.tuple._2();
      case 2:
        return this.tuple._3();
      case 3:
        return this.tuple._4();
      case 4:
        return this.tuple._5();
      case 5:
        return this.tuple._6();
      default:
        return this.tuple._7();
    }  
  }
}
