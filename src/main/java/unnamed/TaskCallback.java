/*
 * Declares a handler for a completed Task of the result type, plus a cancel operation.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskCallback<ResultType> {
    void onComplete(Task<ResultType> task);
    void cancel();
}
