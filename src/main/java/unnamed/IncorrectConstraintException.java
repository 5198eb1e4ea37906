/*
 * Checked exception carrying a list of constraint violations. getMessage and toString both give
 * the class label followed by the list, for example "IncorrectConstraintException: [a, b]".
 */
package unnamed;

import java.util.ArrayList;

public final class IncorrectConstraintException extends Exception {

    public final ArrayList violations;

    public IncorrectConstraintException(ArrayList violations) {
        this.violations = violations;
    }

    @Override
    public final String getMessage() {
        return toString();
    }

    @Override
    public final String toString() {
        return "IncorrectConstraintException: " + this.violations.toString();
    }
}
