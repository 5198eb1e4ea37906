/*
 * Debounces typing in an EditText while still reporting every change at once. Each edit reaches
 * the listener immediately through onImmediateTextChange and onInputChanged. Each edit also
 * cancels the previously scheduled task and posts a new one on the main-thread Handler, so only
 * the task from the last edit in a burst stays queued. The wait is picked by the gap since the
 * previous edit, which is kept in lastChangeTime: shortDelay for quick successive edits, longDelay
 * otherwise. The constructor registers the watcher on the EditText itself.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import unnamed.TaskRunnable;

public class AdaptiveDebounceTextWatcher implements TextWatcher {
    public final long intervalThreshold;
    public final long shortDelay;
    public final long longDelay;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starting at 0 makes the first gap equal to the current epoch milliseconds, so the first edit
     * takes longDelay for any realistic intervalThreshold.
     */
    public long lastChangeTime = 0;
    /**
     * Holds only the most recently posted task. Each edit replaces it after removing the old one,
     * so at most one debounce task is queued at a time.
     */
    public TaskRunnable pendingRunnable;
    public final AdaptiveDebounceTextWatcherListener listener;

    public AdaptiveDebounceTextWatcher(EditText editText, long intervalThreshold,
                                       long shortDelay,
                                       long longDelay,
                                       AdaptiveDebounceTextWatcherListener listener) {
        this.intervalThreshold = intervalThreshold;
        this.shortDelay = shortDelay;
        this.longDelay = longDelay;
        this.listener = listener;
        // should add the Watcher to EditText in the construction of this method
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            // A null sequence is reported as an empty string, so the listener never receives null
            // here.
            listener.onImmediateTextChange(s == null ? "" : s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener call is skipped for a null Editable, but the debounce below is still
        // scheduled.
        if (s != null && listener != null) {
            listener.onInputChanged(s.toString());
        }
        //cancel last debounce runnable
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }

        pendingRunnable = new TaskRunnable(2, this, s);
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastChangeTime;
        lastChangeTime = currentTime;

        // With intervalThreshold 300, edits at 1000 ms and 1200 ms give a gap of 200, which is
        // below 300, so shortDelay is used. A gap of exactly 300 falls to longDelay.
        long delay = intervalTime < intervalThreshold ? shortDelay : longDelay;
        handler.postDelayed(pendingRunnable, delay);
    }

    public interface AdaptiveDebounceTextWatcherListener {

        void onInputChanged(String s);

        void onImmediateTextChange(String s);

        void onDebouncedText(String s);
    }
}
