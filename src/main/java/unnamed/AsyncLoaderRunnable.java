/*
 * A Runnable loader task: the latch starts at a count of one, and run clears the running flag
 * before calling the loader's a method.
 */
package unnamed;

import androidx.loader.content.AsyncTaskLoader;

import java.util.concurrent.CountDownLatch;

public final class AsyncLoaderRunnable extends BackgroundTask implements Runnable {
	public final CountDownLatch loadLatch;
	public final AsyncTaskLoader loader;
	public boolean running;

	public AsyncLoaderRunnable(AsyncTaskLoader loader) {
		loadLatch = new CountDownLatch(1);
		this.loader = loader;
	}

	@Override
	public final void run() {
		running = false;
		loader.a();
	}
}
