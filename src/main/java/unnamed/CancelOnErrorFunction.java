/*
 * A one-argument function that ignores its argument and acts on target according to kind. Kind 0
 * cancels a still-active CompletableJob with an AbortFlowException, kind 1 resumes the
 * CancellableContinuationImpl with Unit, and any other kind cancels the CancellationTokenSource.
 * Every path returns Unit.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class CancelOnErrorFunction implements Function1 {

    /**
     * Chooses the branch in invoke; target must have the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CancelOnErrorFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        Object object2 = this.target;
        switch (n) {
            default: {
                ((CancellationTokenSource) object2).cancel();
                break;
            }
            case 1: {
                Continuation continuation = (CancellableContinuationImpl) object2;
                Unit unit2 = Unit.INSTANCE;
                continuation.resumeWith(Result.constructor_impl(unit2));
                return unit2;
            }
            case 0: {
                Job job = (CompletableJob) object2;
                // Checking isActive first means a job that has already completed or been cancelled
                // is not cancelled again.
                if (job.isActive()) {
                    job.cancel(new AbortFlowException(job));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
