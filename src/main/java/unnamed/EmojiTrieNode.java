/*
 * Builds a trie keyed by codepoint, where each path from the root spells one emoji and the node at
 * its end holds that emoji's rasterizer.
 */
package unnamed;

import android.util.SparseArray;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class EmojiTrieNode {
    // Maps the codepoint -> Node
    public final SparseArray<EmojiTrieNode> children;

    // The end-of-emoji condition
    public TypefaceEmojiRasterizer rasterizer;

    public EmojiTrieNode(int numChildren) { children = new SparseArray<>(numChildren); }

    public final void insert(TypefaceEmojiRasterizer rasterizer, int offset, int end) {
        int codepoint = rasterizer.getCodepointAt(offset);

        EmojiTrieNode node = children == null ? null : children.get(codepoint);
        if (node == null) {
            node = new EmojiTrieNode(1);
            children.put(rasterizer.getCodepointAt(offset), node);
        }

        // end is the index of the last codepoint: with end 1, insert from offset 0 adds codepoint
        // 0, then recurses to add codepoint 1 and stores the rasterizer on that node.
        if (end > offset) {
            node.insert(rasterizer, offset + 1, end);
        } else {
            node.rasterizer = rasterizer;
        }
    }
}
