/*
 * Runnable that reports an image load failure. If imageTask.r.shouldShowImageOnFail() is true, it
 * sets the drawable from getImageOnFail on imageTask.p. It then calls onLoadingFailed on
 * imageTask.s with a FailReason built from the stored type and cause.
 */
package unnamed;

import com.nostra13.universalimageloader.core.assist.FailReason;

public final class ImageLoadFailRunnable implements Runnable {

	public final com.nostra13.universalimageloader.core.a imageTask;

	public final FailReason.FailType failType;
	public final Throwable failure;

	public ImageLoadFailRunnable(com.nostra13.universalimageloader.core.a imageTask, FailReason.FailType failType, Throwable failure) {
		this.imageTask = imageTask;
		this.failType = failType;
		this.failure = failure;
	}

	@Override
	public final void run() {
		com.nostra13.universalimageloader.core.a imageTask = this.imageTask;
		if (imageTask.r.shouldShowImageOnFail()) {
			imageTask.p.setImageDrawable(imageTask.r.getImageOnFail(imageTask.i.a));
		}
		// Runs whether or not a fail image was set, so the listener hears of every failure.
		imageTask.s.onLoadingFailed(imageTask.n, imageTask.p.getWrappedView(), new FailReason(failType, failure));
	}
}
