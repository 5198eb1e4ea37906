/*
 * Gives a TextureView the same RenderEngine wiring as the surface-based view: the engine gets this
 * view as the frame delegate, plus callbacks that lock the view's own canvas and post it back.
 * Once init registers the view as its own SurfaceTextureListener, texture events drive the engine:
 * it starts when the texture becomes available, receives size changes, and stops when the texture
 * is destroyed. Subclasses implement the frame-update methods.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.melnofen.android.bbkit.function.Consumer;
import com.melnofen.android.bbkit.function.Supplier;

public abstract class BbTextureView extends TextureView implements TextureView.SurfaceTextureListener, FrameUpdateDelegate
{

    protected RenderEngine mRenderEngine;

    public BbTextureView(Context context)
    {
        super(context);
        // The engine is built before init installs the listener, so it is ready when the first
        // texture event arrives.
        mRenderEngine = new RenderEngine(getDelegate(), getLockCanvasMethod(), getUnlockCanvasMethod());
        init();
    }

    public BbTextureView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mRenderEngine = new RenderEngine(getDelegate(), getLockCanvasMethod(), getUnlockCanvasMethod());
        init();
    }

    public BbTextureView(Context context, AttributeSet attrs, int defStyleAttr)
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
                // TextureView.lockCanvas returns null while no surface texture is available, and
                // that null goes to the engine as is.
                return lockCanvas();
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
                unlockCanvasAndPost(canvas);
            }
        };
    }

    public void init()
    {
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
    {
        mRenderEngine.onStart();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
    {
        mRenderEngine.onDestroy();
        // Returning true lets the TextureView release the SurfaceTexture itself, since nothing
        // here keeps a reference to it.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
    {
        mRenderEngine.onSizeChanged(width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface)
    {
        // This method is intentionally left blank.
    }

}
