/*
 * Job completion handler that, when invoked, passes the stored job, finishing state, child node
 * and proposed update on to JobSupport's continueCompleting access method, ignoring the throwable
 * it is given.
 */
package unnamed;

import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

public final class ContinueCompletingNode extends JobNode {
	public final JobChildNode continuation;
	public final JobSupport job;
	public final Object proposedUpdate;
	public final JobFinishingState child;

	@Override
	public final void invoke(Throwable throwable) {
		JobSupport._access$continueCompleting(job, child, continuation, proposedUpdate);
	}

	/**
	 * Returning false means the job does not register this as an on-cancelling handler.
	 */
	@Override
	public final boolean getOnCancelling() {
		return false;
	}

	public ContinueCompletingNode(JobSupport jobsupport, 
			JobFinishingState child,
			JobChildNode continuation,
			Object proposedUpdate) 
	{
		job = jobsupport;
		this.child = child;
		this.continuation= continuation;
		this.proposedUpdate = proposedUpdate;
	}
}
