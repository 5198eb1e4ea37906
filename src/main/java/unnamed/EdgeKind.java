/*
 * Enum with a single constant marking that an edge exists.
 */
package unnamed;

public enum EdgeKind {
    EDGE_EXISTS
}
