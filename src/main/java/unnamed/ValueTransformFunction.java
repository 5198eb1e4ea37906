/*
 * Passes values through outer.i, either inside one table cell or across a map. Kind 0 returns a
 * new immutable cell with the same row and column keys and the converted value. Other kinds return
 * a Maps.transformValues view of the map.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;
import com.google.common.collect.Tables;

import java.util.Map;

public final class ValueTransformFunction implements Function
{
    public final int kind;

    public final com.google.common.collect.i3 outer;

    public ValueTransformFunction(final com.google.common.collect.i3 outer, final int kind) {
        this.kind = kind;
        this.outer = outer;
    }

    @Override
    public final Object apply(Object from)
    {
        switch (kind) {
            case 0: {
                Table.Cell cell = (Table.Cell) from;
                return Tables.immutableCell(cell.getRowKey(), cell.getColumnKey(), outer.i.apply(cell.getValue()));
            }
            case 1:
                // transformValues returns a live view, so outer.i runs on each read rather than
                // once up front.
                return Maps.transformValues((Map) from, this.outer.i);
            default:
                return Maps.transformValues((Map) from, this.outer.i);
        }
    }
}
