/*
 * Presents a LazyStringArrayList as a random-access list whose elements are byte arrays when type
 * is 0 and ByteStrings otherwise. Every read and write goes straight to the wrapped list and
 * nothing is copied, so changes show up both in the view and in the list. Each branch casts to, or
 * returns, the element type its type selects.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.LazyStringArrayList;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class LazyStringArrayListView extends AbstractList implements RandomAccess {

    /**
     * 0 selects byte[] elements; every other value selects ByteString.
     */
    public final int type;
    public final LazyStringArrayList list;

    public LazyStringArrayListView(LazyStringArrayList lazyStringArrayList, int elementType) {
        this.type = elementType;
        this.list = lazyStringArrayList;
    }

    @Override
    public final void add(int n, Object object) {
        switch (this.type) {
            default: {
                ByteString byteString = (ByteString) object;
                LazyStringArrayList.b(this.list, n, byteString);
                break;
            }
            case 0: {
                byte[] byArray = (byte[]) object;
                LazyStringArrayList.a(this.list, n, byArray);
            }
        }
        // Incrementing modCount after each change lets iterators from AbstractList fail fast with
        // ConcurrentModificationException if the list is changed during iteration.
        this.modCount++;
    }

    @Override
    public final Object get(int n) {
        switch (this.type) {
            default: {
                ByteString byteString = this.list.getByteString(n);
                return byteString;
            }
            case 0: {
                byte[] byArray = this.list.getByteArray(n);
                return byArray;
            }
        }
    }

    @Override
    public final Object remove(int n) {
        switch (this.type) {
            default: {
                String string = this.list.remove(n);
                this.modCount++;
                ByteString byteString = LazyStringArrayList.d(string);
                return byteString;
            }
            case 0: {
                String string = this.list.remove(n);
                this.modCount++;
                byte[] byArray = LazyStringArrayList.c(string);
                return byArray;
            }
        }
    }

    @Override
    public final Object set(int n, Object object) {
        int n2 = this.type;
        LazyStringArrayList lazyStringArrayList = this.list;
        switch (n2) {
            default: {
                ByteString byteString = (ByteString) object;
                // The mutability check runs before the write, so a list that does not accept
                // changes fails before any element is replaced.
                lazyStringArrayList.ensureIsMutable();
                Object object2 = lazyStringArrayList.e.set(n, byteString);
                this.modCount++;
                ByteString byteString2 = LazyStringArrayList.d(object2);
                return byteString2;
            }
            case 0: {
                byte[] byArray = (byte[]) object;
                lazyStringArrayList.ensureIsMutable();
                Object object3 = lazyStringArrayList.e.set(n, byArray);
                this.modCount++;
                byte[] byArray2 = LazyStringArrayList.c(object3);
                return byArray2;
            }
        }
    }

    /**
     * Both element types report the wrapped list's size, because each stored entry appears as
     * exactly one element in either view.
     */
    @Override
    public final int size() {
        switch (this.type) {
            default: {
                int n = this.list.size();
                return n;
            }
            case 0: {
                int n = this.list.size();
                return n;
            }
        }
    }
}
