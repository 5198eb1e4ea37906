/*
 * Keeps two caller-supplied maps and a counter that some calls raise or lower. The methods put,
 * get and remove work on the backward map, while putAll and getOrCreate work on the forward map.
 * Both writing methods reject null keys and values and throw IllegalStateException when the key
 * already had a mapping. The methods asMap and entrySet give read-only views of the forward and
 * backward key sets.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.google.common.graph.Graphs;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class BoundedBiMap implements MultiValueMap {
	public final Map backward;
	public final Map forward;
	public int size;

    /**
     * The limit may not exceed the size of either map, or construction fails with
     * IllegalStateException.
     */
    public BoundedBiMap(Map forward, Map backward, int limit)
    {
        this.forward = Preconditions.checkNotNull(forward);
        this.backward = Preconditions.checkNotNull(backward);
        Graphs.a(limit);
        size = limit;
        Preconditions.checkState(limit <= forward.size() && limit <= backward.size());
    }
    
	@Override
	public final Set entries() {
        return Sets.union(values2(), keys());
	}

	@Override
	public Object getOrCreate(Object obj, boolean flag)
	{
        // When flag is set, size is lowered before the removal. A missing key makes requireNonNull
        // throw NullPointerException.
        if(flag)
            Graphs.a(--size);
        return Objects.requireNonNull(forward.remove(obj));
	}

	@Override
	public void put(Object key, Object value) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(value);
        // Map.put returns the previous value, so a non-null result means the key was already
        // mapped, and checkState then throws.
        boolean flag = true;
        if(backward.put(key, value) != null)
            flag = false;
        Preconditions.checkState(flag);
	}
	
	@Override
	public final Set keySet() 
	{
		return new BoundedBiMapKeySet(this);
	}

	@Override
	public final Object get(Object obj)
	{
        // An absent key, or one mapped to null, gives NullPointerException instead of null.
        return Objects.requireNonNull(backward.get(obj));
    }
    
    @Override
	public final Set asMap() 
	{
        return Collections.unmodifiableSet(forward.keySet());
	}

	@Override
	public Object remove(Object obj)
	{
        return Objects.requireNonNull(backward.remove(obj));
    }
    
    @Override
	public final Set entrySet() 
	{
        return Collections.unmodifiableSet(backward.keySet());
	}
    
    @Override
    public void putAll(boolean flag, Object key, Object value)
    {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(value);
        // When flag is set, the counter grows first. A result that is not positive is rejected,
        // for example size Integer.MAX_VALUE wrapping to Integer.MIN_VALUE.
        if(flag)
        {
            size++;
            Preconditions.checkArgument(size > 0, "Not true that %s is positive.", size);
        }
        boolean flag1 = true;
        if(forward.put(key, value) != null)
            flag1 = false;
        Preconditions.checkState(flag1);
    }
    
}
