/*
 * Maps a parser's results with mapper, with kind choosing how. Kind 0 runs the parser's raw
 * function and maps the failure side of its Validation. Kind 1 maps the parse result and kind 2
 * binds it, both through MapParseResult.
 */
package unnamed;

import fj.F;
import fj.data.Validation;
import fj.parser.Parser;

public final class ParserMapper implements F {
   public final int kind;
   public final Parser parser;
   public final F mapper;

   public ParserMapper(Parser parser, F mapper, int kind) {
      this.kind = kind;
      this.parser = parser;
      this.mapper = mapper;
   }

   @Override
   public final Object f(Object s) {
      switch(this.kind) {
      case 0:
         // f() projects onto the failure side, so mapper changes only failures and successes pass
         // through unchanged.
         return ((Validation)this.parser.a.f(s)).f().map(this.mapper);
      case 1:
         return this.parser.parse(s).map(new MapParseResult(this.mapper, 15));
      default:
         return this.parser.parse(s).bind(new MapParseResult(this.mapper, 14));
      }
   }
}
