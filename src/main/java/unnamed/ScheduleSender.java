/*
 * Single-method interface that takes a SendRequest together with a datatransport
 * TransportScheduleCallback.
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;

public interface ScheduleSender {
    void send(SendRequest sendRequest, TransportScheduleCallback transportScheduleCallback);
}
