/*
 * Draws on a SurfaceView through a RenderEngine that it builds with this view as the frame
 * delegate and with two callbacks: one locks the holder's canvas and one posts it back. Holder
 * lifecycle events go to the engine: creation starts it, each size change passes the new width and
 * height, and destruction stops it. Subclasses supply the frame-update methods of
 * FrameUpdateDelegate.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melnofen.android.bbkit.function.Consumer;
import com.melnofen.android.bbkit.function.Supplier;

public abstract class BbSurfaceView extends SurfaceView implements SurfaceHolder.Callback, FrameUpdateDelegate{

    protected RenderEngine mRenderEngine;

    public BbSurfaceView(Context context)
    {
        super(context);
        // The engine is built before init registers the holder callback, so it already exists when
        // the first surface event arrives.
        mRenderEngine = new RenderEngine(getDelegate(), getLockCanvasMethod(), getUnlockCanvasMethod());
        init();
    }

    public BbSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mRenderEngine = new RenderEngine(getDelegate(), getLockCanvasMethod(), getUnlockCanvasMethod());
        init();
    }

    public BbSurfaceView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mRenderEngine = new RenderEngine(getDelegate(), getLockCanvasMethod(), getUnlockCanvasMethod());
        init();
    }

    public FrameUpdateDelegate getDelegate()
    {
        return this;
    }

    public Supplier<Canvas> getLockCanvasMethod()
    {
        return new Supplier<Canvas>()
        {
            @Override
            public Canvas get()
            {
                return getHolder().lockCanvas();
            }
        };
    }

    public Consumer<Canvas> getUnlockCanvasMethod()
    {
        return new Consumer<Canvas>()
        {
            @Override
            public void apply(Canvas canvas)
            {
                getHolder().unlockCanvasAndPost(canvas);
            }
        };
    }

    public void init()
    {
        getHolder().addCallback(this);
        // A transparent pixel format lets whatever lies behind the surface show through the pixels
        // that a frame leaves clear.
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        mRenderEngine.onSizeChanged(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        mRenderEngine.onStart();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // The holder's surface can no longer be drawn on once this callback returns.
        mRenderEngine.onDestroy();
    }

}
