/*
 * Holds the constant NONE, always 0, and returns the libcore.io.Memory class object.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryAccessor
{

	public static final int NONE;

	static {
		NONE = 0;
		Class<Memory> memoryClass = Memory.class;
	}

	public static Class getMemoryClass() {
		return Memory.class;
	}

}
