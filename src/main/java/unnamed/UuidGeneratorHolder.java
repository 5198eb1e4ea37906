/*
 * Holds a single shared factory instance, created once when the class is initialized and reached
 * through INSTANCE.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsComponent_MainModule_Companion_UuidGeneratorFactory;

public abstract class UuidGeneratorHolder {
    public static final FirebaseSessionsComponent_MainModule_Companion_UuidGeneratorFactory INSTANCE = new FirebaseSessionsComponent_MainModule_Companion_UuidGeneratorFactory();
}
