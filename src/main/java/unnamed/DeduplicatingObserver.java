/*
 * Wraps an Observer and passes a value on only when the source's g value has changed since the
 * last forwarded call. Repeat calls at the same g are dropped.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class DeduplicatingObserver<T> implements Observer<T> {
    /**
     * Starts at -1, so the first change is forwarded unless g is also -1.
     */
    public int lastVersion = -1;
    public final Observer<? super T> delegate;
    public final LiveData<T> source;

    public DeduplicatingObserver(LiveData<T> source, Observer<? super T> delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public void onChanged(T value) {
        if (this.lastVersion != this.source.g) {
            this.lastVersion = this.source.g;
            this.delegate.onChanged(value);
        }
    }
}
