/*
 * Runnable for the file view fragment's toolbar. Kind 0 hides the arrow title when the current
 * callback action type is TOOLS_OPENED or INSTITUTION_ADMIN_PAGE_OPENED, or the recent callback is
 * INSTITUTION_PAGE_OPENED, and shows it otherwise. Any other kind posts a DispatchRunnable(0,
 * this) on a new Handler to run two seconds later, so the calling thread needs a Looper.
 */
package unnamed;

import android.os.Handler;

import com.melnofen.android.bbfileview.DispatchRunnable;
import com.melnofen.android.bbfileview.FileViewRWDFragment;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public final class ToolBarTitleUpdater implements Runnable {

  public final FileViewRWDFragment fragment;
  public final int kind;


  public ToolBarTitleUpdater(final FileViewRWDFragment fragment, final int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  public void run() {
    if(kind == 0) {
        if (StringUtil.equals("TOOLS_OPENED", fragment.currentCallbackAction.getType())
                || StringUtil.equals("INSTITUTION_ADMIN_PAGE_OPENED", fragment.currentCallbackAction.getType())
                || StringUtil.equals("INSTITUTION_PAGE_OPENED", fragment.mRecentCallBack)) {
            fragment.showToolBarArrowTitle(false);
        } else {
            fragment.showToolBarArrowTitle(true);
        }
    }else {
        (new Handler()).postDelayed(new DispatchRunnable(0, this), 2000L);
    }
  }
}
