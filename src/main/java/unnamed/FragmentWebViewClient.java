/*
 * Implements one WebViewClient for several screens. In each callback, kind picks the behaviour and
 * target is cast to the matching screen type, so a target of the wrong type for its kind fails
 * with ClassCastException when that callback runs. Link taps go to the screen's own handlers, to a
 * file-view component or to IntentUtil. Kinds 3, 6, 8, 9 and 10 first try the screen's asset
 * loader for each request. Page-finished events reveal views, end loading, set flags or inject the
 * institutional policy link. Kind 1 shows an offline message when a load fails without a
 * connection.
 */
package unnamed;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.assist.fragment.AssistViewFragment;
import com.melnofen.android.base.view.discussion.DiscussionWebViewCallBackListener;
import com.melnofen.android.base.view.discussion.OriginalDiscussionWebView;
import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;
import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;
import com.melnofen.android.bbfileview.FileViewAllyFragment;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussionresponsethread.journals.view.JournalDescriptionWebView;
import com.melnofen.android.submissiondetail.AssessmentOuterComponents;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import org.json.JSONObject;

import java.util.HashMap;

public final class FragmentWebViewClient extends WebViewClient {
    // Selects which host's behaviour this client implements; target is that host.
    public final int kind;
    public final Object target;

    /**
     * Only kind 7 acts in this String-URL variant. A URL that starts with the presenter's
     * institutional policy URL opens the policy screen through go2InstitutionalPolicy and is
     * consumed. Every other URL, or a missing presenter or policy, falls through to default
     * handling.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (kind == 7) {
            // For kind 7 the target is a TosViewListener, and the LoginFragment is reached through
            // it.
            LoginFragment loginFragment = ((TosViewListener) this.target).loginFragment;
            if (loginFragment.mPresenter != null) {
                LoginPresenter loginPresenter = loginFragment.mPresenter;
                InstitutionalPolicy institutionalPolicy = loginPresenter.institutionalPolicy;
                if (institutionalPolicy != null && !StringUtil.isEmpty(institutionalPolicy.getInstitutionalPolicyUrl())) {
                    if (url.startsWith(loginPresenter.institutionalPolicy.getInstitutionalPolicyUrl())) {
                        loginFragment.go2InstitutionalPolicy();
                        return true;
                    }
                }
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Nothing here checks that target matches kind; the pairing is only tested by the casts when a
     * callback runs.
     */
    public FragmentWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returning true means the app handled the link and the WebView must not navigate. Returning
     * false or the superclass result lets the WebView load the URL itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (kind) {
            case 0: {
                // For kind 0, an empty URL is left to the WebView. Any other link opens as an
                // attachment through AssessmentDetailFragment and is consumed.
                String url = webResourceRequest.getUrl().toString();
                if (StringUtil.isEmpty(url)) {
                    return false;
                }
                ((AssessmentDetailFragment) this.target).onAttachmentClick(url);
                return true;
            }
            case 1: {
                AssessmentSubmissionFragment assessmentSubmissionFragment = (AssessmentSubmissionFragment) this.target;
                String url = webResourceRequest.getUrl().toString();
                // Links into the school's own Ultra course pages load normally. With school domain
                // d, any URL containing d + "/ultra/courses/" stays in this WebView.
                if (url.contains(CommonUtil.getSchoolDomainName() + "/ultra/courses/")) {
                    return super.shouldOverrideUrlLoading(webView, webResourceRequest);
                } else if (CommonUtil.isFileUrlFromSameDomain(url) || CommonUtil.isAllyUrl(url)) {
                    assessmentSubmissionFragment.pendingReload = true;
                    assessmentSubmissionFragment.startComponent(AssessmentOuterComponents.FileView.componentUri(assessmentSubmissionFragment.courseId, assessmentSubmissionFragment.courseWorkId, url, "", "", "", assessmentSubmissionFragment.isOrganization, ""));
                    return true;
                } else {
                    // Every remaining link is passed to IntentUtil.openWebUrl with the fragment's
                    // activity, and the WebView does not load it.
                    IntentUtil.openWebUrl(assessmentSubmissionFragment.getActivity(), url);
                    return true;
                }
            }
            case 2: {
                String uri = webResourceRequest.getUrl().toString();
                // Empty URLs, and URLs containing institution, launchPlacement, login or bbAssist,
                // load inside this WebView. Any other link opens in the file_view component with
                // the URL as view_url and EXTRA_BB_ASSIST_SUPPORT set to "true".
                if (uri.contains("institution") || StringUtil.isEmpty(uri) || uri.contains("launchPlacement") || uri.contains("login") || uri.contains("bbAssist")) {
                    return false;
                }
                AssistViewFragment assistViewFragment = (AssistViewFragment) this.target;
                // The title depends on mIsInstitutionPage: it is either the bbkit institution-page
                // title or the bbassist title string.
                String string = assistViewFragment.getString(assistViewFragment.mIsInstitutionPage ? R.string.bbkit_nav_title_institution_page : com.melnofen.android.assist.R.string.bbassist_title);
                HashMap hashMap = MapUtil.hashMapOf("view_url", uri, "EXTRA_BB_ASSIST_SUPPORT", "true");
                hashMap.put("title", string);
                assistViewFragment.startComponent(ComponentUriUtil.buildComponentUri("file_view", hashMap));
                return true;
            }
            case 3: {
                String url = webResourceRequest.getUrl().toString();
                if (StringUtil.isEmpty(url)) {
                    return false;
                }
                // For kind 3, a non-empty link is reported as an attachment click together with
                // the announcement's subject and id, and navigation is stopped.
                CourseAnnouncementConfirmFragment courseAnnouncementConfirmFragment = (CourseAnnouncementConfirmFragment) this.target;
                courseAnnouncementConfirmFragment.onAttachmentClick(courseAnnouncementConfirmFragment.subject, courseAnnouncementConfirmFragment.announcementId, url);
                return true;
            }
            case 4: {
                String url = webResourceRequest.getUrl().toString();
                Logr.info("url value ", url);
                // Kind 4 logs the URL and consumes the link on every path, whether or not a
                // listener is present.
                ItemClickListener itemClickListener = (ItemClickListener) this.target;
                if (itemClickListener != null) {
                    itemClickListener.onWebLinkClicked(url);
                }
                return true;
            }
            // Kind 6 stops every navigation, so links never load inside this view.
            case 6:
                return true;
            case 8: {
                // For kind 8, without a callback listener the WebView loads the link itself. With
                // a listener, the listener receives the URL and navigation is stopped.
                DiscussionWebViewCallBackListener discussionWebViewCallBackListener = ((OriginalDiscussionWebView) this.target).callBackListener;
                if (discussionWebViewCallBackListener == null) {
                    return false;
                }
                discussionWebViewCallBackListener.onWebLinkClicked(webResourceRequest.getUrl().toString());
                return true;
            }
            // Kind 9 lets the WebView load every link itself.
            case 9:
                return false;
            case 10: {
                UltraDiscussionWebView ultraDiscussionWebView = (UltraDiscussionWebView) this.target;
                DiscussionWebViewCallBackListener callBackListener = ultraDiscussionWebView.callBackListener;
                if (callBackListener == null) {
                    return false;
                }
                // Kind 10 matches kind 8 except that it also sets suppressRepliesClick on the view
                // before the listener receives the URL.
                ultraDiscussionWebView.suppressRepliesClick = true;
                callBackListener.onWebLinkClicked(webResourceRequest.getUrl().toString());
                return true;
            }
            // Kinds 5 and 7, and any kind not listed, get the default handling.
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    /**
     * Kinds 3, 6, 8, 9 and 10 ask the target's asset loader for a response first. When the loader
     * returns null, the superclass result is used instead, so the request loads normally. Other
     * kinds always use the superclass.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 3:
                WebResourceResponse shouldInterceptRequest = ((CourseAnnouncementConfirmFragment) this.target).assetLoader.shouldInterceptRequest(webResourceRequest.getUrl());
                return shouldInterceptRequest == null ? super.shouldInterceptRequest(webView, webResourceRequest) : shouldInterceptRequest;
            case 6:
                shouldInterceptRequest = ((JournalDescriptionWebView) this.target).assetLoader.shouldInterceptRequest(webResourceRequest.getUrl());
                return shouldInterceptRequest == null ? super.shouldInterceptRequest(webView, webResourceRequest) : shouldInterceptRequest;
            case 8:
                shouldInterceptRequest = ((OriginalDiscussionWebView) this.target).assetLoader.shouldInterceptRequest(webResourceRequest.getUrl());
                return shouldInterceptRequest == null ? super.shouldInterceptRequest(webView, webResourceRequest) : shouldInterceptRequest;
            case 9:
                shouldInterceptRequest = ((UltraDiscussionReplyView) this.target).assetLoader.shouldInterceptRequest(webResourceRequest.getUrl());
                return shouldInterceptRequest == null ? super.shouldInterceptRequest(webView, webResourceRequest) : shouldInterceptRequest;
            case 10:
                shouldInterceptRequest = ((UltraDiscussionWebView) this.target).assetLoader.shouldInterceptRequest(webResourceRequest.getUrl());
                return shouldInterceptRequest == null ? super.shouldInterceptRequest(webView, webResourceRequest) : shouldInterceptRequest;
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    /**
     * Every listed kind reports the finished page to the New Relic WebView instrumentation before
     * doing its own work. Only kind 7 and unlisted kinds also call the superclass.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (this.kind) {
            case 2: {
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                AssistViewFragment assistViewFragment = (AssistViewFragment) this.target;
                // The WebView is shown only once the page has finished.
                assistViewFragment.mWebView.setVisibility(View.VISIBLE);
                assistViewFragment.loadingFinished();
                return;
            }
            case 3: {
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                CourseAnnouncementConfirmFragment courseAnnouncementConfirmFragment = (CourseAnnouncementConfirmFragment) this.target;
                // The comment area is shown only when the course id identifies an Ultra course.
                if (CommonUtil.isUltra(courseAnnouncementConfirmFragment.courseId)) {
                    courseAnnouncementConfirmFragment.showComment();
                }
                return;
            }
            // Kind 5 ends the FileViewAllyFragment's loading state.
            case 5:
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                ((FileViewAllyFragment) this.target).loadingFinished();
                return;
            case 6:
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                return;
            case 7: {
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                super.onPageFinished(webView, url);
                // The policy link is injected only when the presenter exists and its policy has a
                // non-empty URL.
                LoginFragment loginFragment = ((TosViewListener) this.target).loginFragment;
                if (loginFragment.mPresenter != null) {
                    InstitutionalPolicy institutionalPolicy = loginFragment.mPresenter.institutionalPolicy;
                    if (institutionalPolicy != null && !StringUtil.isEmpty(institutionalPolicy.getInstitutionalPolicyUrl())) {
                        // The script finds the first element with class WordSection1 and clones
                        // its last child twice. One copy gets the bold policy title and the other
                        // gets a link to the policy URL, and both are appended. checkClonedElement
                        // first strips the extra spans from each copy. The script's result is
                        // ignored because no callback is given.
                        LoginPresenter loginPresenter = loginFragment.mPresenter;
                        // Policy title and URL are passed as escaped JavaScript string literals
                        webView.evaluateJavascript("function appendInstitutionPolicy(title, url) {\n            var root = document.getElementsByClassName('WordSection1').item(0);\n            var lastChild = root.lastElementChild;\n            var titleChild = lastChild.cloneNode(true);\n            checkClonedElement(titleChild);\n            appendTitleElement(root, titleChild, title);\n            var linkChild = lastChild.cloneNode(true);\n            checkClonedElement(linkChild);\n            appendLinkElement(root, linkChild, url);\n        }\n\n        function appendTitleElement(root, titleElement, title) {\n            var spanElement = titleElement.getElementsByTagName('span')[0];\n            spanElement.innerText = title;\n            var oriInnerHTML = titleElement.innerHTML;\n            titleElement.innerHTML = '<b>' + oriInnerHTML + '</b>';\n            root.appendChild(titleElement);\n        }\n\n        function appendLinkElement(root, linkElement, url) {\n            var spanElementToRemove = linkElement.getElementsByTagName('span')[0];\n            var linkParent = spanElementToRemove.parentElement;\n            var aElement = document.createElement('a');\n            aElement.style = spanElementToRemove.style;\n            aElement.href = url;\n            aElement.text = url;\n            linkParent.replaceChild(aElement, spanElementToRemove);\n            root.appendChild(linkElement);\n        }\n\n        function checkClonedElement(clonedElement) {\n            var spanElementArray = clonedElement.getElementsByTagName('span');\n            var elementToRemoveArray = [];\n            if (spanElementArray.length > 1) {\n                for (var i = 1; i < spanElementArray.length; i++) {\n                    var elementToRemove = spanElementArray[i];\n                    var elementParentToRemove = elementToRemove.parentElement;\n                    if (elementParentToRemove == null || elementParentToRemove == clonedElement) {\n                        elementToRemoveArray.push(elementToRemove);\n                    } else {\n                        if (elementParentToRemove.tagName.toLowerCase() === 'span') {\n                            continue;\n                        }\n                        elementToRemoveArray.push(elementParentToRemove);\n                    }\n                }\n                for (var i = 0; i < elementToRemoveArray.length; i++) {\n                    clonedElement.removeChild(elementToRemoveArray[i]);\n                }\n            }\n        }appendInstitutionPolicy(" + JSONObject.quote(loginPresenter.institutionalPolicy.getTitle()) + ", " + JSONObject.quote(loginPresenter.institutionalPolicy.getInstitutionalPolicyUrl()) + ");", null);
                    }
                }
                return;
            }
            // Kind 8 makes the discussion view's root view visible once the page has finished.
            case 8:
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                ((OriginalDiscussionWebView) this.target).getRootView().setVisibility(View.VISIBLE);
                return;
            case 9:
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                return;
            // Kind 10 only records that the page finished, by setting loadingFinished on the view.
            case 10:
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                ((UltraDiscussionWebView) this.target).loadingFinished = true;
                return;
            // Unlisted kinds skip the instrumentation call and just use the superclass.
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    /**
     * Only kind 1 reacts to load errors. If the fragment has no activity or the device is offline,
     * loading ends and an offline message with an AssessmentRetryAction is shown. An error while
     * connected gets only the default handling.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        if (this.kind == 1) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            AssessmentSubmissionFragment assessmentSubmissionFragment = (AssessmentSubmissionFragment) this.target;
            if (assessmentSubmissionFragment.getActivity() != null && DeviceUtil.isConnectedToInternet(assessmentSubmissionFragment.getActivity())) {
                return;
            }
            assessmentSubmissionFragment.loadingFinished();
            assessmentSubmissionFragment.showOfflineMsg(new AssessmentRetryAction(assessmentSubmissionFragment));
            return;
        }
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }
}
