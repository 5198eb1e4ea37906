/*
 * Five operations over CacheSegmentBase and HashEntry: build a segment from an n0 and a hash, make
 * or replace entries, attach a value, and supply an EmptyNode.
 */
package unnamed;

import com.google.common.collect.n0;

public interface TreeNodeOps {
    void attachValue(CacheSegmentBase cacheSegmentBase, HashEntry hashEntry, Object valueSegment);

    HashEntry insertChild(CacheSegmentBase cacheSegmentBase, Object key, int hash, HashEntry nextEntry);

    HashEntry replaceChild(CacheSegmentBase cacheSegmentBase, HashEntry toReplace, HashEntry newEntry);

    EmptyNode emptyNode();

    CacheSegmentBase createNode(n0 strength, int hash);
}
