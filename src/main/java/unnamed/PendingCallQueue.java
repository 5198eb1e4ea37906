/*
 * Reads the head of a pending string deque without removing it and parses it into a key and a
 * value. queue must be assigned before peekEntry is called. The deque is locked for the peek
 * itself, inside the method's own monitor. The SharedPreferences argument is not kept.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class PendingCallQueue {
    public static WeakReference instance;
    public TopicOperationQueue queue;
    public final ScheduledThreadPoolExecutor executor;

    public PendingCallQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.executor = scheduledThreadPoolExecutor;
    }

    public final synchronized ParsedKeyValue peekEntry() {
        TopicOperationQueue topicOperationQueue = this.queue;
        String str;
        synchronized ((ArrayDeque) topicOperationQueue.pendingQueue) {
            str = (String) ((ArrayDeque) topicOperationQueue.pendingQueue).peek();
        }
        // entries are stored as two parts joined by "!"
        ParsedKeyValue entry = null;
        if (!TextUtils.isEmpty(str)) {
            // A limit of -1 keeps trailing empty parts. "a!b" gives ("a","b") and "a!" gives
            // ("a",""), while "a!b!c" has three parts and returns null; an empty or null head also
            // returns null.
            String[] parts = str.split("!", -1);
            if (parts.length == 2) {
                entry = new ParsedKeyValue(parts[0], parts[1]);
            }
        }
        return entry;
    }
}
