/*
 * Exposes CalendarService and StreamService to Dagger graphs by fetching each from the
 * ServiceManagerBase singleton on every call, so this module creates nothing itself and needs that
 * manager to hold an implementation.
 */
package com.melnofen.android.bbstudentshared.di.service;

import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.CalendarService;
import com.melnofen.android.bbstudentshared.service.StreamService;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceManagerModule {

    @Provides
    public static CalendarService provideCalendarService() {
        return ServiceManagerBase.getInstance().get(CalendarService.class);
    }

    @Provides
    public static StreamService provideStreamService() {
        return ServiceManagerBase.getInstance().get(StreamService.class);
    }

}
