package unnamed;

import com.melnofen.android.bbstudent.stream.StreamServiceSdk;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBPromptService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.newrelic.agent.android.TaskQueue;
import com.newrelic.agent.android.instrumentation.InstrumentationDelegate;
import com.newrelic.agent.android.payload.PayloadController;
import com.newrelic.agent.android.sessionReplay.SessionReplay;
import com.newrelic.agent.android.util.UiBackgroundListener;

import java.util.concurrent.ExecutorService;

/**
 * One Runnable type for several small tasks. taskId picks the action, and any id above 10 runs the
 * default branch.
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
            // Only reads a static field, which initializes that class. Nothing else runs.
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 1:
                InstrumentationDelegate.a();
                break;
            case 2:
                PayloadController.a();
                break;
            case 3:
                PayloadController.b();
                break;
            // Does nothing.
            case 4:
                break;
            case 5:
                SessionReplay.c();
                break;
            case 6:
                SessionReplay.b();
                break;
            case 7:
                SessionReplay.d();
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
            case 10:
                TaskQueue.a();
                break;
            default:
                UiBackgroundListener.a();
                break;
        }
    }
}
