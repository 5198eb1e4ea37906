/*
 * Works on a zzey list stored at a field offset, reading and writing it through UnsafeAccess.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzey;

public final class ProtoListMerger extends MemoryAccessor2 {
    @Override
    public final void getFieldValue(Object message, long offset) {
        zzey list = (zzey) UnsafeAccess.accessor.getObject(message, offset);
        list.zzb();
    }

    @Override
    public final void putFieldValue(long offset, Object message, Object other) {
        UnsafeAccessor3 accessor = UnsafeAccess.accessor;
        zzey target = (zzey) accessor.getObject(message, offset);
        zzey source = (zzey) accessor.getObject(other, offset);
        int size = target.size();
        int otherSize = source.size();
        // The list is extended only when both sides hold elements: with sizes 2 and 3, zzd is
        // given 5 when zzc returns false, and the result then receives all 3 source elements.
        if (size > 0 && otherSize > 0) {
            if (!target.zzc()) {
                target = target.zzd(otherSize + size);
            }
            target.addAll(source);
        }
        // An empty target is replaced by the source list object itself.
        if (size > 0) {
            source = target;
        }
        UnsafeAccess.putObject(offset, message, source);
    }
}
