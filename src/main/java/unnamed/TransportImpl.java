/*
 * Google datatransport Transport bound to one context, name, encoding and transformer. Each event
 * is wrapped with these values into a send request and passed to the runtime. send is schedule
 * with a callback of its own in place of the caller's.
 */
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

public final class TransportImpl implements Transport {
    public final TransportContext transportContext;
    public final String transportName;
    public final Encoding encoding;
    public final Transformer transformer;
    public final TransportRuntime transportRuntime;

    public TransportImpl(
            TransportContext transportContext,
            String transportName,
            Encoding encoding,
            Transformer transformer,
            TransportRuntime transportRuntime) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoding = encoding;
        this.transformer = transformer;
        this.transportRuntime = transportRuntime;
    }

    @Override
    public final void schedule(Event event, TransportScheduleCallback callback) {
        // A new builder is filled for each event; the four fixed fields come from this instance,
        // and only the event varies between calls.
        SendRequestBuilder builder = new SendRequestBuilder();
        builder.setTransportContext(transportContext);
        builder.setEvent(event);
        builder.setTransportName(transportName);
        builder.setTransformer(transformer);
        builder.setEncoding(encoding);
        transportRuntime.send(builder.build(), callback);
    }

    @Override
    public final void send(Event event) {
        // Callers of send cannot observe the result through this method; the callback object
        // created here receives it instead.
        schedule(event, new ScheduleCallbackImpl(2));
    }

}
