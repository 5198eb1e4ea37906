package com.melnofen.android.profile.password.edit

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.melnofen.android.profile.R
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

/**
 * Shows the terms-of-service page that matches the locale in the dialog's WebView each time the
 * custom view is attached; detaching does nothing. When the institution has a policy, its title
 * and link are appended to the page once it has loaded, and tapping that link opens the policy
 * screen instead of loading it in the dialog.
 */
class AgreeTosStateChangeListener(
    @JvmField val fragment: ChangePasswordComponentFragment
) : BbKitAlertDialog.CustomViewStateChangeListener {

    override fun onViewAttached(view: View) {
        val webView = view.findViewById<WebView>(R.id.tos_protocol_view)
        // JavaScript is switched on before the page loads, so the policy script can run.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (fragment.shouldOverrideUrlLoading(url)) {
                    fragment.go2InstitutionalPolicy()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url)
                super.onPageFinished(view, url)
                if (fragment.hasInstitutionalPolicyUrl()) {
                    view.evaluateJavascript(fragment.getJsScript(), null)
                }
            }
        }
        val tosUrl = fragment.getTosFilePath()
        WebViewInstrumentationCallbacks.loadUrlCalled(webView)
        webView.loadUrl(tosUrl)
    }

    override fun onViewDetached(view: View) {
    }
}
