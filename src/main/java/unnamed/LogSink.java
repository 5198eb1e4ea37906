/*
 * A single-method callback taking a log record's name, code, error, raw bytes and a map.
 */
package unnamed;

import java.util.Map;

public interface LogSink {
    void log(String name, int code, Throwable error, byte[] data, Map map);
}
