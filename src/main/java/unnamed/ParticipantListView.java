/*
 * View contract that shows a page of participants, flags whether the page is a load-more result,
 * and toggles skeleton loading.
 */
package unnamed;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;

import java.util.List;

public interface ParticipantListView extends Viewer {
    void showParticipantModelList(List list, PagingModel pagingModel, boolean isLoadMore);

    void showSkeletonLoading(boolean isShow);
}
