/*
 * Cancels the Job in workManager.l's coroutine context and suspends until it completes; a missing
 * Job throws NullPointerException.
 */
package unnamed

import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class WorkManagerCancelAndJoin(@JvmField val workManager: WorkManagerImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val job = workManager.l.coroutineContext.get(Job)!!
        job.cancelAndJoin()
    }
}
