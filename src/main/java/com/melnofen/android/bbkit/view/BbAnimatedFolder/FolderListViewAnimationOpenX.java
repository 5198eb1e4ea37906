/*
 * Plays the anim_folder_open_x frame animation on the open_folder_arrow image inside the given
 * view. stop must follow start, since start is where the image is looked up.
 */
package com.melnofen.android.BbKit.view.BbAnimatedFolder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.melnofen.android.BbKit.R;

public class FolderListViewAnimationOpenX
{
    public View targetView  = null;
    public ImageView arrowImage;

    public FolderListViewAnimationOpenX(View target)
    {
        targetView = target;
    }

    public void start()
    {
        arrowImage = (ImageView) targetView.findViewById(R.id.open_folder_arrow);
        arrowImage.setImageResource(R.drawable.anim_folder_open_x);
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
