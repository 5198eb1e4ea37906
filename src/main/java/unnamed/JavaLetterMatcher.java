/*
 * Singleton CharMatcher that matches each char for which Character.isLetter is true; toString
 * names the equivalent factory call.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class JavaLetterMatcher extends CharMatcher {
    public static final JavaLetterMatcher JAVA_LETTER = new JavaLetterMatcher();

    @Override
    public final boolean matches(char c) {
        return Character.isLetter(c);
    }

    @Override
    public final String toString() {
        return "CharMatcher.javaLetter()";
    }
}
