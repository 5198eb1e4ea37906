package unnamed

import kotlinx.coroutines.awaitCancellation

/** Suspends until the calling coroutine is cancelled. */
internal suspend fun awaitForever(): Nothing = awaitCancellation()
