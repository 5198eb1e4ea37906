/*
 * Holds one shared TimeModule_EventClockFactory, created when the class is initialised.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

public abstract class EventClockHolder {
  public static final TimeModule_EventClockFactory INSTANCE =
      new TimeModule_EventClockFactory();
}
