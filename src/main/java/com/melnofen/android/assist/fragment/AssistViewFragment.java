/*
 * Shows the assist web page in a WebView. onCreateView finds the WebView; onViewCreated then sets
 * cookies for the school domain, configures settings, installs the page client and a JavaScript
 * bridge, sets the title and, for the institution page, a toolbar listener, and finally loads the
 * URL from the arguments or asks the presenter for it. loadAssistHome is the load path and handles
 * being offline. Back presses walk the page history before leaving, and on tablets equal side
 * padding narrows the content in landscape.
 */
package com.melnofen.android.assist.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.assist.AssistViewComponent;
import com.melnofen.android.assist.AssistViewDataProvider;
import com.melnofen.android.assist.R;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import org.json.JSONObject;

import unnamed.AssistViewNavigationListener;
import unnamed.FragmentWebViewClient;

@Instrumented
public class AssistViewFragment extends ComponentFragment implements AssistViewViewer {

    /**
     * Last message type seen from the page, written on the bridge's background thread.
     */
    public String messageType;
    public boolean mIsInstitutionPage;

    public WebView mWebView;

    public AssistViewNavigationListener mToolbarListener;

    @Override
    public AssistViewPresenter createPresenter() {
        return new AssistViewPresenter(this,(AssistViewDataProvider)getDataProvider());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyTabletPadding(newConfig);
    }

    /**
     * Only tablets are padded, and portrait resets to zero. Landscape widths over 1024dp get a
     * third of the excess plus 128, e.g. 1280dp gives 256/3 + 128 = 213dp per side; narrower ones
     * get half the excess over 768, e.g. 900dp gives 66dp. The dp value is converted to pixels
     * before use.
     */
    public final void applyTabletPadding(Configuration newConfig) {
        if (DeviceUtil.isTablet(getContext())) {
            int margin;
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (newConfig.screenWidthDp > 1024) {
                    margin = (newConfig.screenWidthDp - 1024) / 3 + 128;
                } else {
                    margin = (newConfig.screenWidthDp - 768) / 2;
                }
            } else {
                margin = 0;
            }
            // Before the view exists there is nothing to pad, so nothing changes.
            if (getView() != null) {
                margin = PixelUtil.getPXFromDIP(getContext(), margin);
                getView().setPadding(margin, 0, margin, 0);
                getView().requestLayout();
            }
        }
    }

    @Override
    public void closeDrawer() {

    }

    @Override
    public boolean onBackEvent() {
        // While the page has history, the press goes back in the WebView and returns false without
        // reaching the base handler.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }
        return super.onBackEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the toolbar listener created for the institution page.
        mToolbarListener = null;
    }

    @Override
    public void onMenuClick(DrawerMenu item) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assist_view_layout, container, false);
        mWebView = (WebView) view.findViewById(R.id.wv_content_assist);
        return view;
    }

    @Override
    public void loadAssistHome(String assistUrl) {


        // Offline, loading is marked finished and a message is shown whose retry runs this same
        // load again with the same URL.
        if (!isConnectedToInternet()) {
            loadingFinished();
            showOfflineMsg(() -> loadAssistHome(assistUrl));
            return;
        }
        // The instrumentation callback is told of the load just before it starts.
        WebViewInstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(assistUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPages(AnalyticsConstants.NavigationItemType.ASSIST);
    }

    // Receives messages posted by the page's JavaScript
    public class MobileApp {
        @JavascriptInterface
        public void sendMessageToMobile(String message) {
            // The message must be a JSON object with a string "type"; a parse error or missing
            // type is logged and ignored.
            if (!message.isEmpty()) {
                try {
                    JSONObject menuObject = new JSONObject(message);
                    messageType = menuObject.getString("type");
                    // Copying to a final local lets the posted task keep this message's type even
                    // if a later message overwrites the field.
                    final String type = messageType;

                    // Toolbar views must be touched on the UI thread.
                    mWebView.post(() -> {
                        try {
                            // Types other than the two listed leave the toolbar unchanged.
                            switch (type) {
                                case AssistViewComponent.INSTITUTION_PAGE_OPENED:
                                    getToolbar().getNavigationView().setImageResource(com.melnofen.android.appkit.R.drawable.appkit_ic_nav_menu_lines_white);
                                    break;
                                case AssistViewComponent.INSTITUTION_VIEW_LINKED_OPENED:
                                    getToolbar().setNavIconStyle(Component.Mode.MODAL);
                                    break;
                            }
                        } catch ( Throwable t) {
                            Logr.error("AssistViewFragment", "Exception caught", t);
                        }
                    });
                } catch ( Throwable t) {
                    Logr.error("AssistViewFragment", "Exception caught", t);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.showLoading();

        // Cookies are set before any load below; with no stored domain this step is skipped.
        String domainName = ((AssistViewPresenter) mPresenter).getPrefs().getSchoolDomainName();
        if (!TextUtils.isEmpty(domainName)) {
            BbKitWebViewHelper.setCookiesForWebView(mWebView, domainName);
        }
        WebSettings webSettings = mWebView.getSettings();

        BbKitWebViewHelper.applyCommonWebSettings(mWebView);
        // Zoom related settings
        webSettings.setBuiltInZoomControls(false);


        //set the viewport width to fit the size of the screen
        webSettings.setUseWideViewPort(false);

        // Enable JavaScript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadWithOverviewMode(false);

        mWebView.setWebViewClient(new FragmentWebViewClient(2, this));

        // The client and the bridge are installed before the first load, and the page reaches the
        // bridge under the name MobileApp.
        mWebView.addJavascriptInterface(new MobileApp(), "MobileApp");


        getToolbar().hideNavigationIcon(false);

        Bundle bundle = getArguments();
        // Without arguments no title is set and nothing is loaded here.
        if (bundle != null) {
            String title = bundle.getString(AssistViewComponent.KEY_TITLE);

            mIsInstitutionPage = AssistViewComponent.isInstitution(getComponentName());
            if(mIsInstitutionPage){
                setTitle(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_institution_page));
                mToolbarListener = new AssistViewNavigationListener(this);
                getToolbar().addToolbarInteractionListener(mToolbarListener);
            }else {
                setTitle(StringUtil.isEmpty(title) ? getResources().getString(R.string.bbassist_title) : title);
            }

            // A non-empty title means the caller supplied the page, so KEY_VIEW_URL loads
            // directly; otherwise the presenter is asked for the URL by page kind.
            if (!StringUtil.isEmpty(title)) {
                loadAssistHome(bundle.getString(AssistViewComponent.KEY_VIEW_URL));
            }else{
                ((AssistViewPresenter) mPresenter).getAssistUrl(mIsInstitutionPage);
            }
        }
        // This first pass reads the system-wide configuration; later changes arrive through
        // onConfigurationChanged.
        Resources res = Resources.getSystem();
        Configuration config = res.getConfiguration();
        applyTabletPadding(config);
    }
}
