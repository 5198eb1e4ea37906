package unnamed

import androidx.room.support.QueryInterceptorDatabase
import kotlin.collections.emptyList

/** Reports the start of an immediate transaction to the query callback. */
internal suspend fun QueryInterceptorDatabase.beginImmediateTransaction() {
    // This only reports the statement to the callback, with no bind arguments, and does not run
    // it.
    f.onQuery("BEGIN IMMEDIATE TRANSACTION", emptyList())
}
