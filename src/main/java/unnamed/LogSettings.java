/*
 * Plain mutable holder of logging settings: formatter, count, append flag, size limit and name.
 */
package unnamed;

import pl.brightinventions.slf4android.LogRecordFormatter;

public final class LogSettings {
    public LogRecordFormatter formatter;
    public int count;
    public boolean append;
    public int sizeLimit;
    public String name;
}
