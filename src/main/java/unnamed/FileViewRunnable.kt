/*
 * Performs one of five actions on a file-view fragment's web view, chosen by kind at construction.
 * The actions are going back, printing the page, setting the toolbar back arrow from the pending
 * callback, scheduling a delayed action and reloading. The fragment is read only inside run(), so
 * the web view and callback state used are the ones present at that moment.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.print.PrintAttributes
import android.print.PrintManager
import com.melnofen.android.bbfileview.FileViewRunnable as FileViewFragmentRunnable
import com.melnofen.android.bbfileview.FileViewRwdFragmentNew
import com.melnofen.android.bbfileview.data.CallbackInAction
import com.melnofen.android.bbfileview.util.RwdCallbacksUtil
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

/** Runs one of several web view actions on [fragment], picked by [kind]. */
class FileViewRunnable (val  fragment : FileViewRwdFragmentNew, val kind : Int): Runnable {
    override fun run() {

        when(kind){
            0 -> {
                fragment.webView.goBack()
            }
            1 -> {
                try {
                    // A missing context makes the cast throw; the catch below logs this and any
                    // print error, and nothing more happens.
                    val printManager = fragment.context?.getSystemService(Context.PRINT_SERVICE) as PrintManager
                    val documentName = "Document"
                    val printAdapter = fragment.webView.createPrintDocumentAdapter(documentName)
                    printManager.print(documentName, printAdapter, PrintAttributes.Builder().build())
                } catch (e: Exception) {
                    Logr.debug("===> Printing error => " + e.message)
                }
            }
            2 -> {
                // Nothing changes when there is no callback or it has no type; types in the
                // no-back list pass false, and all others pass true.
                val callbackInAction: CallbackInAction? = fragment.callbackInAction
                if (callbackInAction != null) {
                    val type = callbackInAction.type
                    if (type != null) {
                        if (RwdCallbacksUtil.callbacksWithoutBackAction.contains(type)) {
                            fragment.showToolBarArrowTitle(false)
                        } else {
                            fragment.showToolBarArrowTitle(true)
                        }
                    }
                }
            }
            3 -> {
                // Handler() binds to the current thread's looper, so run() must execute on a
                // looper thread; the runnable built with the fragment and 0 runs after 2000 ms.
                Handler().postDelayed(FileViewFragmentRunnable(fragment, 0), 2000)
            }
            else -> {
                var wv = fragment.webView
                // Notifies the instrumentation library of the loadUrl call just before it is made.
                WebViewInstrumentationCallbacks.loadUrlCalled(wv)
                // Runs JavaScript in the page that reloads it with reload(true).
                wv.loadUrl("Javascript:window.location.reload( true )")
            }
        }
    }

}
