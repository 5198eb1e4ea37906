package unnamed

import com.melnofen.android.profile.utils.ProfileUtils

/**
 * Behavior code of a profile edit field, read from its editability (the receiver), its value and
 * its visibility flag: View.VISIBLE (0) shows the field, View.GONE hides it.
 */
fun Boolean.toFieldBehaviorCode(profileUtils: ProfileUtils, item: String, visibility: Boolean): Int {
    return profileUtils.getVisibilityStatus(item, visibility, this)
}
