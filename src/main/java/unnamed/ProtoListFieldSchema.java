/*
 * Reads and rewrites List fields of objects at raw memory offsets through UnsafeMemory.
 * getFieldValue replaces the field's list with an unmodifiable one, and putFieldValue merges the
 * source object's list into the target object's list at the same offset.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzfd;
import com.google.android.gms.internal.auth.zzfe;
import com.google.android.gms.internal.auth.zzhd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListFieldSchema extends MemoryAccessor2 {
    
    /**
     * Runtime class that Collections.unmodifiableList returns, used to spot lists of that class.
     */
    public static final Class unmodifiableListClass;
    
    static {
        unmodifiableListClass = Collections.unmodifiableList(
                Collections.EMPTY_LIST).getClass();
    }
    
    @Override
    public final void getFieldValue(final Object objectBase, final long offset) {
        final List list = (List)UnsafeMemory.accessor.getObject(objectBase, offset);
        List unmodifiableList;
        if (list instanceof zzfe) {
            unmodifiableList = ((zzfe)list).zze();
        }
        else {
            // A list of that class is left as it is; any other list is wrapped.
            if (ProtoListFieldSchema.unmodifiableListClass.isAssignableFrom(list.getClass())) {
                return;
            }
            unmodifiableList = Collections.unmodifiableList((List<? extends Object>)list);
        }
        UnsafeMemory.putObject(offset, objectBase, unmodifiableList);
    }
    
    // Appends the list held by source at the offset to the one held by target, copying the target list first when it cannot be changed.
    @Override
    public final void putFieldValue(final long offset, final Object target, final Object source) {
        final UnsafeAccessor3 accessor = UnsafeMemory.accessor;
        final List list = (List)accessor.getObject(source, offset);
        final int size = list.size();
        List list2 = (List)accessor.getObject(target, offset);
        // An empty target gets a new list sized for the source: a zzfd if the old list was a zzfe,
        // otherwise an ArrayList.
        if (list2.isEmpty()) {
            if (list2 instanceof zzfe) {
                list2 = (List)new zzfd(size);
            }
            else {
                list2 = new ArrayList<Object>(size);
            }
            UnsafeMemory.putObject(offset, target, list2);
        }
        else {
            if (ProtoListFieldSchema.unmodifiableListClass.isAssignableFrom(list2.getClass())) {
                final ArrayList list4 = new ArrayList(list2.size() + size);
                list4.addAll(list2);
                UnsafeMemory.putObject(offset, target, list4);
                list2 = list4;
            }
            else if (list2 instanceof zzhd) {
                final zzfd list5 = new zzfd(list2.size() + size);
                list5.addAll(list5.size(), (zzhd)list2);
                UnsafeMemory.putObject(offset, target, list5);
                list2 = list5;
            }
        }
        // Example: a target [a, b] of the unmodifiable class and a source [c] give a new ArrayList
        // [a, b], and addAll makes it [a, b, c]. When the target was empty, size2 is 0, so the
        // source's own list object is stored in the target; an empty source leaves the target's
        // contents unchanged.
        final int size2 = list2.size();
        final int size3 = list.size();
        if (size2 > 0 && size3 > 0) {
            list2.addAll(list);
        }
        if (size2 <= 0) {
            list2 = list;
        }
        UnsafeMemory.putObject(offset, target, list2);
    }
}
