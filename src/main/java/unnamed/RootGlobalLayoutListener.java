package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;

import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;

/**
 * Watches the root view's layout (the soft keyboard showing or hiding changes it) and shows an
 * open institution drop-down again, so it takes the height that now fits.
 * Made with a WebComponentFragment and its panel view instead, it keeps the web controller's back
 * and forward buttons current as the page lays out.
 * Made with a BbKitSuggestionAutoCompleteView, it shows an open drop-down again in the same way.
 */
public final class RootGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BbLoginInstitutionSearchView view;
    public final WebComponentFragment fragment;
    public final View panelView;
    public final com.melnofen.mobile.android.bbkit.view.BbKitSuggestionAutoCompleteView suggestionView;

    public RootGlobalLayoutListener(BbLoginInstitutionSearchView view) {
        this.view = view;
        this.fragment = null;
        this.panelView = null;
        this.suggestionView = null;
    }

    public RootGlobalLayoutListener(com.melnofen.mobile.android.bbkit.view.BbKitSuggestionAutoCompleteView suggestionView) {
        this.view = null;
        this.fragment = null;
        this.panelView = null;
        this.suggestionView = suggestionView;
    }

    public RootGlobalLayoutListener(WebComponentFragment fragment, View panelView) {
        this.view = null;
        this.fragment = fragment;
        this.panelView = panelView;
        this.suggestionView = null;
    }

    @Override
    public final void onGlobalLayout() {
        if (suggestionView != null) {
            if (suggestionView.isPopupShowing()) {
                suggestionView.showDropDown();
            }
            return;
        }
        if (fragment != null) {
            WebViewControllerLayout controller = WebComponentFragment.getWebViewControllerOf(fragment);
            if (controller != null && controller.webView != null) {
                controller.updateNavigationButtons();
            }
            return;
        }
        if (view.isPopupShowing()) {
            view.showDropDown();
        }
    }
}
