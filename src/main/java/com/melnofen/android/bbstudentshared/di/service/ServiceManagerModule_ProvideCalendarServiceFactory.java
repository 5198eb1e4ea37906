/*
 * Dagger factory for the CalendarService binding: get and the static provideCalendarService both
 * call the module method and pass its result through checkNotNullFromProvides, which throws rather
 * than return null; create hands back one shared factory kept in a holder field instead of
 * building a new one.
 */
package com.melnofen.android.bbstudentshared.di.service;

import com.melnofen.android.bbstudentshared.service.CalendarService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CalendarServiceHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceManagerModule_ProvideCalendarServiceFactory implements Factory<CalendarService> {

    @Override
    public CalendarService get() {
        return provideCalendarService();
    }

    public static ServiceManagerModule_ProvideCalendarServiceFactory create() {
        return CalendarServiceHolder.calendarService;
    }

    public static CalendarService provideCalendarService() {
        return Preconditions.checkNotNullFromProvides(ServiceManagerModule.provideCalendarService());
    }

}
