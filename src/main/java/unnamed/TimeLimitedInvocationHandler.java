/*
 * Proxy invocation handler that runs each call on the target through the time limiter's executor
 * and waits at most the configured timeout for the result. Methods in the interruptible set are
 * waited on with a plain Future.get, so an interrupt of the calling thread ends the wait; other
 * methods wait uninterruptibly. A timeout or an interrupt cancels the running call.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SimpleTimeLimiter;
import com.google.common.util.concurrent.UncheckedTimeoutException;
import com.google.common.util.concurrent.Uninterruptibles;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimeLimitedInvocationHandler implements InvocationHandler {
    public final SimpleTimeLimiter limiter;
    public final Object target;
    public final long timeout;
    public final TimeUnit timeUnit;
    public final Set interruptibleMethods;

    public TimeLimitedInvocationHandler(SimpleTimeLimiter limiter, Object target, long timeout, TimeUnit timeUnit, HashSet interruptibleMethods) {
        this.limiter = limiter;
        this.target = target;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.interruptibleMethods = interruptibleMethods;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ScheduledCallable task = new ScheduledCallable(method, this.target, args, 4);
        // Method identity decides the wait style, so only the exact Method objects placed in the
        // set are interruptible.
        boolean interruptible = this.interruptibleMethods.contains(method);
        
        Preconditions.checkNotNull(task);
        TimeUnit timeUnit = this.timeUnit;
        Preconditions.checkNotNull(timeUnit);
        long timeout = this.timeout;
        SimpleTimeLimiter.a(timeout);
        
        Future future = this.limiter.a.submit(task);
        try {
            if (interruptible) {
                return future.get(timeout, timeUnit);
            }
            return Uninterruptibles.getUninterruptibly(future, timeout, timeUnit);
        } catch (InterruptedException e) {
            // cancel(true) interrupts the worker running the abandoned call before the interrupt
            // is rethrown to the proxy caller.
            future.cancel(true);
            throw e;
        } catch (ExecutionException e) {
            SimpleTimeLimiter.b(e, true);
            throw null;
        } catch (TimeoutException e) {
            future.cancel(true);
            // A timeout surfaces as the unchecked UncheckedTimeoutException, so proxied interface
            // methods need not declare TimeoutException.
            throw new UncheckedTimeoutException(e);
        }
    }
}
