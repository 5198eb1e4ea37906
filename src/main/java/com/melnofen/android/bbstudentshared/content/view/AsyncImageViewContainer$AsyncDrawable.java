/*
 * A bitmap drawable that also keeps a weak reference to an AsyncTask, so the task linked to a
 * drawable can be found later without the drawable keeping it alive.
 */
package com.melnofen.android.bbstudentshared.content.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class AsyncImageViewContainer$AsyncDrawable extends BitmapDrawable
{
	private final WeakReference<?extends AsyncTask> taskReference;

	public AsyncImageViewContainer$AsyncDrawable(Resources res, Bitmap bitmap, AsyncTask task)
	{
		super(res, bitmap);
		taskReference = new WeakReference<>(task);
	}

	public AsyncTask getAsyncTask()
	{
		// Returns null once the task has been garbage collected.
		return taskReference.get();
	}
}
