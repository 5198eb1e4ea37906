/*
 * Abstract get and put pair keyed by object and offset, with two shared static instances: a
 * ProtoListFieldSchema and a ProtoListMerger.
 */
package unnamed;

public abstract class MemoryAccessor2 {

	public abstract void getFieldValue(Object obj, long offset);

	public abstract void putFieldValue(long offset, Object obj, Object item);

	public static final ProtoListFieldSchema primaryAccessor = new ProtoListFieldSchema();

	public static final ProtoListMerger secondaryAccessor = new ProtoListMerger();

}
