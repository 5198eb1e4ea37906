/*
 * Subclass of BbKitWebChromeClient that adds no members, so it behaves exactly like its parent.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;

public final class BbWebChromeClient extends BbKitWebChromeClient {
}
