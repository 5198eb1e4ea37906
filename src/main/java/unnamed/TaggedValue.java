/*
 * Mutable holder for an int index, object payload and long timestamp.
 */
package unnamed;

public final class TaggedValue {
   public int index;
   public Object payload;
   public long timestamp;
}
