/*
 * Shows a help page in a web view whose address is resolved asynchronously. onViewCreated reads
 * the required help type argument, sets up the toolbar and bottom bar, and subscribes an
 * observable that resolves the URL on an IO thread and hands the result to the presenter on the
 * main thread. onUrlLoaded then loads the presenter's secondary URL if it is present and the
 * primary one otherwise, and failures reach onLoadError, which shows an error screen. The help
 * type stored in onViewCreated is read again on each resume to decide whether to log analytics.
 */
package com.melnofen.android.help;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.HelpPresenter;
import unnamed.HelpUrlOnSubscribe;
import unnamed.HelpWebViewClient;
import unnamed.SubscriberDispatcher;

/**
 * HelpFragment
 * Web page showing the help content of the requested type.
 */
@Instrumented
public class HelpFragment extends WebComponentFragment implements HelpFragmentViewer {
    /**
     * This is null until onViewCreated runs, and onResume relies on it being set.
     */
    public String helpType;

    @Override
    public WebComponentFragment.BbKitWebViewClientImpl createWebViewClient() {
        return new HelpWebViewClient(this);
    }

    @Override
    public CharSequence getTitle() {
        // Uses the title argument when it is present. Otherwise it falls back to the help-center
        // string, but only once the view exists, and returns empty before that.
        String title = getArguments() != null ? getArguments().getString(HelpComponent.PARAMS_TITLE) : "";
        if (StringUtil.isEmpty(title)) {
            return getView() != null ? getString(R.string.bbkit_menu_help_center) : "";
        } else {
            return title;
        }
    }

    @Override
    public void onUrlLoaded() {
        // The secondary URL takes priority and ends the method. The primary URL loads only when
        // the secondary one is empty, and nothing loads when both are empty.
        String QAUrl = ((HelpPresenter) getPresenter()).secondaryUrl;
        if (!StringUtil.isEmpty(QAUrl)) {
            WebView webView = getWebView();
            // Reports the load to the New Relic web view instrumentation before the actual loadUrl
            // call.
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl(QAUrl);
            return;
        }

        String productUrl = ((HelpPresenter) getPresenter()).primaryUrl;
        if (!StringUtil.isEmpty(productUrl)) {
            WebView webView = getWebView();
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl(productUrl);
        }
    }

    @Override
    public HelpPresenter createPresenter() {
        return new HelpPresenter(this, (HelpDataProvider) getDataProvider());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws IllegalStateException if the arguments are missing. The type
        // argument must also be non-null, since equals is called on it, and HelpComponent.buildUrl
        // always supplies it.
        helpType = requireArguments().getString(HelpComponent.PARAMS_TYPE);
        boolean isHomeApp = helpType.equals(HelpComponent.HELP_TYPE_APP);
        setTitle(getTitle());
        if (getToolbar() != null) {
            getToolbar().setNavIconStyle(Component.Mode.MODAL);
            // Only the app help type keeps the navigation icon and shows the bottom bar.
            getToolbar().hideNavigationIcon(!isHomeApp);
        }

        // Resolve the help url off the main thread and deliver it back to the presenter
        HelpPresenter presenter = (HelpPresenter) getPresenter();
        presenter.subscribe(Observable.create(new HelpUrlOnSubscribe(presenter, helpType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(17, presenter)));
        showBottomBarMenu(isHomeApp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The landing-page event is logged on every resume for all types except collab.
        if (!helpType.equals(HelpComponent.HELP_TYPE_COLLAB)) {
            AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPages(AnalyticsConstants.NavigationItemType.HELP_CENTER);
        }
    }

    @Override
    public void onLoadError(Throwable e) {
        // Resets the progress to zero before replacing the page with an error view. Only a
        // CommonException carries a specific error, and anything else maps to the general error.
        getWebChromeClient().onProgressChanged(getWebView(), 0);
        BbKitErrorInfo errorInfo = e instanceof CommonException ? ErrorUtil.convert(((CommonException) e).getError()) : BbKitErrorInfo.GENERAL_ERROR;
        showError(errorInfo);
    }

    @Override
    public String getScreenTag() {
        return "help";
    }
}
