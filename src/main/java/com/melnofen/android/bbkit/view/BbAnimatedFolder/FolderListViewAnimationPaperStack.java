/*
 * Plays a frame-by-frame paper-stack animation in a folder view. start finds the image view by id
 * in the parent container, copies the frame drawable ids out of a typed array resource, passes
 * them to the animations container with the value 30 and starts it. stop halts playback and drops
 * the frames. Call start before stop, because the container is only created in start.
 */
package com.melnofen.android.BbKit.view.BbAnimatedFolder;

import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.animation.BbFasterAnimationsContainer;

public class FolderListViewAnimationPaperStack
{
    public BbFasterAnimationsContainer animationContainer;
    public ViewGroup parentView;
    public ImageView imageView;

    public FolderListViewAnimationPaperStack(ViewGroup viewContainer)
    {
        parentView = viewContainer;
    }

    public void start()
    {
        imageView = (ImageView) parentView.findViewById(R.id.folder_paper_stack);
        animationContainer = new BbFasterAnimationsContainer(imageView);
        TypedArray animationDrawables = parentView.getContext().getResources().obtainTypedArray(R.array.paper_stack_array);
        int length = animationDrawables.length();
        int [] animationDrawableIds = new int[length];

        for (int i = 0; i < length; i ++)
        {
            // An entry that is not a resource reference yields 0, the default passed here.
            animationDrawableIds[i] = animationDrawables.getResourceId(i, 0);
        }
        // Recycle only after every id has been copied out, since the typed array must not be read
        // afterwards.
        animationDrawables.recycle();
        animationContainer.setFrames(animationDrawableIds, 30);
        animationContainer.start();
    }

    public void stop()
    {
        animationContainer.stop();
        animationContainer.removeAllFrames();
    }
}
