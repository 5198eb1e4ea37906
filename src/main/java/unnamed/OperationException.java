/*
 * Checked exception base with no members of its own, so subclasses must be caught or declared.
 */
package unnamed;

public abstract class OperationException extends Exception {
}
