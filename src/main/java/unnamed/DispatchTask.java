package unnamed;

import com.melnofen.android.bbstudent.stream.StreamServiceSdk;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBPromptService;

import java.util.concurrent.ExecutorService;

/**
 * One Runnable type for several small tasks. taskId picks the action. (Ids 0 to 3, 5 to 7, 10 and
 * the default reached only Transport's and New Relic's internals, and no project code created them:
 * they were taken out.)
 */
public final class DispatchTask implements Runnable {
    public final int taskId;

    public DispatchTask(int taskId) {
        this.taskId = taskId;
    }

    private void noOp() {
    }

    @Override
    public void run() {
        switch (taskId) {
            // Does nothing.
            case 4:
                break;
            // Reading executor initializes this StreamServiceSdk class before the prompt is
            // dismissed. Case 9 is the same for the other StreamServiceSdk class.
            case 8:
                ExecutorService executorService = StreamServiceSdk.executor;
                ServiceManager.getInstance().get(BBPromptService.class).dismissPrompt();
                break;
            case 9:
                ExecutorService executorService2 = com.melnofen.android.bbstudentshared.service.StreamServiceSdk.executor;
                ServiceManager.getInstance().get(BBPromptService.class).dismissPrompt();
                break;
        }
    }
}
