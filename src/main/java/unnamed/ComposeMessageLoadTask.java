/*
 * Deferred task that renders a message's description into the compose fragment's message details
 * WebView. It passes the fragment's courseId and the fragment itself to
 * WebviewUtil.loadContentInWebView, with empty strings for the two remaining text arguments.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.data.MessagesModel;

public final class ComposeMessageLoadTask implements Runnable {

  public final MessagesModel messageModel;
  public final ComposeMessageBottomSheetFragment fragment;

  public ComposeMessageLoadTask(ComposeMessageBottomSheetFragment fragment,
                                MessagesModel messageModel) {
    this.fragment = fragment;
    this.messageModel = messageModel;
  }

  @Override
  public void run() {
    // The fragment's courseId and web view are read when run executes, not when the task is built,
    // so any changes made in between are used.
    WebviewUtil.loadContentInWebView(false, messageModel.getMessageDescription(),
            fragment.courseId,
            "", fragment.messageDetailsWebView, fragment, "");
  }
}
