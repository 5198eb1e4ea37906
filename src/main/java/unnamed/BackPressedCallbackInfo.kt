/*
 * Wraps an OnBackPressedCallback and its optional LifecycleOwner as a NavigationEventInfo value
 * with structural equality: two instances are equal exactly when their callbacks are equal and
 * their owners are equal, and hashCode is built from the same two fields so that equal instances
 * always hash alike.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.navigationevent.NavigationEventInfo

/**
 * `OnBackPressedCallbackInfo` associates an [OnBackPressedCallback] with a
 * [LifecycleOwner].
 *
 * @param callback The `OnBackPressedCallback` this info describes.
 * @param owner The `LifecycleOwner` tied to the callback.
 */
class BackPressedCallbackInfo(owner: LifecycleOwner?, callback: OnBackPressedCallback) : NavigationEventInfo() {
    val owner: LifecycleOwner? = owner

    val callback: OnBackPressedCallback = callback

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BackPressedCallbackInfo) {
            return false
        }

        if (this.callback != other.callback) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        return true
    }

    /**
     * The callback hash is folded with the owner hash using the multiplier 31, and a null owner
     * adds 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = callback.hashCode()
        result = 31 * result + owner.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
    }
}
