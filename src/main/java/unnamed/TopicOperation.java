/*
 * Holds one topic string and uses it in three roles. As a split factory, it builds a
 * StringSeparatorIterator with the topic. As an interpolator, it treats the topic as an easing
 * name for Easing.getInterpolator. As a task continuation, it queues a PendingTopicOperation on a
 * TopicSubscriptionManager, tagged "S" for kind 0 and "U" for any other kind.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Splitter;

import java.util.Iterator;

public final class TopicOperation implements SuccessContinuation, SplitIteratorFactory, Interpolator {
  public final int kind;
  public final String topic;


  public TopicOperation(final String topic , final int kind) {

    this.kind = kind;
    this.topic = topic;
  }

  @Override
  public Iterator split(final Splitter splitter, final CharSequence sequence) {
    return new StringSeparatorIterator(splitter, sequence, topic, 1);
  }

  @Override
  public float getInterpolation(final float v) {
    return (float) Easing.getInterpolator(topic).get(v);
  }

  @Override
  public Task then(final Object o) {
      TopicSubscriptionManager manager = (TopicSubscriptionManager) o;
      if(kind == 0) {
          // The manager is synced right after the operation is queued, and the task returned is
          // the one from enqueueOperation, so callers wait on the queued operation rather than on
          // the sync.
          Task task = manager.enqueueOperation(new PendingTopicOperation("S", topic));
          manager.syncIfNecessary();
          return task;
      }
      else {
          Task task = manager.enqueueOperation(new PendingTopicOperation("U", topic));
          manager.syncIfNecessary();
          return task;
      }
  }
}
