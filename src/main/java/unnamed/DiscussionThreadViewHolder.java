package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbKit.view.BbGradePillView;
import com.melnofen.android.bbkit.view.BbTextView;

/**
 * The views of one row of the course discussion list (folder, group or thread).
 */
public final class DiscussionThreadViewHolder {
    public ImageView icon;
    public TextView title;
    public BbTextView subTitle;
    public TextView subTitle2;
    public BbGradePillView gradePill;
    public ImageView arrow;
}
