/*
 * Runs one fixed JavaScript snippet in a BaseWebView, chosen by type. Each call discards its
 * result, because no callback is passed.
 */
package unnamed;

import com.melnofen.android.base.view.discussion.BaseWebView;

public final class WebViewScriptRunner implements Runnable {


    public final int type;
    public final BaseWebView webView;
    public WebViewScriptRunner(BaseWebView baseWebView, int type){
        this.type = type;
        this.webView =baseWebView;
    }

    @Override
    public final void run(){
        switch (type){
            case 1:
                webView.evaluateJavascript("javascript:setHalfHeight();", null);
                break;

            case 2:
                // Clears the content of the first element with class ql-editor. If no such element
                // exists, the script fails inside the page.
                webView.evaluateJavascript("var editorArea = document.getElementsByClassName('ql-editor');editorArea[0].innerHTML = '';", null);
                break;

            case 3:
                webView.evaluateJavascript("javascript:isFullScreenDisplay('true');", null);
                break;
              case 0:
                webView.evaluateJavascript("javascript:setFullHeight();", null);
                break;
            default:
                // Any type outside 0 to 3 asks the page for the editor's raw data.
                webView.evaluateJavascript("javascript:getBbEditorRawData();", null);
                break;
        }
    }
}
