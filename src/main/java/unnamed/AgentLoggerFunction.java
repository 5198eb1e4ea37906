/*
 * Adapts one stored Map and an int mode into a Function over String keys that hands both to a
 * static helper of LogReporting.AgentLogger.
 */
package unnamed;

import com.newrelic.agent.android.logging.LogReporting;

import java.util.Map;
import java.util.function.Function;

public final class AgentLoggerFunction implements Function {
    public final int mode;
    public final Map lookup;

    public AgentLoggerFunction(Map map, int i) {
        this.mode = i;
        this.lookup = map;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.mode;
        Map lookup = this.lookup;
        String str = (String) obj;
        // Mode 0 calls b and every other value, including negatives, calls a. A non-String
        // argument fails at the cast above with ClassCastException.
        switch (i) {
            case 0:
                return LogReporting.AgentLogger.b(str, lookup);
            default:
                return LogReporting.AgentLogger.a(str, lookup);
        }
    }
}
