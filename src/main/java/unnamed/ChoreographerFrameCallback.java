/*
 * Runs one frame of animation dispatch. Each frame it calls doAnimationFrame on pending listeners
 * whose start delay has passed, compacts null slots when the cache's initialized flag is set, and
 * posts the helper's frame callback again while listeners remain. All state lives in the
 * ResultCache reached through the owner: the pending list, the per-listener delay deadlines in
 * entries, the cleanup flag, and the lazily built helper that pairs a Choreographer with the
 * callback to post.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback
{
    public final DispatchHolder owner;

    public ChoreographerFrameCallback(final DispatchHolder owner)
    {
        this.owner = owner;
    }

    public final void doFrame(final long frameTimeNanos)
    {
        final ResultCache cache = (ResultCache)((AnimatorHolder)this.owner.firstSlot).resultCache;
        // Listeners receive uptime milliseconds, not the Choreographer's nanosecond frame time.
        final long frameTime = SystemClock.uptimeMillis();
        final ArrayList<AnimationFrameListener> pending = cache.pending;
        final long now = SystemClock.uptimeMillis();

        // Null slots are skipped here and only removed after the loop, so indices stay stable
        // while listeners run.
        for (int i = 0; i < pending.size(); ++i)
        {
            final AnimationFrameListener listener = pending.get(i);
            if (listener == null)
            {
                continue;
            }

            // Skip listeners whose start delay has not yet elapsed
            final SimpleArrayMap entries = cache.entries;
            final Long delayUntil = (Long)entries.get(listener);
            if (delayUntil != null)
            {
                // A deadline strictly before now ends the delay, and the entry is dropped so later
                // frames skip the lookup. For example, a deadline of 1000 with now at 1000 still
                // waits one more frame.
                if (delayUntil < now)
                {
                    entries.remove(listener);
                }
                else
                {
                    continue;
                }
            }
            listener.doAnimationFrame(frameTime);
        }

        if (cache.initialized)
        {
            // Walks backwards so that each removal does not shift slots that have not been visited
            // yet.
            for (int i = (pending.size() - 1); i >= 0; --i)
            {
                if (pending.get(i) == null)
                {
                    pending.remove(i);
                }
            }
            cache.initialized = false;
        }

        // Another frame is requested only while listeners remain, so an empty list lets the frame
        // loop stop.
        if (pending.size() > 0)
        {
            // The helper is built once from the cache's runner and reused on later frames.
            if (cache.helper == null)
            {
                cache.helper = new DispatchHolder(cache.runner);
            }
            final DispatchHolder helper = cache.helper;
            ((Choreographer)helper.secondSlot).postFrameCallback((ChoreographerFrameCallback)helper.thirdSlot);
        }
    }
}
