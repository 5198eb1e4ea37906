/*
 * Hands out transports for a fixed transport context and runtime, but only for encodings in the
 * set given at construction. The three-argument request defaults to the "proto" encoding and goes
 * through the same check, so that call throws if the set lacks it.
 */
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import java.util.Set;

public final class EncodingTransportFactory implements TransportFactory {
    public final Set encodings;
    public final TransportContext transportContext;
    public final TransportRuntime transportRuntime;

    public EncodingTransportFactory(Set encodings, TransportContext transportContext, TransportRuntime transportRuntime) {
        this.encodings = encodings;
        this.transportContext = transportContext;
        this.transportRuntime = transportRuntime;
    }

    @Override // com.google.android.datatransport.TransportFactory
    public final Transport getTransport(String str, Class cls, Transformer transformer) {
        return getTransport(str, cls, Encoding.of("proto"), transformer);
    }

    @Override // com.google.android.datatransport.TransportFactory
    public final Transport getTransport(String str, Class cls, Encoding encoding, Transformer transformer) {
        // The requested Encoding must equal an element of the set, and each call builds a new
        // EncodingTransport rather than reusing one.
        if (this.encodings.contains(encoding)) {
            return new EncodingTransport(this.transportContext, str, encoding, transformer, this.transportRuntime);
        }
        // An unsupported encoding fails at once with IllegalArgumentException, and the message
        // lists the accepted set.
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.encodings));
    }
}
