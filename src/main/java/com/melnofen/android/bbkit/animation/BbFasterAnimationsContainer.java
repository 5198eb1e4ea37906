/*
 * Plays a frame-by-frame animation on an ImageView from a list of drawable resource ids.
 * startDelayed starts a FrameDecodeTask that loads the drawables on a pool thread into a queue
 * holding at most three, and posts a Handler runnable on the calling looper that takes one
 * drawable every frameDelay milliseconds and shows it. The running flag asks the loop to go on,
 * the drawing flag records that a loop is posted, and stop cancels the decoder and clears frames
 * and queue so the loop ends on its next tick. Detaching the view from its window calls stop, and
 * listeners report each shown frame and a natural end.
 */
package com.melnofen.android.BbKit.animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.log.Logr;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BbFasterAnimationsContainer {

    public static final boolean DEBUG = false;

    /**
     * Hand-off between the decoder thread and the display loop; init gives it capacity 3, so put
     * blocks the decoder until a frame is taken.
     */
    public BlockingQueue<Drawable> mDrawables;
    public ImageView imageView;
    /**
     * True while a display runnable is posted or running; startDelayed checks it so it does not
     * post a second loop.
     */
    public boolean drawing = false;
    /**
     * Set by startDelayed and cleared by stop; the display loop ends on the first tick that finds
     * it false.
     */
    public boolean running = false;
    public List<Integer> mAnimationFrameIds;
    public int frameDelay;
    /**
     * Index of the next frame to show; startDelayed resets it to 0.
     */
    public int frameIndex = 0;
    public OnAnimationFrameChangedListener frameChangedListener;
    public OnAnimationStoppedListener stoppedListener;
    /**
     * 0 means no tint; any other value is applied as a color filter on each shown frame.
     */
    public int colorTint = 0;
    public boolean detached = false;

    public FrameDecodeTask frameLoader;

    public static interface OnAnimationStoppedListener {
        void onAnimationStopped();
    }

    public static interface OnAnimationFrameChangedListener {
        void onAnimationFrameChanged(int index);
    }

    public BbFasterAnimationsContainer(ImageView img) {
        imageView = img;
        init(imageView);
    }

    public void clearCurrentFrame() {
        if (imageView == null) {
            return;
        }
        Drawable d = imageView.getDrawable();
        // Hides the current drawable by making it transparent; the view must already hold a
        // drawable.
        d.setAlpha(0);
    }

    public void displayImageDrawable(int index) {
        if (imageView == null) {
            return;
        }
        // An out-of-range index returns before take, so no queued drawable is consumed.
        if (mAnimationFrameIds.size() <= index) {
            return;
        }

        Drawable d = null;
        try {
            // take blocks the looper thread running the display loop until the decoder supplies a
            // drawable; if interrupted, d stays null and the image is cleared.
            d = mDrawables.take();
        } catch (InterruptedException e) {
        }

        if (colorTint == 0) {
            imageView.clearColorFilter();
        } else {
            imageView.setColorFilter(colorTint);
        }
        imageView.setImageDrawable(d);
        if (frameChangedListener != null) {
            frameChangedListener.onAnimationFrameChanged(index);
        }
    }

    public int getColorTintForAnimation() {
        return colorTint;
    }

    public BlockingQueue<Drawable> getDrawablesToBeDrawn() {
        return mDrawables;
    }

    public List<Integer> getFrameIds() {
        return mAnimationFrameIds;
    }

    /*
     * Returns the number of precached drawables that can be drawn on the
     * imageview
     */
    public int getPrecachedDrawablesCount() {
        return mDrawables == null ? 0 : mDrawables.size();
    }

    public final void finishAnimation(boolean prematurnly) {
        // Clearing the drawing flag lets the next startDelayed post a fresh display loop.
        setDrawingFlag(false);
        // The stop listener fires only on a natural end while the view is attached. detached is
        // reset when the view is attached again.
        if (!prematurnly && stoppedListener != null && !detached) {
            stoppedListener.onAnimationStopped();
        }

    }

    public final boolean isRunning() {
        return running;
    }

    public void init(ImageView img) {
        img.getContext();
        imageView = img;
        // Each init call registers another listener. Detaching sets detached before calling stop,
        // so the stopped listener does not fire for that stop.
        img.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                detached = false;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                detached = true;
                stop();
            }
        });
        mAnimationFrameIds = new ArrayList<Integer>();

        mDrawables = new LinkedBlockingQueue<Drawable>(3);
    }

    public boolean isDrawing() {
        return drawing;
    }

    public final void setRunning(boolean moving) {
        running = moving;
    }

    public final void setDrawingFlag(boolean drawing) {
        this.drawing = drawing;
    }

    public void removeAllFrames() {
        mAnimationFrameIds.clear();
        mDrawables.clear();
    }

    public void removeFrame(int i) {
        // List.remove(int) removes by position, so i is an index into the frame list, not a
        // resource id.
        mAnimationFrameIds.remove(i);
    }

    public void setColorTintForAnimation(int color) {
        colorTint = color;
    }

    public void setFrames(int[] resId, int duration) {
        removeAllFrames();
        for (int frameId : resId) {
            mAnimationFrameIds.add(frameId);
            // frameDelay is set inside the loop, so an empty array clears the frames and keeps the
            // previous delay.
            frameDelay = duration;
        }
    }

    public void setOnAnimationFrameChangedListener(OnAnimationFrameChangedListener listener) {
        frameChangedListener = listener;
    }

    public void setOnAnimationStoppedListener(OnAnimationStoppedListener listener) {
        stoppedListener = listener;
    }

    public synchronized void start() {
        startDelayed(0);
    }

    /**
     * Must be called on a thread with a Looper, because new Handler() below needs one. The new
     * decoder copies this object's frame list and shares its queue.
     */
    public synchronized void startDelayed(final int startAfterMillis) {
        setRunning(true);

        // let's decode the frames in the background. We'll cancel the decoding
        // task in
        // stop()
        if (frameLoader != null) {
            // Any earlier task is cancelled; cancelling a finished one has no effect.
            frameLoader.cancel(true);
        }

        frameIndex = 0;
        // If a loop is already posted, only the queue is emptied and the index reset; that loop
        // keeps running and shows frames from the new decoder.
        if (isDrawing()) {
            mDrawables.clear();
        } else {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDrawingFlag(true);
                    // frameLoader is read when the runnable runs, after the new task has been
                    // assigned below. An empty queue with a cancelled decoder, as after an
                    // out-of-memory stop, ends the animation prematurely.
                    if (!isRunning() || (mDrawables.isEmpty() && frameLoader.isCancelled())) {
                        finishAnimation(true);
                        return;
                    } else {
                        // With 3 frames and a 100 ms delay, frames 0, 1 and 2 show 0, 100 and 200
                        // ms after the start; after frame 2 frameIndex is 3, no longer below the
                        // size, so finishAnimation(false) runs.
                        displayImageDrawable(frameIndex++);
                        if (mAnimationFrameIds.size() > frameIndex) {
                            handler.postDelayed(this, frameDelay);
                        } else {
                            finishAnimation(false);
                        }
                    }
                }
            }, startAfterMillis);
        }

        frameLoader = new FrameDecodeTask(imageView, mAnimationFrameIds, mDrawables);
        // The thread pool executor keeps a decoder blocked in put from holding up tasks queued on
        // AsyncTask's default serial executor.
        frameLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
    }

    public synchronized void stop() {
        if (frameLoader != null) {
            // Cancelling interrupts a decoder blocked in put. Clearing the frame ids below means
            // setFrames must be called again before the next start.
            frameLoader.cancel(true);
        }
        setRunning(false);
        removeAllFrames();
    }

    /*
     * AsyncTask that preloads the frames of animation in the background
     */
    public static class FrameDecodeTask extends AsyncTask<Void, Drawable, Void> {
        public boolean decoding = false;
        /**
         * Weak, so a pending decoder does not keep a discarded view alive; shouldContinue stops
         * decoding once the view is collected.
         */
        public WeakReference<ImageView> imageRef;
        public List<Integer> frameIds;
        public BlockingQueue<Drawable> drawableQueue;
        public Resources resources;

        public FrameDecodeTask(ImageView imgView, List<Integer> frameIds,
                BlockingQueue<Drawable> drawableQueue) {
            imageRef = new WeakReference<ImageView>(imgView);
            // The ids are copied so later changes to the container's list do not affect this run,
            // while the queue stays shared with the container.
            this.frameIds = new ArrayList<Integer>(frameIds);
            this.drawableQueue = drawableQueue;
            this.resources = imgView.getResources();
        }

        @Override
        public Void doInBackground(Void... params) {

            decoding = true;
            for (int i = 0; i < frameIds.size(); ++i) {
                // Checked before each frame, so cancellation or a collected view ends the loop.
                if (!shouldContinue()) {
                    cancel(true);
                    break;
                }

                try {
                    final Drawable drawable = resources.getDrawable(frameIds.get(i));
                    // Blocks while three decoded frames wait in the queue. An interrupt from
                    // cancel(true) lands here and skips this frame, and the next check ends the
                    // loop.
                    drawableQueue.put(drawable);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError outOfMemoryError) {
                    Logr.warn(BbFasterAnimationsContainer.class.getSimpleName(),
                              "Decoder - Animation didn't have enough memory to finish. Skipping the rest.");
                    outOfMemoryError.printStackTrace();
                    // Cancelling makes the display loop stop once the queue drains, since it ends
                    // on an empty queue with a cancelled decoder.
                    cancel(true);
                    break;
                }

            }
            // isDecoding() reports this flag.
            decoding = false;
            return null;
        }

        public final boolean isDecoding() {
            return decoding;
        }

        public final boolean shouldContinue() {
            // let's stop decoding if we manually cancelled the task, or if the
            // image view has been dereferenced
            return imageRef.get() != null && !isCancelled();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        public void onCancelled() {
            // Runs on the main thread in place of onPostExecute when the task was cancelled.
            super.onCancelled();
            Logr.info(BbFasterAnimationsContainer.class.getSimpleName(),
                      "Decoder - Animation has been canceled.");
        }
    }
}
