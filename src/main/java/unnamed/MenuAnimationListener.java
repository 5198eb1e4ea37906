package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;

/**
 * The web view controller's menu slide, chosen by a case number.
 * 0 (open): the menu is shown as it starts sliding in.
 * 1 (hide): the menu is hidden once it has slid out, unless it was opened again meanwhile.
 */
public final class MenuAnimationListener extends AnimatorListenerAdapter {
    public final WebViewControllerLayout layout;
    public final int type;

    public MenuAnimationListener(WebViewControllerLayout layout, int type) {
        this.layout = layout;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (type == 0) {
            layout.menuContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (type == 1 && !layout.menuOpen) {
            layout.menuContainer.setVisibility(View.INVISIBLE);
        }
    }
}
