/*
 * Function that wraps each input map in an hl3 together with the source's e field. Both branches
 * of the kind switch build the same result, so kind does not change the output.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Map;

public final class MapViewFunction implements Function {
    public final int kind;
    public final com.google.common.collect.f3 source;

    public MapViewFunction(com.google.common.collect.f3 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return new hl3((Map) obj, this.source.e);
            default:
                return new hl3((Map) obj, this.source.e);
        }
    }
}
