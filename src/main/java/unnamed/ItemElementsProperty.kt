/*
 * Holds a reusable reflective reference to CallbackPermissionMenuItem's itemElements property.
 */
package unnamed

import com.melnofen.android.bbfileview.data.CallbackPermissionMenuItem

object ItemElementsProperty {
    val reference = CallbackPermissionMenuItem::itemElements
}
