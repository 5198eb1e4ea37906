/*
 * A folding step that adds one element to an immutable TreeMap. It derives a key and a value from
 * the element, merges the value with any value already stored under that key, and returns the
 * updated map. When the key is absent, the merge function is applied to the value and defaultValue
 * instead.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.data.TreeMap;

public final class TreeMapMergeFunction implements F2 {
    public final F2 mergeFunction;
    public final F keyFunction;
    public final F valueFunction;
    public final Object defaultValue;

    public TreeMapMergeFunction(F keyFunction, F valueFunction, F2 mergeFunction, Object defaultValue) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
        this.mergeFunction = mergeFunction;
        this.defaultValue = defaultValue;
    }

    @Override // fj.F2
    public final Object f(Object obj, Object element) {
        TreeMap treeMap = (TreeMap) obj;
        Object key = this.keyFunction.f(element);
        Object value = this.valueFunction.f(element);
        F2 mergeFunction = this.mergeFunction;
        // Java evaluates the orSome argument first, so mergeFunction.f(value, defaultValue) runs
        // even when the key is already present.
        return treeMap.set(key, treeMap.get(key).map(new PartialApplyFunction(mergeFunction, value, 4)).orSome(mergeFunction.f(value, this.defaultValue)));
    }
}
