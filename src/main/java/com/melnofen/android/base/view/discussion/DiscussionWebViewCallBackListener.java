/*
 * Receives the page events that OriginalDiscussionWebView's JavaScript bridge forwards while a
 * listener is set. Most calls arrive straight from the bridge, on a WebView background thread. The
 * edit, delete and post callbacks carry values looked up in the view's stored JSON.
 */
package com.melnofen.android.base.view.discussion;

public interface DiscussionWebViewCallBackListener {
    void startLazyLoading();
    void focusTextArea();
    void deleteThreadResponse(String responseId);
    void editThreadResponse(String responseId, String content);
    void topicEdit(String topicId, String topic);
    void topicDelete(String topicId);
    void onRepliesClick(String responseId);
    void onWebLinkClicked(String url);
    void onEditItem(String responseId, String data, boolean isDraft);
    void onDeleteItem(String responseId, boolean isDraft);
    void onPostItem(String responseId, String data);
    void toggleTopic(boolean isShowed);
    void toggleFeedback(boolean isShowed);
    void toggleGradesDetails(boolean isShowed);
    void rubricClick();
    void onLoadComplete();

}
