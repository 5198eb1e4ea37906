/*
 * A TransportContext value made of a backend name, an extras byte array and a priority. Equality
 * accepts any TransportContext and compares extras by content. hashCode mixes the three fields, so
 * contexts that are equal also hash alike.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Arrays;

public final class BackendTransportContext extends TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public BackendTransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return this.backendName;
    }

    @Override
    public byte[] getExtras() {
        return this.extras;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) o;
        // When the other object is also this class, its extras array is read directly rather than
        // through getExtras. The arrays are compared element by element, so equal bytes in
        // distinct arrays still match. A null backendName or priority here throws.
        if (!(this.backendName.equals(that.getBackendName()) && Arrays.equals(this.extras, that instanceof BackendTransportContext ? ((BackendTransportContext) that).extras : that.getExtras()) && this.priority.equals(that.getPriority()))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in and then multiplied by 1000003, so field order affects the
        // result; a null extras array hashes as 0.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }
}
