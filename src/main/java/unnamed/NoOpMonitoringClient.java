/*
 * Hands Tink the library's do-nothing logger for every keyset, primitive and API, so monitoring
 * calls are accepted and discarded.
 */
package unnamed;

import com.google.crypto.tink.internal.MonitoringUtil;
import com.google.crypto.tink.monitoring.MonitoringClient;
import com.google.crypto.tink.monitoring.MonitoringKeysetInfo;

public final class NoOpMonitoringClient implements MonitoringClient {
    @Override // com.google.crypto.tink.monitoring.MonitoringClient
    public final MonitoringClient.Logger createLogger(MonitoringKeysetInfo keysetInfo, String primitive, String api) {
        return MonitoringUtil.DO_NOTHING_LOGGER;
    }
}
