package unnamed;

import java.util.function.Function;

import kotlin.reflect.KProperty1;

/**
 * Merged stream mapper chosen by a case number. Case 2: reads a property of each item through
 * the property reference it is given (the web view's options menu maps its entries to the filter
 * items the options dialog lists).
 */
public final class StreamMapFunction implements Function<Object, Object> {
    public final int kind;
    public final Object argument;

    public StreamMapFunction(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 2:
                return ((KProperty1<Object, Object>) argument).get(item);
            default:
                throw new IllegalStateException("No mapping for case " + kind);
        }
    }
}
