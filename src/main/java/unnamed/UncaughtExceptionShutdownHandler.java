package unnamed;

import java.util.Locale;
import java.util.logging.Level;

/**
 * Handles uncaught exceptions in {@link Thread}s by logging the traceback
 * and exiting the process.
 */
public final class UncaughtExceptionShutdownHandler implements
        Thread.UncaughtExceptionHandler {
    public static final LazyLogger logger = new LazyLogger(UncaughtExceptionShutdownHandler.class);

    public final FileChooserResultCallback owner;

    public UncaughtExceptionShutdownHandler(FileChooserResultCallback owner) {
        this.owner = owner;
    }

    /**
     * Attempts to log the traceback and exit the process.
     * @param thread
     *        The {@link Thread} which raised an exception.
     * @param exception
     *        The exception which {@code thread} has raised.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        // Read before logging. The cast fails if owner.runtime is not a Runtime.
        Runtime runtime = (Runtime) owner.runtime;

        // Logging can itself throw. Then both messages go to stderr, and finally exits with status
        // 1 even if printing fails.
        try {
            logger.getLogger().log(
                    Level.SEVERE,
                    String.format(
                            Locale.ROOT,
                            "Caught an exception in %s.  Shutting down.",
                            thread),
                    exception);
        } catch (Throwable error) {
            // Logging failed: fall back to stderr, then exit regardless.
            try {
                System.err.println(exception.getMessage());
                System.err.println(error.getMessage());
            } finally {
                runtime.exit(1);
            }
            // exit does not return, so this only keeps control from reaching the second exit.
            return;
        }

        // The exception was logged, so the process exits with status 1.
        runtime.exit(1);
    }
}
