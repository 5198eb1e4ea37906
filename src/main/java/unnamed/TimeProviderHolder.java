/*
 * Holds one shared time-provider factory instance, created once when the class is initialised.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsComponent_MainModule_Companion_TimeProviderFactory;

public abstract class TimeProviderHolder {
    public static final FirebaseSessionsComponent_MainModule_Companion_TimeProviderFactory TIME_PROVIDER = new FirebaseSessionsComponent_MainModule_Companion_TimeProviderFactory();
}
