package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads the frames of a key-frame animation in the background, in order, into the queue the
 * animation draws from (a bounded queue makes it wait while enough frames are ready). It stops when
 * cancelled or when the image view is gone.
 */
public final class FrameLoader {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final WeakReference<ImageView> imageRef;
    public final Resources resources;
    public final List<Integer> frameIds;
    public final BlockingQueue<Drawable> drawableQueue;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ExecutorService executor = EXECUTOR;
    public Future loadTask;

    public FrameLoader(ImageView imageView, List<Integer> frameIds, BlockingQueue<Drawable> drawableQueue) {
        this.imageRef = new WeakReference<>(imageView);
        this.resources = imageView.getResources();
        this.frameIds = frameIds;
        this.drawableQueue = drawableQueue;
    }

    public boolean shouldContinue() {
        return !cancelled.get() && imageRef.get() != null;
    }

    /**
     * Loads the frames one after another; runs on the executor.
     */
    public void loadFrames() {
        try {
            for (int i = 0; i < frameIds.size() && shouldContinue(); i++) {
                Drawable drawable = resources.getDrawable(frameIds.get(i));
                drawableQueue.put(drawable);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (OutOfMemoryError outOfMemoryError) {
            cancelled.set(true);
        } finally {
            running.set(false);
        }
    }

    public void cancel() {
        cancelled.set(true);
        running.set(false);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }
}
