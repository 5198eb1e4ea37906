/*
 * Implements BbKitWebViewController as a layout with back, forward, refresh and menu buttons, a
 * progress bar and a slide-up menu for opening the page in a browser or copying its link.
 * attachWebView must be called before the buttons do anything. Clicks on buttons that do nothing
 * without a WebView return early, but updateNavigationButtons and the progress methods use webView
 * without checking it. Back and forward are enabled and faded to match the WebView's history after
 * each navigation, after progress changes visibility and on attach. menuOpen tracks whether the
 * menu is shown and decides between the slide-in and slide-out animations.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;

import unnamed.MenuAnimationListener;

/**
 * Display web navigation buttons.
 */
public class WebViewControllerLayout extends RelativeLayout implements View.OnClickListener, BbKitWebViewController {

    /**
     * Alpha for a navigation button that cannot act; enabled buttons use full opacity.
     */
    public static final float WEB_CONTROL_DISABLED_ALPHA = 0.2f;
    public static final float WEB_CONTROL_ENABLED_ALPHA = 1.0f;
    /**
     * Null until attachWebView, and most clicks are ignored while it is null.
     */
    public WebView webView;
    public ImageView backButton, forwardButton;
    public ProgressBar progressBar;
    /**
     * True from the start of the open animation until hideMenu is called.
     */
    public boolean menuOpen = false;
    public View controllerButtonLayout;
    public View menuContainer;

    public WebViewControllerLayout(Context context) {
        this(context, null);
    }

    public WebViewControllerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends in initViews, so child views and click listeners are set up however
     * the layout is created.
     */
    public WebViewControllerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * This four-argument constructor exists only on Android 5.0 (API 21) and above, because the
     * matching RelativeLayout constructor requires it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebViewControllerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the inflated children join this layout, so the
        // findViewById calls below find them.
        inflater.inflate(R.layout.bbkit_web_view_controller_layout, this, true);
        controllerButtonLayout = findViewById(R.id.web_view_controller_button_rl);

        //Back button.
        backButton = findViewById(R.id.web_view_controller_option_back);
        backButton.setOnClickListener(this);

        //Forward button.
        forwardButton = findViewById(R.id.web_view_controller_option_forward);
        forwardButton.setOnClickListener(this);

        //Refresh button.
        ImageView refreshButton = findViewById(R.id.web_view_controller_option_refresh);
        refreshButton.setOnClickListener(this);

        //Menu button.
        ImageView menuButton = findViewById(R.id.web_view_controller_option_menu);
        menuButton.setOnClickListener(this);

        //Set up progress bar.
        progressBar = findViewById(R.id.web_view_controller_option_menu_pb);

        menuContainer = findViewById(R.id.web_view_controller_menu_container);
        View openInBrowserButton = findViewById(R.id.web_view_controller_open_in_browser_btn);
        openInBrowserButton.setOnClickListener(this);
        View copyLink = findViewById(R.id.web_view_controller_copy_link_btn);
        copyLink.setOnClickListener(this);
    }

    /**
     * Both buttons are enabled and faded together from the WebView's history, for example back at
     * alpha 0.2 and disabled on the first page. webView must be attached before this runs.
     */
    public final void updateNavigationButtons() {
        backButton.setEnabled(webView.canGoBack());
        backButton.setAlpha(webView.canGoBack() ? WEB_CONTROL_ENABLED_ALPHA : WEB_CONTROL_DISABLED_ALPHA);

        forwardButton.setEnabled(webView.canGoForward());
        forwardButton.setAlpha(webView.canGoForward() ? WEB_CONTROL_ENABLED_ALPHA : WEB_CONTROL_DISABLED_ALPHA);
    }

    /**
     * View height is 0 until this layout has been measured and laid out.
     */
    public int getControllerHeight() {
        return controllerButtonLayout.getHeight();
    }

    @Override
    public void hideProgressBar() {
        // The bar fades out over the system short animation time but stays in the layout, and its
        // visibility is left unchanged.
        progressBar.animate()
                .alpha(0f)
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .start();
        updateNavigationButtons();
    }

    @Override
    public void onClick(View v) {
        // Clicks before attachWebView are dropped, including the menu toggle.
        if (webView == null) return;
        int id = v.getId();
        if (id == R.id.web_view_controller_option_back) {
            webView.goBack();
            updateNavigationButtons();
        } else if (id == R.id.web_view_controller_option_forward) {
            webView.goForward();
            updateNavigationButtons();
        } else if (id == R.id.web_view_controller_option_refresh) {
            webView.reload();
            updateNavigationButtons();
        } else if (id == R.id.web_view_controller_option_menu) {
            // The menu button toggles, so a second tap slides the menu back out.
            if (menuOpen) {
                hideMenu();
            } else {
                menuOpen = true;
                // Cancelling first stops a running hide animation from fighting the new one. The
                // container is then placed one full height down and slides up to 0; for example a
                // 200 px menu moves from 200 to 0.
                menuContainer.animate().cancel();
                menuContainer.setTranslationY(menuContainer.getHeight());
                menuContainer.animate().translationY(0f).setListener(new MenuAnimationListener(this, 0)).start();
            }
        } else if (id == R.id.web_view_controller_open_in_browser_btn) {
            // The browser opens only for a non-empty URL, but the menu closes either way.
            if (!StringUtil.isEmpty(webView.getUrl())) {
                IntentUtil.openWebUrl(getContext(), webView.getUrl());
            }
            hideMenu();
        } else if (id == R.id.web_view_controller_copy_link_btn) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The URL is used both as the clip label and as the copied text.
            ClipData clip = ClipData.newPlainText(webView.getUrl(), webView.getUrl());
            clipboard.setPrimaryClip(clip);
            hideMenu();
        }
    }

    /**
     * Safe to call at any time, because it hides the menu only when it is open.
     */
    public void onHideMenu() {
        if (menuOpen) {
            hideMenu();
        }
    }

    /**
     * The container snaps to 0 before sliding down its own height over 100 ms. A hide during an
     * opening animation therefore starts from the fully shown position.
     */
    public final void hideMenu() {
        menuOpen = false;
        menuContainer.animate().cancel();
        menuContainer.setTranslationY(0f);
        menuContainer.animate().setDuration(100)
                .translationY(menuContainer.getHeight())
                .setListener(new MenuAnimationListener(this, 1))
                .start();
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void showProgressBar() {
        // Fades the bar back in and refreshes the navigation buttons. webView must already be
        // attached.
        progressBar.animate()
                .alpha(1f)
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .start();
        updateNavigationButtons();
    }

    /**
     * Stores the WebView used by every button, and immediately matches back and forward to its
     * current history.
     */
    public void attachWebView(WebView internalWebView) {
        webView = internalWebView;
        updateNavigationButtons();
    }

}
