package com.melnofen.android.protocols;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.WeakHashMap;

import unnamed.ProtocolBase;
import unnamed.ProtocolRegistry;

public final class Protocol {

	/**
	 * Cached implementation instances, keyed by request class
	 */
	public WeakHashMap instances;

	/**
	 * Get the implementation instance with the given request class
	 * 
	 * @param clazz
	 *            Request class
	 * @return Implementation instance
	 */
	public static <T extends ProtocolBase> T obtain(Class<T> clazz) {
		Protocol protocol = ProtocolRegistry.instance;
		ProtocolBase implementation = (ProtocolBase) protocol.instances.get(clazz);
		// On a cache miss the class's no-argument constructor is used. If that fails, the error is
		// logged and null is returned, so callers must handle null.
		if (implementation == null) {
			try {
				WeakHashMap cache = protocol.instances;
				implementation = clazz.newInstance();
				cache.put(clazz, implementation);
				return (T) implementation;
			} catch (InstantiationException | IllegalAccessException e) {
				Logr.error("Protocol", "Exception caught", e);
				return (T) implementation;
			}
		}
		return (T) implementation;
	}
}
