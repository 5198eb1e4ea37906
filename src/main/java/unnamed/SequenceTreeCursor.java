/*
 * Walks a tree built over an int sequence. A child edge is found by the sequence value at the
 * current matched position, and each node covers the inclusive index range min..max, an edge of
 * max-min+1 elements. The cursor records the current node, how many elements are matched, how many
 * still remain to be consumed below the current node, and a depth counter. followSuffixLink and
 * advanceOverEdge move the cursor, regionMatches compares slices of the sequence, and toString
 * prints the tree in Graphviz dot form.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class SequenceTreeCursor {
    public TreeNode currentNode;
    public int depth = 0;
    public int matchedCount = 0;
    public final TreeNode rootNode;
    public int remaining = 0;
    public final int[] sequence;

    public SequenceTreeCursor(int[] iArr) {
        this.sequence = iArr;
        // The root uses -1 for both bounds and is the starting position.
        TreeNode treeNode = new TreeNode(-1, -1);
        this.rootNode = treeNode;
        this.currentNode = treeNode;
    }

    public final void advanceOverEdge() {
        int i = this.remaining;
        // Descends while remaining covers a whole edge. Each step looks up the child keyed by
        // sequence[matchedCount] and, if that child's edge fits, moves onto it, adding the edge
        // length to matchedCount and subtracting it from remaining. Example: with remaining 5 and
        // edges of length 3 and then 4, the cursor moves down one node and stops with remaining 2.
        if (i != 0) {
            TreeNode treeNode = (TreeNode) this.currentNode.children.get(Integer.valueOf(this.sequence[this.matchedCount]));
            while (true) {
                int i2 = treeNode.max - treeNode.min;
                int left = this.remaining;
                if (i2 + 1 > left) {
                    return;
                }
                this.matchedCount += i2 + 1;
                this.currentNode = treeNode;
                int i3 = left - (i2 + 1);
                this.remaining = i3;
                if (i3 > 0) {
                    treeNode = (TreeNode) treeNode.children.get(Integer.valueOf(this.sequence[this.matchedCount]));
                }
            }
        }
    }

    public final void followSuffixLink() {
        TreeNode suffixLink = this.currentNode.suffixLink;
        // Without a suffix link the cursor restarts at the root. remaining drops by one but not
        // below zero, and matchedCount advances by one when depth is positive.
        if (suffixLink != null) {
            this.currentNode = suffixLink;
        } else {
            this.currentNode = this.rootNode;
            int left = this.remaining;
            if (left > 0) {
                left--;
                this.remaining = left;
            }
            if (this.depth > 0) {
                this.matchedCount++;
            }
        }
        // Descends again, so the cursor ends on the deepest node whose full edges fit within
        // remaining.
        advanceOverEdge();
    }

    /**
     * Recursively writes one dot edge line for each parent-child pair, labelled with the child's
     * slice of the sequence. max is clipped to the last index, so a range past the end still
     * prints, and node names come from TreeNode.toString.
     */
    public final void appendGraphEdges(TreeNode treeNode, StringBuilder sb) {
        for (TreeNode treeNode2 : (Collection<TreeNode>) treeNode.children.values()) {
            sb.append("  ");
            sb.append(treeNode);
            sb.append(" -> ");
            sb.append(treeNode2);
            sb.append(" [label=\"");
            sb.append(Arrays.toString(Arrays.copyOfRange(this.sequence, treeNode2.min, Math.min(this.sequence.length, treeNode2.max + 1))));
            sb.append("\"]\n");
            appendGraphEdges(treeNode2, sb);
        }
    }

    /**
     * Compares the inclusive ranges starting at i and at i3, with ends clipped to the sequence's
     * last index. A negative start, or a length mismatch after clipping, returns false.
     */
    public final boolean regionMatches(int i, int i2, int i3, int i4) {
        if (i < 0 || i3 < 0) {
            return false;
        }
        int[] iArr = this.sequence;
        int length = iArr.length;
        int min = Math.min(length - 1, i2);
        // Example with a sequence of length 10: ranges (2,5) and (6,20) clip to spans of 3 and 3,
        // so indices 2..5 are compared with 6..9.
        if (min - i != Math.min(length - 1, i4) - i3) {
            return false;
        }
        int i5 = i;
        while (i5 <= min) {
            // Each element is paired with the element at the same offset from i3.
            if (iArr[i5] != iArr[(i3 + i5) - i]) {
                return false;
            }
            i5++;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Wraps the edge lines in "digraph {" and "}", which gives text that dot tools accept.
        StringBuilder sb = new StringBuilder("digraph {\n");
        appendGraphEdges(this.rootNode, sb);
        sb.append("}");
        return sb.toString();
    }
}
