/*
 * Runs a background render loop that draws frames onto canvases obtained from a supplier and hands
 * them to a consumer. Each pass takes the shared mutex and does the same steps in order: run up to
 * five queued events, get a canvas, clear it, let the delegate draw, pass the canvas to the
 * consumer, report the finished frame, and wake any threads waiting on the mutex. Size changes
 * reach the delegate as queued events, so the delegate sees them on the render thread before the
 * next frame. onStart begins the loop, and onDestroy clears the running flag under the same mutex.
 */
package com.melnofen.android.BbKit.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.melnofen.android.bbkit.function.Consumer;
import com.melnofen.android.bbkit.function.Supplier;

import java.util.LinkedList;
import java.util.Queue;

public class RenderEngine {

	/**
	 * These static accessors let the inner thread and the anonymous size event reach the engine's
	 * collaborators; they return raw types, so run() casts the supplied value to Canvas.
	 */
	public static Supplier getCanvasSupplier(RenderEngine eng) {
		return eng.canvasSupplier;
	}

	public static FrameUpdateDelegate getFrameUpdateDelegate(RenderEngine eng) {
		return eng.frameUpdateDelegate;
	}

	public static Consumer getCanvasConsumer(RenderEngine eng) {
		return eng.canvasConsumer;
	}

	public final FrameUpdateDelegate frameUpdateDelegate;
	public final Supplier<Canvas> canvasSupplier;
	public final Consumer<Canvas> canvasConsumer;
	protected RenderThread mRenderThread;
	protected int mSurfaceWidth;
	protected int mSurfaceHeight;

	/**
	 * Events run on the render thread, guarded by mEventQueueMutex.
	 */
	protected Queue<Runnable> mEventQueue = new LinkedList<Runnable>();
	protected Object mEventQueueMutex = new Object();
	/**
	 * Caps how many queued events one pass runs, so a flooded queue spreads over several frames;
	 * for example, 12 queued events are run as 5, 5 and then 2.
	 */
	public final int eventBatchSize = 5;

	/**
	 * Used for threads to synchronize updates.
	 */
	public Object mutex = new Object();

	/**
	 * Once init gives it the CLEAR transfer mode, drawPaint with this paint resets every pixel to
	 * transparent.
	 */
	public Paint clearPaint = new Paint();

	public RenderEngine(final FrameUpdateDelegate frameUpdateDelegate,
						final Supplier<Canvas> surfaceSupplier,
						final Consumer<Canvas> surfaceConsumer) {
		this.canvasSupplier = surfaceSupplier;
		this.canvasConsumer = surfaceConsumer;
		this.frameUpdateDelegate = frameUpdateDelegate;
		// init runs inside the constructor, so clearPaint is ready before any thread can draw a
		// frame.
		init();
	}

	public void clearCanvas(Canvas c) {
		// clear canvas before drawing the next frame
		c.drawPaint(clearPaint);
	}

	public Object getMutex() {
		return mutex;
	}

	/**
	 * Completes the initialization of the engine.
	 */
	public void init() {
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	public void onDestroy() {
		// Taking the mutex makes the flag change wait for the current frame to finish, and the
		// loop then exits at its next check of running.
		synchronized (getMutex()) {
			mRenderThread.setRunning(false);
			getMutex().notifyAll();
		}
		mRenderThread = null;
	}

	/**
	 * Queues a size change notification if the surface size differs.
	 *
	 * @param w
	 *            Current width of the view.
	 * @param h
	 *            Current height of the view.
	 */
	public void onSizeChanged(final int w, final int h) {
		// The fields start at 0, so a first call with a nonzero size queues an event, while a
		// first call with 0 by 0 queues none.
		if (w != mSurfaceWidth || h != mSurfaceHeight) {
			queueEvent(new Runnable() {
				@Override
				public void run() {
					RenderEngine.getFrameUpdateDelegate(RenderEngine.this)
							.onFrameSizeChanged(w, h);
				}
			});
		}
		// The size is stored even when it is unchanged, so the next call compares against the
		// newest values.
		mSurfaceWidth = w;
		mSurfaceHeight = h;
	}

	/**
	 * Called by you to start your rendering thread.
	 */
	public void onStart() {
		if (mRenderThread == null)
			mRenderThread = new RenderThread();
		mRenderThread.setRunning(true);
		mRenderThread.start();
	}

	public final void processEvents() {
		synchronized (mEventQueueMutex) {
			// The count is fixed when processing starts, so events that running events add wait
			// for a later pass.
			int sizeToProcess = Math.min(eventBatchSize, mEventQueue.size());
			for (int i = 0; i < sizeToProcess; ++i) {
				mEventQueue.remove().run();
			}
		}
	}

	public void queueEvent(Runnable r) {
		synchronized (mEventQueueMutex) {
			mEventQueue.add(r);
		}
	}

	/**
	 * @param mutex
	 *            Some other mutex that you want to use.
	 */
	public void setMutex(Object mutex) {
		this.mutex = mutex;
	}

	public class RenderThread extends Thread {

		public boolean running = false;

		@Override
		public void run() {

			while (running) {
				// Holding the mutex for the whole frame keeps other threads that lock getMutex()
				// from changing shared state while a frame is drawn.
				synchronized (getMutex()) {
					processEvents();
					Canvas canvas = (Canvas) getCanvasSupplier(
							RenderEngine.this).get();

					// A null canvas skips the frame without notifying waiters, and the loop tries
					// again at once while running is still true.
					if (canvas == null)
						continue;

					clearCanvas(canvas);
					getFrameUpdateDelegate(RenderEngine.this).onFrameUpdate(
							canvas);
					getCanvasConsumer(RenderEngine.this).apply(canvas);
					getFrameUpdateDelegate(RenderEngine.this)
							.onFrameFinishUpdate();
					getMutex().notifyAll();
				}
			}
		}

		public void setRunning(boolean running) {
			this.running = running;
		}
	}
}
