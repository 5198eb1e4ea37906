/*
 * Swaps the folder_icon image in a header view to the anim_open_folder frame animation and starts
 * it; stop halts the animation and puts back the still icon.
 */
package com.melnofen.android.BbKit.view.BbAnimatedFolder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.melnofen.android.BbKit.R;

public class FolderListViewAnimationFolderIcon
{
    public ImageView iconView;

    public FolderListViewAnimationFolderIcon(View headView)
    {
        iconView = (ImageView) headView.findViewById(R.id.folder_icon);
    }

    public void start()
    {
        iconView.setImageResource(R.drawable.anim_open_folder);
        AnimationDrawable animation = (AnimationDrawable) iconView
                .getDrawable();
        animation.start();
    }

    public void stop()
    {
        // Acts only while an animation drawable is showing, so stopping twice or before start does
        // nothing.
        if (iconView.getDrawable() instanceof AnimationDrawable)
        {
            AnimationDrawable animation = (AnimationDrawable) iconView
                    .getDrawable();
            animation.stop();
            iconView.setImageResource(R.drawable.folder_icon_0067);
        }

    }
}
