/*
 * Holds view references only. Nothing here finds or fills the views, so whoever builds the row
 * must set each field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bbkit.view.BbTextView;

/**
 * The views of one post row of a discussion thread.
 */
public final class DiscussionPostViewHolder {
    public BbAvatar avatar;
    public TextView name;
    public TextView subTitle;
    public BbExpandableTextView body;
    public TextView replies;
    public View borderBottomShadow;
    /**
     * The attachment views: the container, an icon, and the file's name and size.
     */
    public ViewGroup attachmentLayout;
    public ImageView attachmentFileIcon;
    public BbTextView attachmentFileName;
    public BbTextView attachmentFileSize;
}
