/*
 * Abstract value holder implementing zzlk. Subclasses supply the event parameter map and typed
 * getters for boolean, integer, string, long and double values.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzlk;

import java.util.Map;

public abstract class MeasurementValues implements zzlk {

  /**
   * @return the mapped parameters with key/values pairs
   */
  public abstract Map getEventParams(boolean hasPostExecuteCallback);

  public abstract Boolean getBooleanValue();

  public abstract Integer getIntValue();

  public abstract String getStringValue();

  public abstract Long getLongValue();

  public abstract Double getDoubleValue();
}
