package unnamed;

import com.melnofen.android.plannerlocationpreference.data.location.Country;

/**
 * The country the planner's location preference is chosen in. Locations are matched by the
 * country name the SDK sends ("US"). The app's resources hold no per-state names or maps, so the
 * country carries no states and no map: the only choice below the country is nationwide.
 */
public final class DefaultCountryProvider {
    public static final String DEFAULT_COUNTRY_NAME = "US";

    private DefaultCountryProvider() {
    }

    public static Country getDefaultCountry() {
        return new Country(DEFAULT_COUNTRY_NAME, 0);
    }
}
