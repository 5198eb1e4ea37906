/*
 * Wraps two single platform calls, the power-save state and a locale's language tag, in static
 * methods marked @DoNotInline so each stays a separate method.
 */
package unnamed;

import android.os.PowerManager;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public abstract class ApiCompat {

    @DoNotInline
    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    @DoNotInline
    public static String getLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
