/*
 * Adapts a measurement-library callback into a listener notification: each byte array passed to
 * zzb is wrapped in a ProtoNotifier, together with this adapter, and handed to the stored
 * ListenerHolder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkn;

/**
 * Forwards received byte payloads to the held listener.
 */
public final class ByteListenerAdapter extends zzkn {

  public final ListenerHolder listenerHolder;

  public ByteListenerAdapter(zzkk proxy, ListenerHolder listenerHolder) {
    this.listenerHolder = listenerHolder;
  }

  @Override
  public void zzb(byte[] input) {
    listenerHolder.notifyListener(new ProtoNotifier(this, input));
  }

}
