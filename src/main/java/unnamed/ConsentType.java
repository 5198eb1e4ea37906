package unnamed;

/**
 * Four consent kinds: plain consent and legitimate interest, each with a flexible variant.
 */
public enum ConsentType {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST
}
