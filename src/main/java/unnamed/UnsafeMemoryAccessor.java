/*
 * Gives object-plus-offset memory access over sun.misc.Unsafe only: every raw-address method
 * throws UnsupportedOperationException and supportsAddressAccess reports false, so callers must
 * check that before using addresses. Single bytes and booleans go through UnsafeAccess helpers
 * picked by the platform byte order in UnsafeAccess.IS_BIG_ENDIAN, while doubles and floats are
 * stored as their raw bit patterns through the long and int accessors. Each method does the same
 * for every value of kind.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends PlatformMemoryAccessor {
    
    public final int kind;
	
	public UnsafeMemoryAccessor(Unsafe unsafe, int ki) { 
		super(unsafe);
		this.kind = ki;
	}

    @Override
    public byte getByteAt(long address) {
    	switch(this.kind) {
    	case 0: throw new UnsupportedOperationException();
    	default: throw new UnsupportedOperationException();
    	}
    }

    @Override
    public void putByteAt(long address, byte value) {
        switch(this.kind) {
        case 0: throw new UnsupportedOperationException();
        default: throw new UnsupportedOperationException();
        }
    }

    @Override
    public void copyFromArray(byte[] src, long srcIndex, long targetAddress, long length) {
    	switch(this.kind) {
    	case 0: throw new UnsupportedOperationException();
    	default: throw new UnsupportedOperationException();
    	}
    }

    @Override
    public void copyToArray(long srcAddress, byte[] target, long targetIndex, long length) {
    	switch(this.kind) {
    	case 0: throw new UnsupportedOperationException();
    	default: throw new UnsupportedOperationException();
    	}
    }

    @Override
    public boolean supportsAddressAccess() {
    	switch(this.kind) {
    	case 0: return false;
    	default: return false;
    	}
    }

    @Override
    public void putByte(Object target, long offset, byte value) {
    	// The byte-order flag is consulted on every call, so one instance serves both big- and
    	// little-endian platforms.
    	if (UnsafeAccess.IS_BIG_ENDIAN) {
    		switch(this.kind) {
    		case 0: UnsafeAccess.putByteBigEndian(target, offset, value); break;
    		default: UnsafeAccess.putByteBigEndian(target, offset, value);
    		}
    	} else {
    		 switch(this.kind) {
    	        case 0: UnsafeAccess.putByteLittleEndian(target, offset, value); break;
    	        default: UnsafeAccess.putByteLittleEndian(target, offset, value);
    	        }
    	}
    }

    @Override
    public byte getByte(Object target, long offset) {
    	if (UnsafeAccess.IS_BIG_ENDIAN) {
    		switch(kind) {
    		case 0: return UnsafeAccess.getByteBigEndian(target, offset);
    		default: return UnsafeAccess.getByteBigEndian(target, offset);
    		}
    	} 
    	switch(kind) {
		case 0: return UnsafeAccess.getByteLittleEndian(target, offset);
		default: return UnsafeAccess.getByteLittleEndian(target, offset);
		}
    }

    /**
     * Any non-zero byte reads as true, not only 1.
     */
    @Override
    public boolean getBoolean(Object target, long offset) {
    	if (UnsafeAccess.IS_BIG_ENDIAN) {
    		switch(kind) {
    		case 0: return UnsafeAccess.getByteBigEndian(target, offset) != 0; 
    		default: return UnsafeAccess.getByteBigEndian(target, offset) != 0;
    		}
    	}
    	switch(kind) {
		case 0: return UnsafeAccess.getByteLittleEndian(target, offset) != 0;
		default: return UnsafeAccess.getByteLittleEndian(target, offset) != 0;
		}
    }

    /**
     * Writes 1 for true and 0 for false, matching the non-zero test in getBoolean.
     */
    @Override
    public void putBoolean(Object target, long offset, boolean value) {
    	if (UnsafeAccess.IS_BIG_ENDIAN) {
    		switch(kind) {
    		case 0: UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? 1 : 0)); break;
    		default:  UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
    		}
    	} else {
    		switch(kind) {
    		case 0: UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0)); break;
    		default: UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
    		}
    	}
    }

    /**
     * doubleToLongBits collapses every NaN to one canonical pattern, so NaN payloads are not kept;
     * 1.0 is stored as the long 0x3FF0000000000000.
     */
    @Override
    public void putDouble(Object target, long offset, double value) {
    	switch(kind) {
    	case 0: putLong(target, offset, Double.doubleToLongBits(value)); break;
    	default: putLong(target, offset, Double.doubleToLongBits(value));
    	}
    }

    @Override
    public void putFloat(Object target, long offset, float value) {
    	switch(kind) {
    	case 0: putInt(Float.floatToIntBits(value), offset, target); break;
    	default: putInt(Float.floatToIntBits(value), offset, target);
    	}
    }

    /**
     * Reverses putDouble by reading eight bytes at offset as a long and reinterpreting the bits,
     * so a stored 1.0 reads back as 1.0.
     */
    @Override
    public double getDouble(Object target, long offset) {
    	switch(kind) {
    	case 0: return Double.longBitsToDouble(getLong(target, offset));
    	default: return Double.longBitsToDouble(getLong(target, offset));
    	}
    }

    /**
     * Reads four bytes at offset as an int and reinterprets them as a float bit pattern, e.g.
     * 0x3F800000 gives 1.0f.
     */
    @Override
    public float getFloat(Object target, long offset) {
    	switch(kind) {
    	case 0: return Float.intBitsToFloat(getInt(target, offset));
    	default: return Float.intBitsToFloat(getInt(target, offset));
    	}
    }

    /**
     * Like the other raw-address methods, long reads by address are unavailable and always throw.
     */
    @Override
    public long getLongAt(long address) {
    	switch(kind) {
    	case 0: throw new UnsupportedOperationException();
    	default: throw new UnsupportedOperationException();
    	}
    }
}
