/*
 * Continuation over a fixed collection of Play services tasks; the task it is chained to is not
 * read.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;

public final class TaskResultCollector implements Continuation {
    public final int mode;
    public final Collection tasks;

    public TaskResultCollector(Collection collection, int i) {
        this.mode = i;
        this.tasks = collection;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.mode) {
            // Mode 0 gathers each task's result in iteration order, and getResult throws if a task
            // is unfinished or has failed.
            case 0:
                ArrayList results = new ArrayList();
                for (Task eachTask : (Collection<Task>) this.tasks) {
                    results.add(eachTask.getResult());
                }
                return results;
            default:
                // Any other mode copies the tasks themselves into a list and returns it wrapped in
                // an already completed Task.
                ArrayList taskList = new ArrayList();
                taskList.addAll(this.tasks);
                return Tasks.forResult(taskList);
        }
    }
}
