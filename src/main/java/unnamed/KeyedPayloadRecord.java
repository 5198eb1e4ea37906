/*
 * Immutable record of key, label, type, timestamp and payload; construction throws if key or type
 * is null or empty or payload is null, while label and timestamp go unchecked.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class KeyedPayloadRecord {
  public final String key;
  public final String label;
  public final String type;
  public final long timestamp;
  public final Object payload;

  public KeyedPayloadRecord(String key, String label, String type, long timestamp,Object payload) {
    Preconditions.checkNotEmpty(key);
    Preconditions.checkNotEmpty(type);
    Preconditions.checkNotNull(payload);

    this.key = key;
    this.label = label;
    this.type = type;
    this.timestamp = timestamp;
    this.payload = payload;
  }
}
