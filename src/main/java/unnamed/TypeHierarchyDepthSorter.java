/*
 * Orders types so the deepest in their hierarchy come first. sortByDepth fills a map from type to
 * depth through computeDepth, which recurses through the supertypes and enclosing types given by
 * the abstract accessors. It then sorts all map keys by depth, deepest first. Every supertype and
 * enclosing type reached becomes a key too, so the result can hold types not in the input.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class TypeHierarchyDepthSorter {
  public ImmutableList sortByDepth(ImmutableCollection types) {
    HashMap map_sub_sup = Maps.newHashMap();
    Iterator iter = types.iterator();
    while (iter.hasNext()) {
      computeDepth(map_sub_sup, iter.next());
    }
    Ordering sor = Ordering.natural().reverse(); //降序
    // The keys are ordered by their depth values in the map under the reversed natural ordering.
    return (new MapValueOrdering(sor, map_sub_sup)).immutableSortedCopy(map_sub_sup.keySet());
  }

  // Depth is one more than the deepest supertype or enclosing type; results are cached in the map.
  public final int computeDepth(Map map, Object map_key) {
    // The hierarchy must be acyclic, since a depth is stored only after all its recursion has
    // returned.
    Integer deep = (Integer) map.get(map_key);
    if (deep != null) {
      return deep.intValue();
    } else {
      // Interfaces start from 1; e.g. an interface with no supertypes gets depth 2, and a class
      // with none and no enclosing type gets 1.
      int max = getRawClass(map_key).isInterface() ? 1 : 0;
      //拿到超类
      Iterator iter = getSupertypes(map_key).iterator();
      Object objKey = null;
      while (iter.hasNext()) {
        objKey = iter.next(); //取出这个
        //递归
        max = Math.max(max, this.computeDepth(map, objKey));
      }

      objKey = getEnclosingType(map_key);
      if (objKey != null) {
        max = Math.max(max, computeDepth(map, objKey));
      }

      ++max;
      map.put(map_key, Integer.valueOf(max));
      return max;
    }
  }

  public abstract Iterable getSupertypes(Object type);

  public abstract Class getRawClass(Object type);

  public abstract Object getEnclosingType(Object type);

  public static final DepthSorterStrategy DEPTH_ZERO = new DepthSorterStrategy(0);
  public static final DepthSorterStrategy DEPTH_ONE = new DepthSorterStrategy(1);
}
