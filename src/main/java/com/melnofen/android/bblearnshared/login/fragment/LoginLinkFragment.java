/*
 * Shows a single web page beneath a header that holds a title and a close icon. `onCreate` reads
 * the URL and title from the arguments, using the `Keys` names as keys, and `onViewCreated` loads
 * the page and sets up the header. The close icon pops the activity's fragment back stack, so it
 * closes this fragment only when it was added to the back stack. The web view is destroyed when
 * the view is torn down.
 */
package com.melnofen.android.bblearnshared.login.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbKit.view.BbWebViewContainer;
import com.melnofen.android.bblearnshared.R;

/**
 * A fragment for displaying a webview with a link and a title.
 */
public class LoginLinkFragment extends Fragment {

    public enum Keys {
        LINK_URL,
        TITLE
    }

    /**
     * These empty defaults apply only with no arguments at all. With arguments present, a missing
     * key yields null from `getString`.
     */
    private String linkUrl = "";
    private String title = "";
    private BbWebViewContainer webViewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            linkUrl = bundle.getString(Keys.LINK_URL.name());
            title = bundle.getString(Keys.TITLE.name());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shared_login_link_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //setup webviewcontainer to show the page
        webViewContainer = (BbWebViewContainer) view.findViewById(R.id.login_link_web_view);
        // The URL is loaded only once the view exists, after `onCreate` has read the arguments.
        webViewContainer.loadUrl(linkUrl);

        ((TextView) view.findViewById(R.id.layer_header_title)).setText(title);

        ((ImageView) view.findViewById(R.id.layer_header_icon_left)).setImageResource(com.melnofen.android.appkit.R.drawable.shared_icon_close);

        view.findViewById(R.id.layer_header_icon_left).setVisibility(View.VISIBLE);
        view.findViewById(R.id.layer_header_icon_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This pops the top back stack entry of the activity's fragment manager, whichever
                // fragment that entry belongs to.
                getActivity().getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (webViewContainer != null && webViewContainer.getWebView() != null) {
            webViewContainer.getWebView().destroy();
        }
        // Nulling the reference here makes the check in `onDestroy` skip, so the web view is not
        // destroyed twice.
        webViewContainer = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only acts if `onDestroyView` did not run first, because that method already nulls
        // the container.
        if (webViewContainer != null && webViewContainer.getWebView() != null) {
            webViewContainer.getWebView().destroy();
            webViewContainer = null;
        }
    }
}
