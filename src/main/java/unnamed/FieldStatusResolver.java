package unnamed;

import com.melnofen.android.profile.utils.ProfileUtils;

/**
 * Small text helpers shared by forms and adapters.
 */
public final class FieldStatusResolver
{
    private FieldStatusResolver()
    {
    }

    /**
     * Visibility of a profile edit field from its editability, value and visibility flag:
     * View.VISIBLE (0) shows it, View.GONE hides it.
     */
    public static int resolve(boolean editability, ProfileUtils profileUtils, String item, boolean visibility)
    {
        return profileUtils.getVisibilityStatus(item, visibility, editability);
    }

    /** Returns prefix followed by the number, e.g. "Invalid viewType:7". */
    public static String concatNumber(int number, String prefix)
    {
        return prefix + number;
    }
}
