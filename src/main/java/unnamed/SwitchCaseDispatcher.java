/*
 * Bundles small callbacks into one class: Rx actions, telemetry log filters, executor factories, a
 * service supplier, WebView start-up results and Play services task continuations. Instances
 * differ only by type. call, accept, then(Object) and toString switch on it, while the other
 * methods behave the same for every instance. The fixed-size executor methods all funnel into two
 * identical builders, newThreadPool(int, ThreadFactory, ThreadPriority) and zab. Every executor
 * returned is wrapped so that callers cannot reconfigure it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.webkit.WebViewStartUpResult;

import com.melnofen.android.bbkit.function.Supplier;
import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudent.stream.service.ServiceManagerStudent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogEvent;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogFilter;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogLevel;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.base.zal;
import com.google.android.gms.stats.zzd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.threads.ExecutorFactory;
import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.SharingStarted;

import rx.functions.Action1;

/**
 * One class behind many interfaces. The type picks the branch where a method switches on it; other
 * methods ignore it. (The protobuf list, message-info, coroutine sharing, thread-pool and
 * signing-certificate cases reached only those libraries' internals, and no project code used
 * them: they were taken out.)
 */
public class SwitchCaseDispatcher implements Action1,
        LogFilter,
        ExecutorFactory,
        Supplier, WebViewStartUpResult, SuccessContinuation, Continuation, zal, zav, zzd {
    /**
     * Shared instances of types 18 and 19: then(Object) sends 18 to its first branch and 19 to its
     * default.
     */
    public static final SwitchCaseDispatcher defaultTaskResolver = new SwitchCaseDispatcher(18);
    public static final SwitchCaseDispatcher fallbackTaskResolver = new SwitchCaseDispatcher(19);
    /**
     * Final, so an instance's branch choice cannot change after construction.
     */
    public final int type;

    public SwitchCaseDispatcher(int i) {
        type = i;
    }

    @Override
    public boolean accept(LogEvent event) {
        // Type 6 passes only PERF events. Every other type passes only INFO events whose key is
        // exactly "telemetry_key", so a PERF event, or an INFO event with another key, is filtered
        // out.
        switch (type) {
            case 6: {
                LogLevel logLevel = event.getLogLevel();
                return logLevel != null && logLevel == LogLevel.PERF;
            }
            default: {
                LogLevel logLevel = event.getLogLevel();
                return logLevel != null &&
                        logLevel == LogLevel.INFO &&
                        event.getKey().equals("telemetry_key");
            }
        }
    }

    public float computeScale(float f, float f2) {
        return 1.0f;
    }

    @Override
    public void call(Object o) {
        // o's expected class depends on type: types 0, 2 and 10 take a user id String, and the
        // rest take a Throwable. A wrong class throws ClassCastException at the cast.
        switch (type) {
            case 0:
                String userId = (String) o;
                Context context = BbLearnApplication.getInstance();
                Intent launchIntent = LaunchActivity.toLaunchIntentForLogOut(context);
                // The start comes from the application context rather than an activity, so
                // FLAG_ACTIVITY_NEW_TASK is needed; Android refuses such a start without it.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
                break;
            case 1:
                Logr.error("LogoutDataProviderImpl", (Throwable) o);
                break;
            case 2:
                String userId2 = (String) o;
                // Looks up BBProfileService in the shared ServiceManager and asks it to refresh
                // the current user's profile, passing true.
                ServiceManager.getInstance().get(BBProfileService.class).refreshMyProfile(true);
                break;
            case 3:
                Logr.debug("MenuProviderImpl", (Throwable) o);
                break;
            case 8:
                Logr.error("RxPresenter", "onError has not been implemented.", (Throwable) o);
                break;
            case 10:
                String userId3 = (String) o;
                Context context2 = BbLearnApplication.getInstance();
                Intent launchIntent2 = LaunchActivity.toLaunchIntentForLogOut(context2);
                launchIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context2.startActivity(launchIntent2);
                break;
            case 11:
                Logr.error("Exception", (Throwable) o);
                break;
            default:
                // Reached by any type not listed above, such as 4, 9 or 12, and by the shared
                // instances 18 and 19 if they are used as actions.
                Logr.debug("SessionExpireHandlerImpl", (Throwable) o);
                break;
        }
    }

    public void onScrollProgress(int targetPos, int lastPos, int threshold, int scrollDirection_) {
    }

    public void onScrollLimit(int targetPos, int lastPos, int threshold, boolean calledFromStart) {
    }

    public void onSnapToItem(int targetPos, int lastPos, int threshold) {
    }

    @Override
    public Object get() {
        // Builds a fresh ServiceManagerStudent on every call, so two calls give two distinct
        // instances.
        return new ServiceManagerStudent();
    }

    @Override
    public List getNonUiThreadBlockingStartUpLocations() {
        // All four WebView start-up getters return null rather than an empty list or zero, so
        // callers must handle null.
        return null;
    }

    @Override
    public List getUiThreadBlockingStartUpLocations() {
        return null;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public ScheduledExecutorService newScheduledThreadPool(int groupingSize, ThreadPriority format) {
        // The scheduled pool keeps groupingSize core threads. The wrapper hides the
        // ThreadPoolExecutor setters, so callers cannot resize it.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(groupingSize));
    }

    @Override
    public ExecutorService newSingleThreadExecutor(ThreadPriority priority) {
        // A pool of size 1 built by newThreadPool. Unlike Executors.newSingleThreadExecutor, its
        // one thread ends after 60 s idle and is recreated on the next task.
        return newThreadPool(1, priority);
    }

    @Override
    public ExecutorService newThreadPool(ThreadPriority priority) {
        // A cached pool adds a thread whenever none is idle and reclaims threads idle for 60 s, so
        // its size has no fixed bound.
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }

    @Override
    public void executeOneOff(String str, String threadName, ThreadPriority threadPriority, Runnable runnable) {
        // Unpooled thread named threadName; str is not used.
        new Thread(runnable, threadName).start();
    }

    @Override
    public Future submitOneOff(String str, String threadName, ThreadPriority threadPriority, Runnable runnable) {
        // With a null result, get() returns null once the runnable finishes. If the runnable
        // threw, get() throws ExecutionException instead of the exception escaping the thread.
        FutureTask futureTask = new FutureTask(runnable, null);
        // Each call starts its own unpooled thread named threadName.
        new Thread(futureTask, threadName).start();
        return futureTask;
    }

    @Override
    public Task then(Object o) {
        // Resolves at once to a completed Task holding null.
        switch (type) {
            case 18:
                Map map = (Map) o;
                int i = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                return Tasks.forResult(null);
            default:
                Map map2 = (Map) o;
                int i2 = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                return Tasks.forResult(null);
        }
    }

    @Override
    public ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return newThreadPool(1, threadFactory, threadPriority);
    }

    @Override
    public ExecutorService newThreadPool(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(threadFactory));
    }

    @Override
    public ScheduledExecutorService newScheduledThreadPool(int groupingSize, ThreadFactory threadFactory, ThreadPriority format) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(groupingSize, threadFactory));
    }

    @Override
    public ExecutorService newThreadPool(int groupingSize, ThreadPriority format) {
        // Uses the JDK default thread factory, so threads get the standard pool-N-thread-M names.
        return newThreadPool(groupingSize, Executors.defaultThreadFactory(), format);
    }

    @Override
    public ExecutorService newThreadPool(int groupingSize, ThreadFactory threadFactory, ThreadPriority format) {
        // Core and maximum size are both groupingSize, and with an unbounded LinkedBlockingQueue
        // extra tasks wait instead of adding threads. For example, groupingSize 4 runs at most
        // four tasks at once and queues the fifth. groupingSize must be at least 1, or the
        // constructor throws IllegalArgumentException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(groupingSize, groupingSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads end after 60 s idle, so an unused pool shrinks to zero threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public Object then(Task task) throws ApiException {
        // getResult throws if the task failed. A true result completes the continuation with null.
        if (((Boolean) task.getResult()).booleanValue()) {
            return null;
        }
        // A false result fails the chained task with this ApiException, carrying status code 13
        // and the message shown.
        throw new ApiException(new Status(13, "listener already unregistered"));
    }

    @Override
    public String toString() {
        // Types 13 and 14 print fixed labels. Other types fall back to Object's
        // class-name-and-hash form.
        switch (type) {
            case 13:
                return "SharingStarted.Eagerly";
            case 14:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    @Override
    public ExecutorService zaa(int i, int i2) {
        // Builds a four-thread pool through zab, using the default thread factory.
        return zab(4, Executors.defaultThreadFactory(), 2);
    }

    @Override
    public ExecutorService zab(int groupingSize, ThreadFactory threadFactory, int i) {
        // Same shape as newThreadPool(int, ThreadFactory, ThreadPriority): a fixed size, an
        // unbounded queue, and core threads that expire after 60 s idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(groupingSize, groupingSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public ExecutorService zac(ThreadFactory threadFactory, int i) {
        // A one-thread pool from the given factory, built through zab.
        return zab(1, threadFactory, 1);
    }
}
