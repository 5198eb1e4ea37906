/*
 * Function over a parser and a lazily supplied second parser. Kind 0 combines the results of both
 * parsers on the same input; any other kind succeeds with unit only when the first parser fails.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.Unit;
import fj.data.Validation;
import fj.parser.Parser;
import fj.parser.Result;

/**
 * First-class function representation for a parser.
 */
public final class ParserFunction2 implements F {

    public final Parser parser;
    public final F0 nextParser;
    public final int kind;

    public ParserFunction2(final Parser parser, final F0 nextParser, int kind) {
        this.kind = kind;
        this.parser = parser;
        this.nextParser = nextParser;
    }

    @Override
    public final Object f(Object input) {

        switch (kind) {
            case 0: {
                // Both parsers parse the same input, not successive positions, and the second
                // parser is built only here, when nextParser is evaluated.
                return parser.parse(input).f().sequence(((Parser) nextParser.f()).parse(input));
            }
            default: {
                // Works as a negative check: when the first parser fails, succeed with the input
                // unconsumed and unit as the value; when it succeeds, fail with the value
                // nextParser supplies.
                if (parser.parse(input).isFail()) {
                    return Validation.success(Result.result(input, Unit.unit()));
                } else {
                    return Validation.fail(nextParser.f());
                }
            }
        }

    }
}
