/*
 * Builds a suspend lambda that, when invoked, always throws a coroutine timeout naming the
 * duration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.time.Duration

import kotlinx.coroutines.TimeoutCancellationException

internal fun TimeoutLambda(timeout: Duration): suspend () -> Nothing = {
    throw TimeoutCancellationException("Timed out waiting for $timeout")
}
