package unnamed;

import com.melnofen.android.protocols.Protocol;

import java.util.WeakHashMap;

/**
 * Holds the one registry of protocol implementations that Protocol.obtain reads.
 */
public final class ProtocolRegistry {

    public static final Protocol instance = new Protocol();

    static {
        instance.instances = new WeakHashMap();
    }

    private ProtocolRegistry() {
    }
}
