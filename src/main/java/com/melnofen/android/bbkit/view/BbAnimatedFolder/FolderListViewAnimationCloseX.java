/*
 * Plays the anim_folder_close_x frame animation on an image looked up by id inside a target view.
 * start must come before stop, because stop uses the image that start found.
 */
package com.melnofen.android.BbKit.view.BbAnimatedFolder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.melnofen.android.BbKit.R;

public class FolderListViewAnimationCloseX
{

    public View targetView  = null;
    public int  arrowId;
    public ImageView arrowImage;

    public FolderListViewAnimationCloseX(View target, int arrowId)
    {
        this.targetView = target;
        this.arrowId = arrowId;
    }

    public void start()
    {
        arrowImage = (ImageView) targetView.findViewById(arrowId);
        arrowImage.setImageResource(R.drawable.anim_folder_close_x);
        // The cast holds only if the drawable resource is a frame animation.
        AnimationDrawable animationDrawable = ((AnimationDrawable) arrowImage
                .getDrawable());
        animationDrawable.start();
    }

    public void stop()
    {
        AnimationDrawable animationDrawable = ((AnimationDrawable) arrowImage
                .getDrawable());
        animationDrawable.stop();
    }
}
