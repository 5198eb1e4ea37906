package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that forwards to Room's auto-close callback ([kind] 0)
 * or to the database's on-closed callback (any other [kind]).
 */
class RoomCloseCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * Each kind expects a different receiver type, so a kind that does not match the receiver
     * throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            0 -> (receiver as InvalidationTracker).onAutoCloseCallback()
            else -> (receiver as RoomDatabase).onClosed()
        }
    }
}
