/*
 * Holds only public fields, each null until something outside assigns it. There is no behaviour
 * here, so the row is filled wherever these fields are read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.bbkit.view.BbAvatar;

/**
 * The views of one course row of the course list.
 */
public final class CourseListViewHolder {
    public View strip;
    public BbAvatar instructorAvatar;
    public ImageView instructorAvatarEdit;
    public TextView courseTitle;
    public LinearLayout instructorInfoContainer;
    public LinearLayout courseTimeLocationContainer;
    public LinearLayout courseOpenStatusContainer;
}
