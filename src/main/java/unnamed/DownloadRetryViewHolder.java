/*
 * Binds one course-content row that offers a download retry. The constructor looks up the retry
 * icon container and the retry icon, sets a grey bottom divider, and wires two click targets, the
 * whole row and the retry icon. Each target gets a listener that receives this holder.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.adapter.ContentItemClickListener;
import com.melnofen.android.coursecontent.adapter.CourseContentAdapter;
import com.melnofen.android.coursecontent.adapter.DownloadRetryClickListener;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public final class DownloadRetryViewHolder extends DividerViewHolder
{
    public final FrameLayout retryIconContainer;
    public final CourseContentAdapter adapter;
    
    public DownloadRetryViewHolder(final CourseContentAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.retryIconContainer = (FrameLayout)view.findViewById(R.id.course_content_download_retry_icon_container);
        final View retryIcon = (ImageView)view.findViewById(R.id.course_content_download_retry_icon_placeholder);
        this.setBottomDividerRes(com.melnofen.mobile.android.bbkit.R.color.bbkit_divider_grey);
        view.setOnClickListener(new ContentItemClickListener(this));
        // The icon has its own listener, so a tap on it goes to DownloadRetryClickListener and not
        // to the row's ContentItemClickListener.
        retryIcon.setOnClickListener(new DownloadRetryClickListener(this));
    }
}
