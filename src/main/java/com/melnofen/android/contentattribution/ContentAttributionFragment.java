/*
 * Shows the attribution page for one content partner. onViewCreated binds the logo, description
 * and powered-by views, then passes the attribution name from the arguments to the presenter,
 * which resolves a PartnerType and calls initView back to fill those views. The view-site button
 * goes through the presenter to startViewSite, which opens the partner's site in a modal file view
 * component. The root container's side margins follow the device orientation; they are set when
 * the view is created and again on each portrait or landscape configuration change.
 */
package com.melnofen.android.contentattribution;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.contentattribution.data.PartnerType;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class ContentAttributionFragment extends ComponentFragment implements ContentAttributionViewer, View.OnClickListener {


    /**
     * Bound in onViewCreated before the presenter is initialised, since initView writes to this
     * view and the other two.
     */
    public ImageView logoView;

    public TextView descriptionView;

    public TextView poweredByView;

    @Override
    public ContentAttributionFragmentPresenter createPresenter() {
        return new ContentAttributionFragmentPresenter(this);
    }

    @Override
    public String getScreenTag() {
        return "planner_content_attribution";
    }

    /**
     * Looks up ll_root_container in the activity rather than in the fragment's view and gives it
     * the same left and right margin. A missing container, or layout params without margins,
     * leaves the layout unchanged.
     */
    public final void adjustRootContainerMargins(){
        View rootContainer = getActivity().findViewById(R.id.ll_root_container);
        int margin;
        if(DeviceUtil.isPortrait(getActivity())) {
            margin = getResources().getDimensionPixelSize(R.dimen.content_attribution_root_container_portrait_margin);
        } else {
            margin = getResources().getDimensionPixelSize(R.dimen.content_attribution_root_container_landscape_margin);
        }
        if(rootContainer != null && rootContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)rootContainer.getLayoutParams()).leftMargin = margin;
            ((ViewGroup.MarginLayoutParams)rootContainer.getLayoutParams()).rightMargin = margin;
            // Setting the margin fields does not relayout the view by itself, so requestLayout
            // makes the new margins take effect.
            rootContainer.requestLayout();
        }
    }

    @Override
    public void initView(PartnerType partnerType) {
        // Title, logo, description and powered-by text are set together for each partner; any
        // other PartnerType leaves the views as the layout inflated them.
        switch (partnerType) {
            case BURNING_GLASS: {
                setTitle(getString(R.string.bbplanner_content_attribution_burning_glass_title));
                logoView.setImageResource(R.drawable.planner_burning_glass_logo);
                descriptionView.setText(getString(R.string.bbplanner_content_attribution_burning_glass_description));
                poweredByView.setText(getString(R.string.bbplanner_content_attribution_burning_glass_powered_by));
                break;
            }
            case ROADTRIP_NATION: {
                setTitle(getString(R.string.bbplanner_content_attribution_roadtrip_nation_title));
                logoView.setImageResource(R.drawable.planner_roadtrip_nation_logo);
                descriptionView.setText(getString(R.string.bbplanner_content_attribution_roadtrip_nation_description));
                poweredByView.setText(getString(R.string.bbplanner_content_attribution_roadtrip_nation_powered_by));
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void startViewSite(PartnerType partnerType) {
        HashMap<String, String> parameters = new HashMap<>();
        // Any value other than BURNING_GLASS, including null, gets the second site and the second
        // title.
        String url = partnerType == PartnerType.BURNING_GLASS ? "http://burning-glass.com/" : "http://roadtripnation.com/";
        parameters.put(ContentAttributionModuleList.COMPONENT_PARAMETER_VIEW_URL, url);

        String description = getString(partnerType == PartnerType.BURNING_GLASS
            ? R.string.bbplanner_content_attribution_burning_glass_title
            : R.string.bbplanner_content_attribution_roadtrip_nation_title);
        parameters.put(ContentAttributionModuleList.COMPONENT_PARAMETER_TITLE, description);

        // The URL travels under view_url and the partner title under file_name, the file view
        // component's parameter keys.
        startComponent(ComponentURI.buildUri(ContentAttributionModuleList.COMPONENT_NAME_FILE_VIEW, Component.Mode.MODAL, parameters));
    }

    /**
     * Registered only on the view-site button, so every click here comes from that button.
     */
    @Override
    public void onClick(View v) {
        ((ContentAttributionFragmentPresenter) mPresenter).onViewSiteClicked();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other orientation values leave the margins untouched.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            adjustRootContainerMargins();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                @Nullable
                                ViewGroup container, @Nullable
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_attribution_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logoView = view.findViewById(R.id.iv_logo);
        descriptionView = view.findViewById(R.id.tv_description);
        view.findViewById(R.id.btn_view_site).setOnClickListener(this);
        poweredByView = view.findViewById(R.id.tv_powered_by);
        // Without arguments the presenter's init never runs, so the views keep their inflated
        // content and partnerType stays null for later clicks.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing name becomes the empty string, which matches no PartnerType, so init
            // throws.
            String attributeName = bundle.getString(ContentAttributionComponent.REQUIRED_PARAMETER_ATTRIBUTION_NAME, "");
            ((ContentAttributionFragmentPresenter) mPresenter).init(attributeName);
        }

        // Covers the orientation the fragment starts in, since onConfigurationChanged only fires
        // on later changes.
        adjustRootContainerMargins();

    }

}
