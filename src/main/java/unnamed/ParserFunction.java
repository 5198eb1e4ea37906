/*
 * Function around a parser whose mode decides the result. Mode 0 maps the repeated parser with an
 * FjFunction built from the argument. Mode 1 ignores the argument and returns the parser. Other
 * modes map the parser with the argument cast to a function.
 */
package unnamed;

import fj.F;
import fj.parser.Parser;

public final class ParserFunction implements F {
    public final int mode;
    public final Parser parser;

    public ParserFunction(Parser parser, int i) {
        this.mode = i;
        this.parser = parser;
    }

    @Override
    public Object f(Object obj) {
        switch (this.mode) {
            case 0:
                return this.parser.repeat().map(new FjFunction(5, obj));
            case 1:
                return this.parser;
            default:
                return this.parser.map((F<Object, Object>) obj);
        }
    }
}
