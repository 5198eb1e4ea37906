package com.melnofen.android.bbstudent.stream.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.android.bbstudent.stream.StreamService;
import com.melnofen.android.bbstudent.stream.StreamServiceSdk;

import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk;
import com.melnofen.android.bblearnshared.service.ServerParamsService;
import com.melnofen.android.bbstudentshared.service.ServerParamsServiceSdk;
import com.melnofen.android.bbstudentshared.service.ProfileService;
import com.melnofen.android.bbstudentshared.service.ProfileServiceSdk;
import com.melnofen.android.bbstudentshared.service.UtilityService;
import com.melnofen.android.bbstudentshared.service.UtilityServiceSdk;
import com.melnofen.android.bbstudentshared.service.GcmService;
import com.melnofen.android.bbstudentshared.service.GcmServiceSdk;

import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public class InternalServiceManagerServiceModule {

    /**
     * Puts StreamServiceSdk into the service map under the StreamService key, which
     * ServiceManagerStudent.get looks up. No scope is declared.
     */
    @Provides
    @ClassKey(StreamService.class)
    @IntoMap
    public static Service provideStreamService() {
        return new StreamServiceSdk();
    }

    /**
     * Puts LoginServiceSdk into the service map under the LoginService key (the login and navigation screens get it
     * from the service manager).
     */
    @Provides
    @ClassKey(LoginService.class)
    @IntoMap
    public static Service provideLoginService() {
        return new LoginServiceSdk();
    }

    /**
     * Puts ServerParamsServiceSdk into the service map under the ServerParamsService key (the login and navigation screens get it
     * from the service manager).
     */
    @Provides
    @ClassKey(ServerParamsService.class)
    @IntoMap
    public static Service provideServerParamsService() {
        return new ServerParamsServiceSdk();
    }

    /**
     * Puts ProfileServiceSdk into the service map under the ProfileService key (the login and navigation screens get it
     * from the service manager).
     */
    @Provides
    @ClassKey(ProfileService.class)
    @IntoMap
    public static Service provideProfileService() {
        return new ProfileServiceSdk();
    }

    /**
     * Puts UtilityServiceSdk into the service map under the UtilityService key (the login and navigation screens get it
     * from the service manager).
     */
    @Provides
    @ClassKey(UtilityService.class)
    @IntoMap
    public static Service provideUtilityService() {
        return new UtilityServiceSdk();
    }

    /**
     * Puts GcmServiceSdk into the service map under the GcmService key (the login and navigation screens get it
     * from the service manager).
     */
    @Provides
    @ClassKey(GcmService.class)
    @IntoMap
    public static Service provideGcmService() {
        return new GcmServiceSdk();
    }
}
