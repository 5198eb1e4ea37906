/*
 * Function object whose behaviour depends on kind. Kind 0 wraps function's result in a one-element
 * Set ordered by tkOrdered, and kind 1 maps an input Set through function. Any other kind,
 * including the 2 set by the two-argument constructor, applies function to get a Set and maps that
 * Set with SetFunctions.mapper.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.data.Option;
import fj.data.Set;

public final class SetMapper
  implements F
{
  public final int kind;
  public final F function;
  public final Ord tkOrdered;
  
  public SetMapper(F function, Ord ord)
  {
    this.kind = 2;
    this.function = function;
    tkOrdered = ord;
  }
  
  public SetMapper(Ord ord, F function, int kind)
  {
    this.kind = kind;
    tkOrdered = ord;
    this.function = function;
  }
  
  @Override
  public final Object f(Object value)
  {
    switch (this.kind)
    {
    default: 
      F<String, Option<Byte>> parseByte = Option.parseByte;
      return ((Set)function.f(value)).map(tkOrdered, SetFunctions.mapper);
    case 1: 
      return ((Set)value).map(tkOrdered, function);
    case 0: 
      return Set.single(tkOrdered, function.f(value));
    }
  }
}
