package unnamed;

/**
 * Read-only hash-chain node: stored hash, key, value and next node.
 */
public interface HashEntry
{
    int getHash();
    
    Object getKey();
    
    HashEntry getNext();
    
    Object getValue();
}
