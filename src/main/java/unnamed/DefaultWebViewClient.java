package unnamed;

import android.webkit.WebViewClient;

// Empty, base, default WebViewClient
public final class DefaultWebViewClient extends WebViewClient {}
