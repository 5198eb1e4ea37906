/*
 * Holds protocol-message field values keyed by zzeo descriptors in a SmallSortedMap with 16 array
 * slots, and checks each value's Java type against its descriptor before storing it. setField
 * validates and stores. clone rebuilds a new set by passing every entry through setField.
 * makeImmutable wraps list values and freezes the map, after which any write throws
 * UnsupportedOperationException. equals and hashCode are delegated to the map.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzee;
import com.google.android.gms.internal.auth.zzeo;
import com.google.android.gms.internal.auth.zzew;
import com.google.android.gms.internal.auth.zzez;
import com.google.android.gms.internal.auth.zzfb;
import com.google.android.gms.internal.auth.zzfw;
import com.google.android.gms.internal.auth.zzhn;
import com.google.android.gms.internal.auth.zzho;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MessageFieldSet {
    public static final int DEFAULT_FLAGS;
    public boolean immutable;
    public final SmallSortedMap fields;

    static {
        DEFAULT_FLAGS = 0;
        new MessageFieldSet(0);
    }

    public MessageFieldSet() {
        this.fields = new SmallSortedMap(16);
    }

    /**
     * Uses the ordinal of the field type's zza() to choose the accepted classes. Ordinals 0 to 5
     * accept Integer, Long, Float, Double, Boolean and String. 6 accepts zzee or byte[], 7 accepts
     * Integer or zzew, and 8 accepts zzfw or zzfb. A mismatch, or an ordinal above 8, reaches the
     * throw at the end.
     */
    public static final void checkFieldValueType(zzeo descriptor, Object obj) {
        zzhn fieldType = descriptor.zzb();
        Charset charset = zzez.a;
        // Dereferences obj before any type test, so a null value throws NullPointerException, not
        // the IllegalArgumentException below.
        obj.getClass();
        zzhn doubleType = zzhn.DOUBLE;
        zzho intJavaType = zzho.INT;
        boolean isInteger = obj instanceof Integer;
        switch (fieldType.zza().ordinal()) {
            case 0:
                if (!isInteger) {
                    break;
                }
                return;
            case 1:
                if (!(obj instanceof Long)) {
                    break;
                }
                return;
            case 2:
                if (!(obj instanceof Float)) {
                    break;
                }
                return;
            case 3:
                if (!(obj instanceof Double)) {
                    break;
                }
                return;
            case 4:
                if (!(obj instanceof Boolean)) {
                    break;
                }
                return;
            case 5:
                if (!(obj instanceof String)) {
                    break;
                }
                return;
            case 6:
                if (!(obj instanceof zzee) && !(obj instanceof byte[])) {
                    break;
                } else {
                    return;
                }
            case 7:
                if (!isInteger && !(obj instanceof zzew)) {
                    break;
                }
                return;
            case 8:
                if (!(obj instanceof zzfw) && !(obj instanceof zzfb)) {
                    break;
                } else {
                    return;
                }
        }
        // The message names the field number, the expected java type and the rejected value's
        // class. For example, a Long passed for an Integer-typed field reports java.lang.Long.
        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", Integer.valueOf(descriptor.zza()), descriptor.zzb().zza(), obj.getClass().getName()));
    }

    /**
     * Runs only on the first call. It wraps every list-valued entry (zzc() true) in an
     * unmodifiable view, in both the array part and the overflow. It then swaps in unmodifiable
     * overflow maps and sets both immutable flags. Any later call does nothing.
     */
    public final void makeImmutable() {
        if (!this.immutable) {
            SmallSortedMap smallSortedMap = this.fields;
            if (!smallSortedMap.immutable) {
                for (int i = 0; i < smallSortedMap.entries.size(); i++) {
                    Map.Entry entry = (Map.Entry) smallSortedMap.entries.get(i);
                    if (((zzeo) entry.getKey()).zzc()) {
                        entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                    }
                }
                Iterable overflowEntries = smallSortedMap.overflow.isEmpty() ? HashUtil.y : smallSortedMap.overflow.entrySet();
                for (Object item : overflowEntries) {
                    Map.Entry entry2 = (Map.Entry) item;
                    if (((zzeo) entry2.getKey()).zzc()) {
                        entry2.setValue(Collections.unmodifiableList((List) entry2.getValue()));
                    }
                }
            }
            if (!smallSortedMap.immutable) {
                // An empty overflow becomes Collections.emptyMap(), which also rejects writes.
                smallSortedMap.overflow = smallSortedMap.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(smallSortedMap.overflow);
                smallSortedMap.descendingOverflow = smallSortedMap.descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(smallSortedMap.descendingOverflow);
                smallSortedMap.immutable = true;
            }
            this.immutable = true;
        }
    }

    /**
     * Replaces any earlier value for the descriptor. For a list-valued descriptor, a non-List
     * throws. A List is first copied into a new ArrayList, so later edits to the caller's list do
     * not show up here. Every element is then checked; for example, [1, "a"] on an Integer field
     * fails on "a". The frozen check happens last, inside putEntry.
     */
    public final void setField(zzeo descriptor, Object obj) {
        Object list;
        if (descriptor.zzc()) {
            if (obj instanceof List) {
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((List) obj);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    checkFieldValueType(descriptor, arrayList.get(i));
                }
                list = arrayList;
            } else {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
        } else {
            checkFieldValueType(descriptor, obj);
            list = obj;
        }
        this.fields.putEntry(descriptor, list);
    }

    @Override // java.lang.Object
    public final Object clone() {
        MessageFieldSet copy = new MessageFieldSet();
        int i = 0;
        while (true) {
            SmallSortedMap smallSortedMap = this.fields;
            if (i < smallSortedMap.entries.size()) {
                Map.Entry entry = (Map.Entry) smallSortedMap.entries.get(i);
                copy.setField((zzeo) entry.getKey(), entry.getValue());
                i++;
            } else {
                Iterable overflowEntries = smallSortedMap.overflow.isEmpty() ? HashUtil.y : smallSortedMap.overflow.entrySet();
                for (Object item : overflowEntries) {
                    Map.Entry entry2 = (Map.Entry) item;
                    copy.setField((zzeo) entry2.getKey(), entry2.getValue());
                }
                return copy;
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageFieldSet)) {
            return false;
        }
        return this.fields.equals(((MessageFieldSet) obj).fields);
    }

    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * Produces an empty set that is frozen from the start, with no array slots. The second
     * makeImmutable call returns at once because of its guard.
     */
    public MessageFieldSet(int i) {
        SmallSortedMap smallSortedMap = new SmallSortedMap(0);
        this.fields = smallSortedMap;
        makeImmutable();
        makeImmutable();
    }
}
