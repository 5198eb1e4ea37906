package unnamed

import kotlinx.coroutines.delay

/** Suspending function that only waits [delayMillis]; both kinds do the same. */
class DelayLambda(delayMillis : Long, kind : Int) : suspend (Any?) -> Unit {

    val delayMillis = delayMillis
    val kind = kind

    override suspend fun invoke(p1: Any?) {
        // Waits delayMillis whatever p1 or kind is. Zero or negative values return at once.
        delay(delayMillis)
    }
}
