/*
 * Takes a RegexWrapper and overrides only toString, which prints Predicates.containsPattern with
 * the source text of the wrapped compiled pattern.
 */
package unnamed;

public final class ContainsPatternPredicate extends com.google.common.base.d {

    public ContainsPatternPredicate(RegexWrapper pattern) {
        super(pattern);
    }

    @Override
    public String toString() {
        return "Predicates.containsPattern(" + ((RegexWrapper) this.d).compiledPattern.pattern() + ")";
    }
}
