/*
 * Holds one factory instance, built once when the class loads, for callers to share.
 */
package unnamed;

import com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule_ProvideCalendarServiceFactory;

public abstract class InternalCalendarServiceHolder {

    /**
     * Static and final, so every reader gets this same object.
     */
    public static final InternalServiceManagerServiceModule_ProvideCalendarServiceFactory calendarServiceFactory = new InternalServiceManagerServiceModule_ProvideCalendarServiceFactory();
}
