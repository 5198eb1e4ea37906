/*
 * Exposes several backing objects as index-based views, with kind choosing how get(i) maps an
 * index to an element. The first constructor accepts any kind together with a source object. The
 * second always sets kind 2 for an array of iterables. The third sets kind 3 for an immutable list
 * and passes the list's size to the superclass. Each branch casts source to the type its kind
 * expects.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayTable;
import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;

public final class IndexedView extends IndexedCollection {
    public final Object source;
    public final int kind;

    public IndexedView(Object obj, int i, int kind) {
        super(i, 0);
        this.kind = kind;
        this.source = obj;
    }

    public IndexedView(int i, Iterable[] iterableArr) {
        super(i, 0);
        this.kind = 2;
        this.source = iterableArr;
    }

    public IndexedView(ImmutableList immutableList, int i) {
        super(immutableList.size(), i);
        this.kind = 3;
        this.source = immutableList;
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                ArrayTable arrayTable = (ArrayTable) this.source;
                AbstractCollection columnList = arrayTable.columnList;
                // Decodes a flat row-major index: with 3 columns, i = 7 gives row 7 / 3 = 2 and
                // column 7 % 3 = 1.
                return arrayTable.at(i / columnList.size(), i % columnList.size());
            case 1:
                IndexedImmutableMapView indexedImmutableMapView = (IndexedImmutableMapView) this.source;
                // Throws IndexOutOfBoundsException when i is negative or not below the backing
                // map's size.
                Preconditions.checkElementIndex(i, indexedImmutableMapView.backingMap.size());
                return new ColumnCell(indexedImmutableMapView, i);
            case 2:
                // Each call returns a fresh iterator over the i-th iterable.
                return ((Iterable[]) this.source)[i].iterator();
            case 3:
                return ((ImmutableList) this.source).get(i);
            default:
                // Any kind other than 0 to 3 expects a PowerSet source.
                return new CombinationSet(((PowerSet) this.source).elements, i);
        }
    }
}
