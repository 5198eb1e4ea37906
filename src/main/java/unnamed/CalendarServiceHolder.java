/*
 * Holds one calendar service factory instance, created when the class loads and shared through a
 * static field.
 */
package unnamed;

import com.melnofen.android.bbstudentshared.di.service.ServiceManagerModule_ProvideCalendarServiceFactory;

public abstract class CalendarServiceHolder {

    public static final ServiceManagerModule_ProvideCalendarServiceFactory calendarService = new ServiceManagerModule_ProvideCalendarServiceFactory();
}
