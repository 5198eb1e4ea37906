/*
 * Node covering an integer range from min to max, with a parent link and a child map. The
 * constructor rejects ranges where min exceeds max. min stays mutable while max is final.
 */
package unnamed;

import java.util.HashMap;

public final class TreeNode {
  public final HashMap children = new HashMap(0);
  public int min;
  public final int max;
  public TreeNode parent;

  public TreeNode(int min, int max) {
    // Equal bounds are allowed: (5, 5) is accepted, while (6, 5) throws IllegalArgumentException.
    if (min > max) {
      throw new IllegalArgumentException();
    }
    this.min = min;
    this.max = max;
    this.parent = null;
  }

  @Override
  public final String toString() {
    int identityHashCode = System.identityHashCode(this);
    // The builder is sized to the digit count of the identity hash plus 4, which leaves room for
    // the "Node" prefix.
    return StringBuilderUtil.concat(new StringBuilder(String.valueOf(identityHashCode).length() + 4), "Node", identityHashCode);
  }
}
