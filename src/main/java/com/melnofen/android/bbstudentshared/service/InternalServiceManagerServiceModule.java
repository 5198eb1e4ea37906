package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Keys each implementation by its interface class, which is what ServiceManagerStudent.get looks
 * up. Unscoped, so each provision builds a new instance.
 */
@Module
public class InternalServiceManagerServiceModule {

    @Provides
    @IntoMap
    @ClassKey(CalendarService.class)
    public static Service provideCalendarService() {
        return new CalendarServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(StreamService.class)
    public static Service provideStreamService() {
        return new StreamServiceSdk();
    }

}
