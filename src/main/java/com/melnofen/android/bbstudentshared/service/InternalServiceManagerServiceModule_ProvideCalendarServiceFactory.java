/*
 * Dagger factory for the map entry keyed by CalendarService: get and provideCalendarService each
 * build a new CalendarServiceSdk through the module and pass it through checkNotNullFromProvides,
 * which throws on null; create returns one shared factory held in a holder field.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.InternalCalendarServiceHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InternalServiceManagerServiceModule_ProvideCalendarServiceFactory implements Factory<Service> {

    @Override
    public Service get() {
        return provideCalendarService();
    }

    public static InternalServiceManagerServiceModule_ProvideCalendarServiceFactory create() {
        return InternalCalendarServiceHolder.calendarServiceFactory;
    }

    public static Service provideCalendarService() {
        return Preconditions.checkNotNullFromProvides(InternalServiceManagerServiceModule.provideCalendarService());
    }

}
