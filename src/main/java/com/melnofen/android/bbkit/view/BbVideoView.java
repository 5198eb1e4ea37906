/*
 * Abstract video view that plays a raw resource video chosen by a subclass, which also supplies
 * the background color and whether the video loops. init sets up the view with no video. play
 * first checks that the resource opens as media, then sets it up and registers callbacks. Once the
 * player is prepared, those callbacks start playback and report finish or error to the listener.
 */
package com.melnofen.android.BbKit.view;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.melnofen.android.BbFoundation.log.Logr;
import com.mklimek.frameviedoview.FrameVideoView;
import com.mklimek.frameviedoview.FrameVideoViewListener;

import java.io.IOException;

public abstract class BbVideoView extends FrameVideoView {

	public MediaPlayer mediaPlayer;
	public BbVideoViewListener listener;
	/**
	 * Set only by a successful play and never reset, so later play calls do nothing.
	 */
	public boolean playRequested = false;

	public BbVideoView(Context context) {
		super(context);
		init();
	}

	public BbVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@ColorRes
	public abstract int getBackgroundColorResId();

	@RawRes
	public abstract int getVideoResId();

	@Nullable
	public Uri getVideoUri() throws IOException {
		// An android.resource URI of the form package name plus numeric resource id.
		Uri videoUri = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
				.authority(getContext().getPackageName())
				.path(String.valueOf(getVideoResId()))
				.build();

		// Returns null when the resource cannot be read as media
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// Any exception from reading the resource counts as unreadable; finally releases the
			// retriever on both paths.
			retriever.setDataSource(getContext(), videoUri);
		} catch (Exception e) {
			return null;
		} finally {
			retriever.release();
		}

		return videoUri;
	}

	public void init() {
		// Runs during construction, before subclass field initializers, so an implementation
		// reading its own instance fields sees their defaults.
		setup(null, getResources().getColor(getBackgroundColorResId()));
	}

	public void play() throws IOException {
		if (!playRequested) {
			Uri uri = getVideoUri();

			// The error is reported at once and playRequested stays false, so play can be tried
			// again.
			if (uri == null) {
				if (listener != null) {
					listener.onError();
				}
				return;
			}

			playRequested = true;
			setup(uri, getResources().getColor(getBackgroundColorResId()));

			setFrameVideoViewListener(new FrameVideoViewListener() {
				@Override
				public void mediaPlayerPrepared(MediaPlayer mp) {

					mediaPlayer = mp;

					mediaPlayer.setLooping(videoLoops());
					mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						@Override
						public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
							if (listener != null) {
								listener.onError();
								// Clearing the listener means it gets at most one of onFinish and
								// onError. Returning false makes MediaPlayer call onCompletion as
								// well, which then finds no listener.
								listener = null;
							}
							return false;
						}
					});
					mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {

							if (listener != null) {
								listener.onFinish();
								listener = null;
							}
						}
					});

					if (playRequested) {
						// This avoids restarting a player that is already running.
						if (!mediaPlayer.isPlaying()) {
							mediaPlayer.start();
						}
					}
				}

				@Override
				public void mediaPlayerPrepareFailed(MediaPlayer mp, String errorMessage) {
					String logMessage = BbVideoView.class.getCanonicalName() + "Media Player Prepare Failed " + errorMessage;
					Logr.error(logMessage);
					if (listener != null) {
						listener.onError();
						listener = null;
					}
				}
			});
		}
	}

	public void setListener(@Nullable BbVideoViewListener listener) {
		this.listener = listener;
	}

	public abstract boolean videoLoops();

	public interface BbVideoViewListener {
		void onFinish();
		void onError();
	}
}
