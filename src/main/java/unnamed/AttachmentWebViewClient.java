/*
 * Web view client for the attachment viewer fragment: it decides which links stay in the web view,
 * which open elsewhere, and when content reloads. It shares flags with the fragment.
 * shouldOverrideUrlLoading sets isReloadQueued or isErrorQueued, and onPageFinished reads and
 * clears them before calling loadAttachmentContent again. Load errors that happen while offline
 * dismiss the loading bar and show an offline message with a retry callback.
 */
package unnamed;

import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;

public final class AttachmentWebViewClient
  extends BbKitWebViewClient
{
  public final ContentAttachmentViewerFragment fragment;
  
  public AttachmentWebViewClient(ContentAttachmentViewerFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final boolean onNoAppFoundToOpenLink(String url)
  {
    fragment.showNoApplicationFoundToOpenLink(url);
    // Returning true tells the base client the link is handled once the fragment has reported that
    // no app was found.
    return true;
  }
  
  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    // A reload queued by a link that contains the video-host substring runs once, when the next
    // page finishes; the return skips the error check for that page.
    if (fragment.isReloadQueued)
    {
      fragment.isReloadQueued = false;
      fragment.loadAttachmentContent(fragment.listOnly);
      return;
    }
    // A queued error is cleared only when the finished URL contains the authentication handler
    // path; content then reloads.
    if ((fragment.isErrorQueued) && (StringUtil.contains(url, "https://qu.yuja.com/Dashboard/mediaAuthenticatedHandler")))
    {
      fragment.isErrorQueued = false;
      fragment.loadAttachmentContent(fragment.listOnly);
    }
  }
  
  @Override
  public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
  {
    super.onReceivedError(view, request, error);
    // While still online, errors get only the base class handling.
    if (!DeviceUtil.isConnectedToInternet(fragment.requireActivity()))
    {
      fragment.dismissLoadingBar();
      fragment.showOfflineMsg(new OfflineRetryCallback(fragment));
    }
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
  {
    String url = request.getUrl().toString();
    // Strips the ULTRA- prefix so the id matches the web path; ULTRA-_123_1 becomes _123_1.
    String courseId = fragment.courseId.replace("ULTRA-", "");
    // Editing the current document stays inside this web view.
    if (url.startsWith(CommonUtil.getSchoolBaseUrl() + "/ultra/courses/" + courseId + "/outline/edit/document/" + fragment.contentId))
    {
      return super.shouldOverrideUrlLoading(view, request);
    }
    // Once isErrorQueued is set, or for any URL containing yuja., control drops to the end, marks
    // an error and returns false so the web view loads the URL itself.
    if ((!fragment.isErrorQueued) && (!url.contains("yuja.")))
    {
      if (url.contains("panopto"))
      {
        // Such links load in place but queue a reload for onPageFinished.
        fragment.isReloadQueued = true;
        return super.shouldOverrideUrlLoading(view, request);
      }
      // On responsive pages, navigation stays in the web view. Collaboration join links are the
      // exception: they open outside the app and close the fragment.
      if ((CommonUtil.isRwd(fragment.courseId, url)) && (fragment.rwdPage))
      {
        if ((UriBuilderUtil.isCollabUrl(url) && url.contains("join")) || (url.contains("sms.collab")))
        {
          IntentUtil.openWebUrl(fragment.getActivity(), url);
          fragment.finish();
          return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
      }
      if ((!URLUtil.isFileUrl(url)) && (isDeepLinkUrl(view.getContext(), url, view)))
      {
        // The deep link has already been handled, so loading stops here.
        return true;
      }
      // For non-instructors, off-domain links go to startActionViewIntent; file URLs and URLs
      // matched by isAllyUrl are excluded.
      if ((!CommonUtil.isUrlFromSameDomain(url)) && (!CommonUtil.isInstructor()) && (!URLUtil.isFileUrl(url))
          && (!CommonUtil.isAllyUrl(url)))
      {
        return startActionViewIntent(view.getContext(), url);
      }
      if (CommonUtil.isAllyUrl(url))
      {
        // reloadPending is set before the fragment handles such a link.
        fragment.reloadPending = true;
      }
      fragment.onLinkClick(url, "");
      return true;
    }
    fragment.isErrorQueued = true;
    return false;
  }
}
