/*
 * Retry action for the feedback screen's offline message. When retried while the network is still
 * unavailable, it shows the offline message again with a new retry action of this kind, so the
 * retry can repeat. It does nothing once the network is back.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public final class FeedbackRetryAction
  implements OfflineMsgViewer.RetryAction
{
  public final FeedbackNewActivity activity;
  
  public FeedbackRetryAction(FeedbackNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void retry()
  {
    if (!DeviceUtil.isNetworkAvailable(activity.getApplicationContext())) {
      activity.showOfflineMsg(null, new FeedbackRetryAction(activity), activity.offlineBar);
    }
  }
}
