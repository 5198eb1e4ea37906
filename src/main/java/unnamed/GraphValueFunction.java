/*
 * Maps an input according to kind and a source object: kind 0 maps an edge of a Network to its
 * endpoint opposite key, kind 1 maps a node to the value of the edge between key and it in a
 * ValueGraph, and higher kinds pass key and the input to transformEntry on a field of the source.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class GraphValueFunction implements Function {
	public final Object key;
	public final Object source;
	public final int kind;
    public GraphValueFunction(int i, Object src, Object key) {
    	this.source = src;
    	this.key = key;
    	this.kind = i;
    }

    @Override
    public Object apply(Object pt) {
    	switch(this.kind) {
    	// adjacentNode throws IllegalArgumentException when key is not one of the edge's
    	// endpoints; for a self-loop it returns key itself.
    	case 0: Network _this = (Network)this.source;
    	        EndpointPair pair = _this.incidentNodes(pt); 
    	        Object impl = pair.adjacentNode(key);
    	        return impl;
    	// With a null default a missing edge yields null, which requireNonNull turns into a
    	// NullPointerException, so every input must have an edge from key (in that order when the
    	// graph is directed).
    	case 1: Object obj = ((ValueGraph)this.source).edgeValueOrDefault(key, pt, null);
    	        Objects.requireNonNull(obj);
    	        return obj;
    	case 2: com.google.common.collect.j1 map = (com.google.common.collect.i1)this.source;
    	        return map.l.transformEntry(this.key, pt);
    	default: return ((com.google.common.collect.j1)this.source).l.transformEntry(this.key, pt);
    	}
    }
}
