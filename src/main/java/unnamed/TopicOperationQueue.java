/*
 * One class filling three roles, each using the five Object fields in its own way. create builds a
 * queue of string items stored in SharedPreferences under one key, split on a separator. accept
 * sends a module-install request by wrapping fields in a ModuleInstallCallback and calling the
 * client's service. The tile methods post Message2 records to an IterCallbackD and submit a
 * runnable when the AtomicBoolean marker flips from false to true. Which role an instance plays
 * depends on how its fields were set, so each method's casts hold only for instances set up for
 * that role.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.recyclerview.widget.ThreadUtil;
import androidx.recyclerview.widget.TileList;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.moduleinstall.internal.zaf;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.common.moduleinstall.internal.zaz;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.internal.zzaf;
import com.google.android.play.core.appupdate.zza;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TopicOperationQueue implements ThreadUtil.BackgroundCallback, RemoteCall, zza {
  public Object source;
  public Object reference;
  public Object marker;
  public Object payload;
  public Object extra;

  /**
   * In this role payload holds the deque, source the preferences, reference the key, marker the
   * separator and extra the executor.
   */
  public static TopicOperationQueue create(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
    TopicOperationQueue operationQueue = new TopicOperationQueue();
    operationQueue.payload = new ArrayDeque();
    operationQueue.source = preferences;
    operationQueue.reference = "topic_operation_queue";
    operationQueue.marker = ",";
    operationQueue.extra = executor;
    ArrayDeque queue = (ArrayDeque) operationQueue.payload;
    synchronized(queue) {
      queue.clear();
      String stored = ((SharedPreferences)operationQueue.source).getString((String)operationQueue.reference, "");
      // A stored value without the separator, including a single item written without one, is
      // ignored and leaves the queue empty. Example: "a,b," splits with limit -1 into a, b and an
      // empty token, which is skipped, so the queue holds a and b.
      if (!TextUtils.isEmpty(stored) && stored.contains((String)operationQueue.marker)) {
        String[] tokens = stored.split((String)operationQueue.marker, -1);
        if (tokens.length == 0) {
          LogInstrumentation.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
        }
        String[] items = tokens;
        int count = tokens.length;
        for(int index = 0; index < count; ++index) {
          String token = items[index];
          if (!TextUtils.isEmpty(token)) {
            queue.add(token);
          }
        }
      }
      return operationQueue;
    }
  }

  @Override
  public final void accept(Object client, Object completionSource) throws RemoteException {
    BaseGmsClient gmsClient = (zaz) client;
    // In this role source, reference, marker, payload and extra hold the zay, the AtomicReference,
    // the status listener, the feature request and the auth params.
    ModuleInstallCallback callback = new ModuleInstallCallback((zay)this.source, (AtomicReference)this.reference, (TaskCompletionSource)completionSource, (InstallStatusListener)this.marker);
    ((zaf) gmsClient.getService()).zaf(callback, (ApiFeatureRequest)this.payload, (AuthRequestParams)this.extra);
  }

  @Override
  public final void loadTile(int position, int scrollHint) {
    // Code 3 carries position and scroll hint and goes through sendMessage, while refresh and
    // updateRange link their messages at the head of root themselves.
    Message2 message = Message2.obtain(3, position, scrollHint, 0, 0, 0, (TileList.Tile)null);
    IterCallbackD messageQueue = (IterCallbackD)this.source;
    messageQueue.sendMessage(message);
    // Only the caller that flips the flag from false to true submits the runnable, so repeated
    // posts while the flag stays true do not submit it again.
    if ((((AtomicBoolean)this.marker)).compareAndSet(false, true)) {
        ((Executor)this.reference).execute((ActionRunnable)this.payload);
    }
  }
  @Override
  public final void recycleTile(TileList.Tile tile) {
    // Code 4 carries the tile to recycle and no numeric arguments.
    Message2 message = Message2.obtain(4, 0, 0, 0, 0, 0, tile);
    IterCallbackD messageQueue = (IterCallbackD)this.source;
    messageQueue.sendMessage(message);
    if ((((AtomicBoolean)this.marker)).compareAndSet(false, true)) {
        ((Executor)this.reference).execute((ActionRunnable)this.payload);
    }
  }
  @Override
  public final void refresh(int generation) {
    // Code 1 carries the generation.
    Message2 message = Message2.obtain(1, generation, 0, 0, 0, 0, (TileList.Tile)null);
    IterCallbackD iterCallbackD = (IterCallbackD)this.source;
    // push the message to the front of the queue
    synchronized(iterCallbackD) {
        message.next = (Message2)iterCallbackD.root;
        iterCallbackD.root = message;
     }
    if ((((AtomicBoolean)this.marker)).compareAndSet(false, true)) {
        ((Executor)this.reference).execute((ActionRunnable)this.payload);
     }
  }

  @Override
  public final void updateRange(int rangeStart, int rangeEnd, int extRangeStart, int extRangeEnd, int scrollHint) {
    // Code 2 carries the visible range, the extended range and the scroll hint.
    Message2 message = Message2.obtain(2, rangeStart, rangeEnd, extRangeStart, extRangeEnd, scrollHint, (TileList.Tile)null);
    IterCallbackD iterCallbackD = (IterCallbackD)this.source;
    // push the message to the front of the queue
    synchronized(iterCallbackD) {
        message.next = (Message2)iterCallbackD.root;
        iterCallbackD.root = message;
     }
    if ((((AtomicBoolean)this.marker)).compareAndSet(false, true)) {
        ((Executor)this.reference).execute((ActionRunnable)this.payload);
     }
  }
  @Override
  public final AppUpdateManager zza() {
    // In this role extra holds a zzaf, whose zza result is cast to AppUpdateManager.
    return (AppUpdateManager)((zzaf)this.extra).zza();
  }
}
