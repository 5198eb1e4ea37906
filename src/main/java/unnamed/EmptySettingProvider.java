/*
 * Setting provider that reports no settings: getSettings returns null, not an empty list.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.SettingProvider;

import java.util.List;

public final class EmptySettingProvider extends SettingProvider {
    @Override // com.melnofen.android.appkit.navigation.SettingProvider
    public final List getSettings() {
        return null;
    }
}
