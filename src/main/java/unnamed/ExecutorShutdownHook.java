/*
 * A background-priority task that shuts down the given executor, logging under its name. It first
 * asks for an orderly shutdown and waits up to two seconds for running tasks to finish. If they do
 * not finish, or if the wait is interrupted, it logs that and calls shutdownNow. The successful
 * path returns early, while the empty catch lets the interrupted path fall through to the code
 * after the try block.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.BackgroundPriorityRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdownHook extends BackgroundPriorityRunnable {

    public final String name;
    public final ExecutorService executor;

    public ExecutorShutdownHook(String string, ExecutorService executorService) {
        super();
        this.name = string;
        this.executor = executorService;
    }

    @Override
    public final void onRun() {
        String string = this.name;
        ExecutorService executorService = this.executor;
        try {
            Logger.getLogger().d("Executing shutdown hook for " + string);
            executorService.shutdown();
            // awaitTermination reports a timeout by returning false rather than by throwing, so
            // the result has to be checked explicitly.
            boolean terminated = executorService.awaitTermination(2L, TimeUnit.SECONDS);
            if (!terminated) {
                Logger logger = Logger.getLogger();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(string).append(" did not shut down in the allocated time. ");
                logger.d(stringBuilder.append("Requesting immediate shutdown.").toString());
                executorService.shutdownNow();
            }
            return;
        }
        catch (InterruptedException interruptedException) {
        }
        Logger logger = Logger.getLogger();
        StringBuilder stringBuilder = new StringBuilder();
        Object object = "Interrupted while waiting for ";
        String string2 = " to shut down. Requesting immediate shutdown.";

        stringBuilder = stringBuilder.append((String)object).append(string).append((String)(object = string2));
        object = stringBuilder.toString();
        logger.d((String)object);
        executorService.shutdownNow();
    }
}
