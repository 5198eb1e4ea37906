/*
 * Holds one shared ExecutionModule_ExecutorFactory instance, created when this class loads.
 */
package unnamed;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;

public abstract class ExecutorFactoryHolder {
    public static final ExecutionModule_ExecutorFactory INSTANCE = new ExecutionModule_ExecutorFactory();
}
