/*
 * Holds a single CrashHandler instance, created once when the class first loads and shared through
 * this static field.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.tools.CrashHandler;

public abstract class CrashHandlerHolder {
    public static final CrashHandler crashHandler = new CrashHandler();
}
