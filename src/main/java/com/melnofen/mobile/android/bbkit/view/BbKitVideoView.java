/*
 * Abstract video view built on FrameVideoView; each subclass supplies the raw video resource, the
 * background colour and the looping choice. The constructors call setup with no URI, so at first
 * only the background is shown. play builds an android.resource URI for the raw resource and
 * checks it with MediaMetadataRetriever. If the check fails it reports onError to the listener;
 * otherwise it sets the view up with the URI and attaches a VideoPlayerListener. The playing flag
 * stops later play calls from setting it up again.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.mklimek.frameviedoview.FrameVideoView;

import java.io.IOException;

/**
 * Custom video view based on library FrameVideoView.
 */
public abstract class BbKitVideoView extends FrameVideoView
{
    public interface VideoViewListener
    {
        void onFinish();

        void onError();
    }

    public MediaPlayer mediaPlayer;
    public VideoViewListener listener;
    public boolean playing = false;

    public BbKitVideoView(Context context)
    {
        super(context);
        init();
    }

    public BbKitVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    @ColorRes
    public abstract int getBackgroundColorResId();

    @Nullable
    public Uri getVideoUri()
    {
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(getContext().getPackageName())
                .path(String.valueOf(getVideoResId()));

        final Uri uri = builder.build();

        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try
        {
            // Throws if the resource can't be opened as media; that path returns null, so play
            // reports an error. The finally block releases the retriever on both paths.
            metaRetriever.setDataSource(getContext(), uri);
        }
        catch (Exception e)
        {
            return null;
        }
        finally
        {
            try
            {
                metaRetriever.release();
            }
            catch (IOException exception)
            {
                Logr.debug(exception.getMessage());
            }
        }

        return uri;
    }

    public void init()
    {
        // Runs from the constructors, so a subclass's getBackgroundColorResId can't rely on fields
        // that the subclass constructor sets.
        setup(null, getResources().getColor(getBackgroundColorResId()));
    }

    @RawRes
    public abstract int getVideoResId();

    public void play()
    {
        if (!playing)
        {
            final Uri uri = getVideoUri();
            if (uri == null)
            {
                if (listener != null)
                {
                    listener.onError();
                }
            }
            else
            {
                // Set before setup so that a second play call does nothing while this stays true.
                playing = true;

                setup(uri, getResources().getColor(getBackgroundColorResId()));
                setFrameVideoViewListener(new VideoPlayerListener(BbKitVideoView.this));
            }
        }
    }

    public void setListener(@Nullable VideoViewListener listener)
    {
        this.listener = listener;
    }

    public abstract boolean videoLoops();
}
