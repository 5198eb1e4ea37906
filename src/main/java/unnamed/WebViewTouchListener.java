package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;

/**
 * Touching the page of a WebComponentFragment closes the web controller's open menu. The touch
 * still goes on to the page.
 */
public final class WebViewTouchListener implements View.OnTouchListener {
    public final WebComponentFragment fragment;

    public WebViewTouchListener(WebComponentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WebViewControllerLayout controller = WebComponentFragment.getWebViewControllerOf(fragment);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && controller != null && controller.menuOpen) {
            controller.hideMenu();
        }
        return false;
    }
}
